/*
 * Drives one activity through its lifecycle under Robolectric and checks a registered
 * SessionTracker at two points. On start it should mark a session pending with an end time in the
 * future. After pause and stop it should clear the pending flag and record a stop time.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTrackerTest {
    @Test
    public void startingAnActivityOpensASessionAndStoppingItEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        t0 settings = t0.s();
        EventTracker tracker = EventTracker.create(settings, null, app);
        SessionTracker sessions = SessionTracker.create(tracker, settings, q0.a(tracker, settings.a(), app), app);
        // Registration comes before the activity is built, so the start that setup() triggers
        // happens after the tracker is listening.
        sessions.register();

        // setup() runs create, start and resume in order, so the assertions that follow read the
        // tracker's state right after that start.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(sessions.pending.get());
        // The end time is compared with the clock read after setup, so it must lie strictly ahead
        // of now, not merely be set.
        assertTrue(sessions.sessionEndTime > System.currentTimeMillis());

        // Pause comes before stop, the order the framework uses when an activity leaves the
        // screen.
        controller.pause().stop();
        assertFalse(sessions.pending.get());
        assertTrue(sessions.lastStopTime > 0);
    }
}
