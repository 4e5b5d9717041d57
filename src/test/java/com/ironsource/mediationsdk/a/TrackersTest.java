/*
 * Robolectric tests that call tracker singletons, an event-class factory, an HTTP helper and a
 * sending runnable directly, and check the booleans, codes and formatter types they return.
 */
package com.ironsource.mediationsdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.security.InvalidParameterException;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackersTest {
    @Test
    public void trackerHooksAndFormatters() throws Exception {
        // The same hook on d.e() answers true for event id 2004 and false for 2001, so the result
        // depends only on the id here, since both events carry an empty JSONObject.
        assertTrue(d.e().p(new c_2(2004, new JSONObject())));
        assertFalse(d.e().p(new c_2(2001, new JSONObject())));
        assertTrue(h.e().n(new c_2(305, new JSONObject())));
        assertEquals("", h.e().o(350));
        assertTrue(g.w.p(null));
        // g.w.r(null) must give 1 for a null argument, and p(null) must give true.
        assertEquals(1, g.w.r(null));

        // The hidden formatter names are "": that name always gives e; other names choose by format.
        assertTrue(c_2.b("", 3) instanceof e);
        assertTrue(c_2.b("x", 2) instanceof e);
        assertTrue(c_2.b("x", 3) instanceof f);
        // Format 1 with a non-empty name yields no formatter at all, so any caller of c_2.b has to
        // handle null.
        assertNull(c_2.b("x", 1));
        // a() returns the id passed to the constructor even when the payload is null.
        assertEquals(2004, new c_2(2004, null).a());
    }

    /**
     * An empty URL is refused with InvalidParameterException, even though the body and the list
     * argument are both present.
     */
    @Test(expected = InvalidParameterException.class)
    public void httpHelperRefusesAnEmptyUrl() throws Exception {
        com.ironsource.d.b_2.a("", "body", new ArrayList<>());
    }

    @Test
    public void failedSendHandsBackItsEvents() {
        ArrayList<c_2> events = new ArrayList<>();
        Object[] got = new Object[2];
        // The runnable is run on the test thread, and the array lets the lambda record what it
        // got. With an empty URL the callback receives the same list instance it was given,
        // together with false.
        new com.ironsource.b.b_2((sent, ok) -> { got[0] = sent; got[1] = ok; }, "body", "", events).run();
        assertSame(events, got[0]);
        assertEquals(false, got[1]);
    }
}
