/*
 * Exercises the static `Logger2` state and log buffer, which persist between tests in the same
 * class loader. The first test shows that `addStateListener` replays the current state at once and
 * that listeners get each later change until they are removed. The current state keeps changing
 * after removal and maps to a string resource through `stateTextRes`. The second test shows that
 * the log keeps only the newest 1000 lines.
 */
package com.beldetec.service.logger;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.beldetec.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Logger2Test {

    @Test
    public void listenersGetTheCurrentStateAndEachChange() {
        final List<String> states = new ArrayList<>();
        Logger2.StateListener listener = new Logger2.StateListener() {
            @Override
            public void updateState(String state, String message, int resId, ConnectionStatus status, Intent intent) {
                states.add(state);
            }
        };
        // Set before the listener is added, so its appearance in `states` proves that adding
        // replays the current state.
        Logger2.updateState(Logger2.STATE_DISCONNECTED, "", R.string.state_disconnected, ConnectionStatus.NOT_CONNECTED);
        Logger2.addStateListener(listener);
        Logger2.updateState(Logger2.STATE_CONNECTING, "", R.string.state_connecting, ConnectionStatus.CONNECTING);
        Logger2.removeStateListener(listener);
        // Not seen by the removed listener, but still the current state checked below.
        Logger2.updateState(Logger2.STATE_CONNECTED, "", R.string.state_connected, ConnectionStatus.CONNECTED);
        assertEquals(List.of(Logger2.STATE_DISCONNECTED, Logger2.STATE_CONNECTING), states);
        assertEquals(R.string.state_connected, Logger2.stateTextRes(Logger2.currentState()));
    }

    @Test
    public void theLogKeepsTheNewestThousandLines() {
        // The log is static and shared with other tests, so it is cleared before counting.
        Logger2.clearLog();
        for (int i = 0; i < 1005; i++) {
            Logger2.logMessage("line " + i);
        }
        LogItem[] entries = Logger2.getLogEntries();
        assertEquals(1000, entries.length);
        // `getString(null)` needs no Context for a plain text message.
        assertEquals("line 5", entries[0].getString(null));
    }
}
