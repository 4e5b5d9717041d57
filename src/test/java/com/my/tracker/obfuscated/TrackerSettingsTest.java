/*
 * Checks the settings object returned by t0.s() against fixed expectations. Out-of-range timeout
 * values are expected to read back as bounds. A RequestBuilder filled from the settings is
 * expected to carry the values set earlier in the same test plus only some flag keys. A base URL
 * is expected to come back with a trailing slash.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackerSettingsTest {
    @Test
    public void timeoutsAreClampedAndOnlyChangedSettingsGoIntoTheRequest() {
        t0 settings = t0.s();
        // Each setter below is called twice, first under the range and then over it, and the
        // expected bound is asserted after each: 1 and 86400, then 30 and 7200, then 0 and 432000.
        settings.a(0);
        assertEquals(1, settings.d());
        settings.a(100000);
        assertEquals(86400, settings.d());
        settings.c(5);
        assertEquals(30, settings.h());
        settings.c(10000);
        assertEquals(7200, settings.h());
        settings.b(-3);
        assertEquals(0, settings.e());
        settings.b(500000);
        assertEquals(432000, settings.e());

        // The request assertions rely on the upper bounds left by the calls above, so those calls
        // must stay before this block.
        settings.d(false);
        settings.a("key");
        RequestBuilder request = RequestBuilder.create(null, null);
        settings.a(request);
        assertEquals("key", request.values.get("userId"));
        assertEquals(86400, request.values.get("pauseTimeout"));
        assertEquals(7200, request.values.get("sessionTimeout"));
        assertEquals(432000, request.values.get("delayStart"));
        // Only the presence of the flag keys is checked, not their values.
        assertTrue(request.values.containsKey("eventsDisabled"));
        assertFalse(request.values.containsKey("trackingDisabled"));
        assertFalse(request.values.containsKey("lightSensorDisabled"));
    }

    @Test
    public void baseUrlKeepsSchemeAuthorityAndPath() {
        t0 settings = t0.s();
        settings.b("https://example.org/api");
        // The expected text keeps scheme, host and path and adds one trailing slash.
        assertEquals("https://example.org/api/", settings.k());
        // the default scheme and host are hidden
        assertEquals(":///", t0.s().k());
    }
}
