/*
 * Checks that DisplayUtils reports a positive screen size and density when it is given a context
 * directly and no application context has been set.
 */
package com.bytedance.sdk.openadsdk.device3;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayUtilsTest {
    @Test
    public void worksWithAGivenContextBeforeTheAppContextIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        int[] size = DisplayUtils.getRealScreenSize(context);
        // size[0] and size[1] hold the two screen dimensions, and both must be greater than zero.
        assertTrue(size[0] > 0 && size[1] > 0);
        assertTrue(DisplayUtils.getDensity(context) > 0);
    }
}
