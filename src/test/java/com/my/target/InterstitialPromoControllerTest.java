/*
 * Tests the close button of a video interstitial through an InterstitialPromoController built from
 * a stub view factory, a stub ad and a callback proxy. The first test moves the controller's close
 * timer start back, runs pause and resume, then drives the main looper and expects the button to
 * be shown once. The second clicks the close view and checks that only onClose reaches the
 * callback and that the swapped-in video controller is not resumed.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialPromoControllerTest {
    /**
     * Wraps one prepared view in a factory that always returns it, so calls on that same instance
     * can be counted.
     */
    private static PromoViewFactory factoryOf(VideoPromoView view) {
        return new PromoViewFactory() {
            @Override
            public VideoPromoView createVideoPromoView() {
                return view;
            }
        };
    }

    @Test
    public void closeButtonOfAVideoAdShowsAfterPauseAndResume() {
        Context context = RuntimeEnvironment.getApplication();
        int[] shown = new int[1];
        View close = new View(context);
        // Only the close button methods are overridden, and showCloseButton counts how often the
        // controller reveals the button.
        VideoPromoView view = new VideoPromoView() {
            @Override
            public View getCloseButton() {
                return close;
            }

            @Override
            public void showCloseButton() {
                shown[0]++;
            }
        };
        PromoViewFactory factory = factoryOf(view);
        // a video ad that does not play by itself and may be closed after 2 s
        InterstitialAd2 banner = new InterstitialAd2() {
            @Override
            public float getAllowCloseDelay() {
                return 2f;
            }
        };
        banner.setStyle(1);
        banner.setVideoBanner(new AdSection<>());
        // A dynamic proxy implements every PromoCallback method as a no-op that returns null, so
        // the test does not have to list them.
        InterstitialPromoController.PromoCallback callback = (InterstitialPromoController.PromoCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InterstitialPromoController.PromoCallback.class}, (p, m, a) -> null);

        InterstitialPromoController controller = InterstitialPromoController.create(factory, banner, callback, context);
        // Moving the start 500 ms earlier counts as time already waited. With the 2 s delay, about
        // 1.5 s remain after resume.
        controller.closeTimerStart -= 500; // half a second of the delay has passed
        controller.onPause();
        controller.onResume();
        // Idling the main looper for 3 seconds runs any task delayed by the remaining 1.5 s. The
        // button must show exactly once, not once per pause and resume.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, shown[0]);
    }

    @Test
    public void closeButtonClosesTheAdAndDoesNotResumeTheVideo() {
        Context context = RuntimeEnvironment.getApplication();
        View close = new View(context);
        VideoPromoView view = new VideoPromoView() {
            @Override
            public View getCloseButton() {
                return close;
            }
        };
        PromoViewFactory factory = factoryOf(view);
        InterstitialAd2 banner = new InterstitialAd2();
        banner.setStyle(1);
        banner.setVideoBanner(new AdSection<>());
        List<String> calls = new ArrayList<>();
        InterstitialPromoController.PromoCallback callback = (InterstitialPromoController.PromoCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{InterstitialPromoController.PromoCallback.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    return null;
                });
        InterstitialPromoController controller = InterstitialPromoController.create(factory, banner, callback, context);
        boolean[] resumed = new boolean[1];
        // videoController is replaced after create, so the assertion shows whether the click path
        // calls resume on this stub.
        controller.videoController = new PromoVideoController() {
            @Override
            public void resume() {
                resumed[0] = true;
            }
        };
        // Calls made during create are cleared, leaving only those the click causes.
        calls.clear();

        close.performClick();
        assertEquals(List.of("onClose"), calls);
        assertFalse(resumed[0]);
    }
}
