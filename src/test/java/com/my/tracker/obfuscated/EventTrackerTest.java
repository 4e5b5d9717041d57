/*
 * Checks the event tracker's name length limits, and checks that its store stays null when the
 * database cannot be opened.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTrackerTest {
    @Test
    public void namesLongerThan255AreRejected() {
        // A 256-character string, made from a char array of zeros with each one replaced by x,
        // counts as too long.
        String longName = new String(new char[256]).replace('\0', 'x');
        assertFalse(EventTracker.isNameTooLong("name"));
        assertTrue(EventTracker.isNameTooLong(longName));
        // A map counts as invalid when one of its values is too long, and a null map does not.
        assertTrue(EventTracker.hasInvalidEntry(Collections.singletonMap("k", longName)));
        assertFalse(EventTracker.hasInvalidEntry(null));
    }

    @Test
    public void withItsSqlHiddenTheStoreCannotBeOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(TrackerDb.open("key", app));
        EventTracker tracker = EventTracker.create(t0.s(), null, app);
        tracker.initStoreAsync();
        // Submitting an empty task and waiting on it lets the store task queued by initStoreAsync
        // finish first. This holds only while TaskExecutor.executor runs tasks one at a time in
        // submission order.
        TaskExecutor.executor.submit(() -> { }).get();
        assertNull(tracker.store);
    }
}
