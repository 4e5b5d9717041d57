/*
 * Checks that VideoProgressTracker keeps only the first time given for each stage and reports
 * started after a start mark. It also checks that stages are written into JSON only up to the
 * first stage not yet reached, either into a new object or into one the caller passes.
 */
package com.bytedance.sdk.openadsdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoProgressTrackerTest {
    // The JSON keys are hidden strings ("" here), so each stage reached overwrites the one key.
    @Test
    public void stagesAreKeptOnceAndWrittenInOrderUntilAGap() throws Exception {
        VideoProgressTracker tracker = new VideoProgressTracker();
        assertFalse(tracker.hasStarted());
        assertEquals(0, tracker.toJson().length());

        tracker.markStart(100);
        // The second start mark is ignored, so start keeps 100.
        tracker.markStart(150);
        // Half is marked while quarter is not, so the gap stops output after start, and the key
        // holds 100 rather than 300.
        tracker.markHalf(300);
        assertTrue(tracker.hasStarted());
        JSONObject json = tracker.toJson();
        assertEquals(100L, json.getLong(""));

        tracker.markQuarter(200);
        tracker.markThreeQuarter(400);
        tracker.markComplete(500);
        JSONObject target = new JSONObject().put("ad", "x");
        // With every stage present, the last write is complete at 500, and the existing entries of
        // the passed object remain.
        assertEquals(500L, tracker.toJson(target).getLong(""));
        assertEquals("x", target.getString("ad"));
    }
}
