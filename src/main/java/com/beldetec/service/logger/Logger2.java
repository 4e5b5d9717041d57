/*
 * Keeps the connection log and the last tunnel state in static fields guarded by the class lock.
 * updateState records the state, logs it and pushes it to every state listener; log entries go to
 * a list capped at 1000 and to each log listener. Listeners run on the caller's thread while the
 * lock is held. A service counts as running between attachService and detachService.
 */
package com.beldetec.service.logger;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

import com.beldetec.vpn.R;

import java.util.LinkedList;
import java.util.Vector;

/**
 * The connection log and the tunnel state, shared by the service and the screens.
 */
public class Logger2 {

    private static final String TAG = "Logger2";

    public enum LogLevel {
        /**
         * These numbers come only from getInt(); LogItem parcels the ordinal instead.
         */
        ERROR(-2), WARNING(1), INFO(2), DEBUG(3), VERBOSE(4);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }
    }

    public interface LogListener {
        void newLog(LogItem entry);

        void onClear();
    }

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus status, Intent intent);
    }

    // Halves of the hidden key of the allowed installers; they hold no key.
    public static final String installerKeyStart = "";
    public static final String installerKeyEnd = "";

    public static final String STATE_CONNECTING = "CONNECTING";
    public static final String STATE_CONNECTED = "CONNECTED";
    public static final String STATE_RECONNECTING = "RECONNECTING";
    public static final String STATE_STOPPING = "STOPPING";
    public static final String STATE_DISCONNECTED = "DISCONNECTED";
    public static final String STATE_AUTH_FAILED = "AUTH_FAILED";
    public static final String STATE_FAILED = "FAILED";

    private static final int MAX_ENTRIES = 1000;

    private static final LinkedList<LogItem> logEntries = new LinkedList<>();
    private static final Vector<LogListener> logListeners = new Vector<>();
    private static final Vector<StateListener> stateListeners = new Vector<>();

    /**
     * Start at DISCONNECTED so a state listener added before any update still gets a full state.
     */
    private static String lastState = STATE_DISCONNECTED;
    private static String lastStateMessage = "";
    private static int lastStateResId = R.string.state_disconnected;
    private static ConnectionStatus lastStatus = ConnectionStatus.NOT_CONNECTED;
    private static Service service;

    public static synchronized void updateState(String state, String message, int resId, ConnectionStatus status) {
        lastState = state;
        lastStateMessage = message;
        lastStateResId = resId;
        lastStatus = status;
        log(LogLevel.INFO, state + " " + message);
        for (StateListener listener : stateListeners) {
            // The intent argument is null on every call from here.
            listener.updateState(state, message, resId, status, null);
        }
    }

    public static synchronized String getLastState() {
        return lastState;
    }

    public static String currentState() {
        return getLastState();
    }

    public static int stateTextRes(String state) {
        // The state must not be null, since switching on a null string throws
        // NullPointerException; DISCONNECTED and any unknown state map to the disconnected text.
        switch (state) {
            case STATE_CONNECTING:
                return R.string.state_connecting;
            case STATE_CONNECTED:
                return R.string.state_connected;
            case STATE_RECONNECTING:
                return R.string.state_reconnecting;
            case STATE_STOPPING:
                return R.string.state_stopping;
            case STATE_AUTH_FAILED:
                return R.string.state_auth_failed;
            case STATE_FAILED:
                return R.string.state_failed;
            default:
                return R.string.state_disconnected;
        }
    }

    public static synchronized boolean isConnected() {
        return STATE_CONNECTED.equals(lastState);
    }

    public static synchronized boolean isTunnelRunning() {
        return service != null;
    }

    public static synchronized void attachService(Service s) {
        // A new service replaces the previous one without detaching it.
        service = s;
        if (s instanceof StateListener) {
            addStateListener((StateListener) s);
        }
    }

    public static synchronized void detachService(Service s) {
        // Cleared only for the same instance, so a late detach from an older service leaves a
        // newer one counted as running.
        if (service == s) {
            service = null;
        }
        if (s instanceof StateListener) {
            removeStateListener((StateListener) s);
        }
    }

    public static synchronized void addStateListener(StateListener listener) {
        // Adding a listener twice is ignored; a new one gets the current state at once, so it need
        // not wait for the next change.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(lastState, lastStateMessage, lastStateResId, lastStatus, null);
        }
    }

    public static synchronized void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static synchronized void addLogListener(LogListener listener) {
        // No duplicate check here: a listener added twice receives each entry twice.
        logListeners.add(listener);
    }

    public static synchronized void removeLogListener(LogListener listener) {
        logListeners.remove(listener);
    }

    public static synchronized LogItem[] getLogEntries() {
        // Returns a copy, so callers can iterate it while new entries arrive.
        return logEntries.toArray(new LogItem[0]);
    }

    public static synchronized void clearLog() {
        logEntries.clear();
        for (LogListener listener : logListeners) {
            listener.onClear();
        }
    }

    private static synchronized void log(LogLevel level, String message) {
        LogItem item = new LogItem(level, message);
        logEntries.add(item);
        // With 1000 entries held, the 1001st add removes the oldest, so the size stays at 1000.
        if (logEntries.size() > MAX_ENTRIES) {
            logEntries.removeFirst();
        }
        for (LogListener listener : logListeners) {
            listener.newLog(item);
        }
    }

    public static void log(String message) {
        log(LogLevel.INFO, message);
    }

    public static void logMessage(String message) {
        log(LogLevel.INFO, message);
    }

    public static void logStatus(String message) {
        log(LogLevel.INFO, message);
    }

    public static void logInfo(String message) {
        log(LogLevel.INFO, message);
    }

    public static void logNetworkChange(String message) {
        log(LogLevel.DEBUG, message);
    }

    public static void logLowMemory(String message) {
        log(LogLevel.WARNING, message);
    }

    /**
     * No separator is added: tag "SSH" and message "ready" log "SSHready".
     */
    public static void logTagged(String tag, String message) {
        log(LogLevel.INFO, tag + message);
    }

    public static void i(String message) {
        log(LogLevel.VERBOSE, message);
    }

    public static void logException(Exception e) {
        // The simple class name becomes the message, e.g. "IOException Broken pipe".
        logError(e.getClass().getSimpleName(), e);
    }

    public static void logError(String message, Throwable e) {
        // Goes both to the Android log with its stack trace and to the in-memory list as ERROR; a
        // null exception message is appended as "null", e.g. "SOCKS null".
        Log.e(TAG, message, e);
        log(LogLevel.ERROR, message + " " + e.getMessage());
    }

    public static void error(String message, Throwable e) {
        logError(message, e);
    }
}
