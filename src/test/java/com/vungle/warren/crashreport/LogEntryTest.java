/*
 * Runs under Robolectric with a plain Application and pins the JSON that LogEntry.toJsonString
 * gives: one nested pair with a single value, not one entry per field.
 */
package com.vungle.warren.crashreport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogEntryTest {
    @Test
    public void hiddenKeysLeaveTheLastDetail() {
        LogEntry entry = new LogEntry("msg", "CRASH", "tag", "", "1", "pkg", "UTC", "now", null, "Err", "7");
        assertEquals("{\"\":{\"\":\"7\"}}", entry.toJsonString());
        // When the final argument is null, the expected value is the argument before it, "Err".
        // The non-null ninth argument "x" still does not appear.
        LogEntry noThread = new LogEntry("msg", "CRASH", "tag", "", "1", "pkg", "UTC", "now", "x", "Err", null);
        assertEquals("{\"\":{\"\":\"Err\"}}", noThread.toJsonString());
    }
}
