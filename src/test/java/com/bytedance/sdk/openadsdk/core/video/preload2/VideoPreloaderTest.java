/*
 * Checks that VideoPreloader passes the caller's callback through to the download engine so that
 * both the success event and the playable event reach it. A shadow of the engine's entry method
 * stores the listener it receives in a static field, and the test fires the two events on that
 * listener directly.
 */
package com.bytedance.sdk.openadsdk.core.video.preload2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.core.config.c_2;
import c.b.a.a.a.a.b.f.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = VideoPreloaderTest.SeenByLoader.class,
        instrumentedPackages = "c.b.a.a.a.a.b.f")
public class VideoPreloaderTest {
    // Keeps the listener that the preloader hands the download engine (the stand-in engine does nothing).
    @Implements(className = "c.b.a.a.a.a.b.f.a_2", isInAndroidSdk = false)
    public static class SeenByLoader {
        /**
         * This field is static so the test can reach the listener after preload returns; it holds
         * only the last listener handed over.
         */
        static a_2.a_3 listener;

        @Implementation
        protected void a(Object context, Object task, a_2.a_3 l) {
            listener = l;
        }
    }

    @Test
    public void playableEventReachesThePlayableCallback() {
        c_2 task = new c_2() {
            @Override public int h() { return 1024; }
            @Override public String z() { return "http://example.com/v.mp4"; }
        };
        List<String> seen = new ArrayList<>();
        VideoPreloader.preload(task, new a_2.a_3() {
            @Override public void a(c_2 t, int id) { seen.add("success"); }
            @Override public void b(c_2 t, int id) { seen.add("playable"); }
            @Override public void a(c_2 t, int code, String msg) { seen.add("failure"); }
        });
        // The events are fired on whatever listener preload handed over, which may wrap the test's
        // own. The recorded order shows that each event reached its matching callback and that
        // failure was never called.
        SeenByLoader.listener.a(task, 1);
        SeenByLoader.listener.b(task, 1);
        assertEquals(List.of("success", "playable"), seen);
    }
}
