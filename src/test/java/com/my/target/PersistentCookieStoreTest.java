/*
 * Adds one cookie for an https URI to a persistent cookie store built on the Robolectric
 * application. It then checks lookup by URI, the full listing, a miss for another host, and
 * removal.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.HttpCookie;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistentCookieStoreTest {
    @Test
    public void cookiesAreAddedFoundAndRemoved() throws Exception {
        PersistentCookieStore store = new PersistentCookieStore(RuntimeEnvironment.getApplication());
        URI uri = new URI("https://example.com/ads");
        HttpCookie cookie = new HttpCookie("id", "42");
        cookie.setDomain("example.com");
        cookie.setPath("/");

        store.add(uri, cookie);
        assertEquals(1, store.get(uri).size());
        assertEquals("42", store.get(uri).get(0).getValue());
        assertEquals(1, store.getCookies().size());
        // get filters by URI, so a different host gets no cookies.
        assertEquals(0, store.get(new URI("https://other.org/")).size());

        // Removal uses the URI the store itself reports, so the key matches the one the cookie was
        // stored under.
        assertTrue(store.remove(store.getURIs().get(0), cookie));
        assertEquals(0, store.get(uri).size());
        // A second remove of the same cookie returns false, because nothing is left to delete.
        assertFalse(store.remove(uri, cookie));
    }
}
