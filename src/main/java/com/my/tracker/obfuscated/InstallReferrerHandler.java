/*
 * Forwards the Play install referrer and any app-supplied referrer token to EventTracker, using
 * persisted SharedPrefsStore flags so each is sent at most once while its flag is set. start
 * creates a single handler under a class lock. On TaskExecutor it first replays a token saved
 * before start, then connects to InstallReferrerClient unless the Play referrer was already
 * processed. ReferrerStateListener retries startConnection up to maxRetries times; on OK the
 * details are read and handed to processReferrer on another task. trackEvent also works before
 * start: it only records a pending token, which restoreReferrer later sends.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.beldetec.vpn.StringDecryptor;

public final class InstallReferrerHandler {
    final EventTracker store;
    final AttributionHandler listener;
    final Context context;
    /**
     * volatile so the unsynchronized null check in start sees a handler published inside the
     * synchronized block.
     */
    static volatile InstallReferrerHandler instance;
    /**
     * Static and shared by all handlers; with the value 3, at most three connection attempts reach
     * the client.
     */
    static int maxRetries = 3;
    InstallReferrerClient referrerClient;
    /**
     * Counts every attempt, including reconnects after disconnects and starts that threw; it is
     * never reset, so the limit covers the handler's whole lifetime.
     */
    int retryCount;

    InstallReferrerHandler(final EventTracker store, final AttributionHandler listener, final Context context) {
        this.store = store;
        this.listener = listener;
        // The application context is kept because the handler lives on in the static instance
        // field.
        this.context = context.getApplicationContext();
    }

    public static void start(final EventTracker store, final AttributionHandler listener, final Context context) {
        // don't start if already working/finished
        if (instance != null) {
            return;
        }

        // several threads can attempt to initialize the handler, but the guard picks only one
        synchronized (InstallReferrerHandler.class) {
            if (instance != null) {
                return;
            }

            final InstallReferrerHandler temp = new InstallReferrerHandler(store, listener, context);
            // The bootstrap task is queued before instance is assigned, but both happen under the
            // lock, so a racing caller cannot create a second handler.
            TaskExecutor.runAsync(() -> bootstrap(temp));

            instance = temp;
        }
    }

    /**
     * Replays the pending token before connecting, so a token stored by trackEvent before start is
     * sent even when the Play referrer was already processed.
     */
    private static void bootstrap(final InstallReferrerHandler handler) {
        // restore old referrer
        handler.restoreReferrer();

        // connect to referrer if needed
        handler.scheduleConnect();
    }

    /**
     * With no handler yet, onTracked runs at once; otherwise it is handed to trackReferrer, which
     * runs it itself or passes it to EventTracker.
     */
    public static void trackEvent(final String eventToken, final Context context, final Runnable onTracked) {
        final InstallReferrerHandler inst = instance;
        if (inst == null) {
            final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);

            // If a referrer was already sent, the token is dropped instead of stored.
            if (!prefs.isReferrerSent()) {
                // store token instead of tracking it
                prefs.setPendingReferrer(eventToken);
            }

            // return right away
            onTracked.run();

            return;
        }

        inst.trackReferrer(eventToken, onTracked);
    }

    private void onReferrerDetails(final ReferrerDetails details) {
        processReferrer(details);
    }

    /**
     * A failure to build the client is caught here and leaves referrerClient unset, with no retry.
     */
    private void connect() {
        try {
            s0.a(StringDecryptor.decrypt(""));
            referrerClient = InstallReferrerClient.newBuilder(context).build();
            startConnection(new ReferrerStateListener());
        } catch (final Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }
    }

    void scheduleConnect() {
        final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);
        // processReferrer checks the same flag again before sending anything.
        final boolean nextServeFlag = prefs.isInstallReferrerProcessed();
        if (nextServeFlag) {
            return;
        }

        TaskExecutor.runInBackground(() -> connect());
    }

    void onSetupFinished(final int responseCode) {
        // Null when startConnection gave up after maxRetries or the client was already ended by an
        // earlier result.
        if (referrerClient == null) {
            s0.b(StringDecryptor.decrypt(""));
            return;
        }

        try {
            // Details are read while the connection is open and processed on another task, so the
            // connection can be ended right below.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                s0.a(StringDecryptor.decrypt(""));
                // read details
                final ReferrerDetails details = referrerClient.getInstallReferrer();
                // process in async manner
                TaskExecutor.runAsync(() -> onReferrerDetails(details));
            } else {
                s0.a(StringDecryptor.decrypt("") + responseCode);
            }
        } catch (final Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
        }

        // The client is ended and cleared after any setup result, so a later disconnect callback
        // finds it null and startConnection returns early.
        try {
            referrerClient.endConnection();
        } catch (final Throwable t) {
            // nothing to do
        }
        referrerClient = null;
    }

    void startConnection(final InstallReferrerStateListener listener) {
        if (referrerClient == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        // With maxRetries 3, the fourth call ends and clears the client instead of connecting.
        if (retryCount >= maxRetries) {
            try {
                referrerClient.endConnection();
            } catch (final Throwable t) {
                // nothing to do
            }
            referrerClient = null;
            return;
        }

        // Incremented before the attempt, so a start that throws still counts and the recursive
        // retry below stops once the limit is hit.
        retryCount += 1;

        try {
            s0.a(StringDecryptor.decrypt(""));
            referrerClient.startConnection(listener);
        } catch (final Throwable t) {
            s0.b(StringDecryptor.decrypt(""), t);
            startConnection(listener);
        }
    }

    /**
     * The processed mark is written last, so if an earlier step throws, the flag stays unset and
     * the next start tries the Play referrer again.
     */
    void processReferrer(final ReferrerDetails details) {
        final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);

        final boolean nextServeFlag = prefs.isInstallReferrerProcessed();
        if (nextServeFlag) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        final String referrerString = details.getInstallReferrer();
        s0.a(StringDecryptor.decrypt("") + referrerString);
        String installSource = DeviceInfo.getInstallSource(context);

        store.trackTimedAsync(referrerString, installSource, details.getInstallBeginTimestampSeconds(), details.getReferrerClickTimestampSeconds());

        listener.handleDeepLink(referrerString);

        prefs.markInstallReferrerProcessed();
    }

    /**
     * Shared by trackEvent and restoreReferrer; onTracked is null when called from restoreReferrer
     * and is passed to EventTracker as given.
     */
    void trackReferrer(final String referrer, final Runnable onTracked) {
        final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);

        final boolean logBreakFlag = prefs.isReferrerSent();
        if (logBreakFlag) {
            s0.a(StringDecryptor.decrypt(""));
            if (onTracked != null) {
                onTracked.run();
            }
            return;
        }

        String installSource = DeviceInfo.getInstallSource(context);

        store.trackWithCallbackAsync(referrer, installSource, onTracked);

        listener.handleDeepLink(referrer);

        // Marked right after trackWithCallbackAsync returns, not when onTracked runs.
        prefs.markReferrerSent();
    }

    void restoreReferrer() {
        final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);

        final boolean extraShakeFlag = prefs.isReferrerSent();
        if (extraShakeFlag) {
            return;
        }

        // A stored token with nothing sent yet is replayed with no completion callback.
        final String pendingToken = prefs.getPendingReferrer();
        if (TextUtils.isEmpty(pendingToken)) {
            return;
        }

        trackReferrer(pendingToken, null);
    }

    final class ReferrerStateListener implements InstallReferrerStateListener {
        @Override
        public void onInstallReferrerServiceDisconnected() {
            s0.a(StringDecryptor.decrypt("") + retryCount);
            startConnection(this);
        }

        @Override
        public void onInstallReferrerSetupFinished(final int responseCode) {
            s0.a(StringDecryptor.decrypt(""));

            // A -1 result counts toward maxRetries like every other reconnect.
            if (responseCode == -1) {
                // service disconnected: try to connect again
                startConnection(this);
            } else {
                onSetupFinished(responseCode);
            }
        }
    }
}
