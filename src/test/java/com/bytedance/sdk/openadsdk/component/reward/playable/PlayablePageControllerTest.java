/*
 * Checks that the playable page URL is built from the settings' base URL even when the ad's
 * app-info strings are all null. A Robolectric shadow replaces two static methods of the core
 * class so that they return the application context and a settings object whose j() yields a fixed
 * base URL. The test then puts the ad in the controller's private field and calls the private
 * buildUrl by reflection.
 */
package com.bytedance.sdk.openadsdk.component.reward.playable;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f.b_2;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.j.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = PlayablePageControllerTest.WithPlayableUrl.class,
        instrumentedPackages = "com.bytedance.sdk.openadsdk.core.o")
public class PlayablePageControllerTest {
    // The SDK core stand-in answers null; here it has a context and settings that name a playable page.
    @Implements(className = "com.bytedance.sdk.openadsdk.core.o", isInAndroidSdk = false)
    public static class WithPlayableUrl {
        @Implementation
        protected static Context a() {
            return RuntimeEnvironment.getApplication();
        }

        @Implementation
        protected static e h() {
            return new e() {
                // This base URL is the prefix of the expected result, so changing it means
                // changing the assertion as well.
                @Override public String j() { return "https://example.com/play"; }
            };
        }
    }

    @Test
    public void adWhoseAppInfoStringsAreNullStillBuildsThePageUrl() throws Exception {
        l ad = new l();
        ad.a(new b_2()); // app info: name, developer, permission url all null; no ad id or slogan either (the keys are hidden: "")
        PlayablePageController controller = new PlayablePageController(null);
        Field field = PlayablePageController.class.getDeclaredField("ad");
        field.setAccessible(true);
        field.set(controller, ad);
        Method buildUrl = PlayablePageController.class.getDeclaredMethod("buildUrl");
        buildUrl.setAccessible(true);
        // The expected string is the base URL with "0.00" and "true" appended and nothing from the
        // null app-info strings, so any change in how null strings are rendered shows up here.
        assertEquals("https://example.com/play0.00true", buildUrl.invoke(controller));
    }
}
