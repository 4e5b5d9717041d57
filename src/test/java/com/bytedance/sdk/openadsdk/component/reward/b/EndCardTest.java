/*
 * Checks that the end-card filler, called by reflection, runs to completion on an ad that has no
 * images once a cover view is in place; the test passes as long as no exception escapes.
 */
package com.bytedance.sdk.openadsdk.component.reward.b;

import android.app.Application;

import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.core.f.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndCardTest {
    // The end card's layouts have hidden (empty) names, so the cover view is set here instead of inflated.
    @Test
    public void anAdWithoutImagesFillsTheEndCardWithoutItsCover() throws Exception {
        l ad = new l();
        b_2 endCard = new b_2(null, ad, 0, 0);
        // The private field must be set before d is invoked, and any exception from d comes back
        // wrapped in InvocationTargetException, which fails the test.
        Field cover = b_2.class.getDeclaredField("l");
        cover.setAccessible(true);
        cover.set(endCard, new RatioImageView(RuntimeEnvironment.getApplication()));
        Method fill = b_2.class.getDeclaredMethod("d", l.class);
        fill.setAccessible(true);
        fill.invoke(endCard, ad);
    }
}
