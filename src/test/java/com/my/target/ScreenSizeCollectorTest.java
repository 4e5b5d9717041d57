/*
 * Runs a screen size collector on the Robolectric application and compares its map with the
 * display metrics of that same application's resources.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenSizeCollectorTest {
    @Test
    public void widthAndHeightGoUnderTheHiddenKey() {
        ScreenSizeCollector collector = new ScreenSizeCollector();
        // collectData fills the map. Reading the metrics from the same application keeps the
        // expected and actual values from one source.
        collector.collectData(RuntimeEnvironment.getApplication());
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Map<String, String> params = collector.getMap();
        // width and height share the key "": the height, written last, stays
        assertEquals(1, params.size());
        assertEquals(String.valueOf(metrics.heightPixels), params.get(""));
    }
}
