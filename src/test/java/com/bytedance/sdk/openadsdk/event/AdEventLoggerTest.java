/*
 * Checks that AdEventLogger sends show and click events through the app-wide event dispatcher with
 * the ad id, type and label in the expected fields, and that PageLoadTracker logs one event when a
 * loaded page is released. A shadow of the default dispatcher records each dispatched event, and
 * the dispatcher it went through, in static lists that are cleared before each test. Private event
 * fields are read by reflection.
 */
package com.bytedance.sdk.openadsdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AdEventLoggerTest.SeenByAdDispatcher.class,
        instrumentedPackages = "com.bytedance.sdk.openadsdk.event")
public class AdEventLoggerTest {
    // Notes what reaches the first commit's ad dispatcher (its own dispatch is empty).
    @Implements(className = "com.bytedance.sdk.openadsdk.event.EventDispatcher$DefaultDispatcher", isInAndroidSdk = false)
    public static class SeenByAdDispatcher {
        /**
         * These lists are static because each dispatcher has its own shadow instance. Both lists
         * grow in step, so index i pairs a dispatcher with the event it received.
         */
        static final List<Object> dispatchers = new ArrayList<>();
        static final List<AdEvent2> events = new ArrayList<>();
        /**
         * Robolectric fills this with the real dispatcher, which lets the test compare it by
         * identity with AppContext.getEventDispatcher().
         */
        @RealObject Object self;

        @Implementation
        protected void dispatch(AdEvent2 event) {
            dispatchers.add(self);
            events.add(event);
        }
    }

    @Before
    public void forgetEarlierEvents() {
        SeenByAdDispatcher.dispatchers.clear();
        SeenByAdDispatcher.events.clear();
    }

    /**
     * Only getAdId is overridden, so every other AdModel method keeps its default.
     */
    private static AdModel ad(String id) {
        return new AdModel() {
            @Override public String getAdId() { return id; }
        };
    }

    private static String field(AdEvent2 event, String name) throws Exception {
        Field f = AdEvent2.class.getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(event);
    }

    @Test
    public void showAndClickOfTwoAdsReachTheAdDispatcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String id : new String[]{"7001", "7002"}) {
            AdEventLogger.logWithType(context, ad(id), "show", "feed");
            AdEventLogger.logWithType(context, ad(id), "click", "feed");
        }
        // A null ad throws instead of being skipped, and nothing from this call is recorded, as
        // the count of four confirms.
        assertThrows(NullPointerException.class, () -> AdEventLogger.logWithType(context, null, "show", "feed"));

        List<AdEvent2> events = SeenByAdDispatcher.events;
        assertEquals(4, events.size());
        for (int i = 0; i < 4; i++) {
            assertSame(AppContext.getEventDispatcher(), SeenByAdDispatcher.dispatchers.get(i));
            // Events arrive in call order: show and click for 7001, then show and click for 7002.
            // So i < 2 selects the first id, and an even i selects show.
            assertEquals(i < 2 ? "7001" : "7002", field(events.get(i), "value"));
            assertEquals(i % 2 == 0 ? "show" : "click", field(events.get(i), "tag"));
            assertEquals("feed", field(events.get(i), "label"));
        }
    }

    @Test
    public void pageClosedAfterANormalLoadLogsTheStay() {
        PageLoadTracker tracker = new PageLoadTracker(RuntimeEnvironment.getApplication(), ad("7003"), null);
        tracker.onPageFinished(null, "https://example.com/");
        // The release after onPageFinished produces the stay event, and exactly one event reaches
        // the dispatcher.
        tracker.release();
        assertEquals(1, SeenByAdDispatcher.events.size());
    }
}
