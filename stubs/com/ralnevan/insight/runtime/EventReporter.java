// Stand-in for the crash SDK's event reporter (not served): logs the event (it would send it to the SDK's event server).
package com.ralnevan.insight.runtime;

import android.util.Log;

public final class EventReporter {
    public static void report(String event, String value) {
        Log.i("EventReporter", event + " " + value);
    }
}
