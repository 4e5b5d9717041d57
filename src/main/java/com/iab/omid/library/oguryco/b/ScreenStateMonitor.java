/*
 * Process-wide singleton that follows screen state broadcasts and pushes an active or inactive
 * flag to every registered ad session. init must store a context before start, since start
 * registers a broadcast receiver on that context and then publishes the current state to all
 * sessions. Each matching broadcast goes through updateInactive, which republishes and informs the
 * optional listener only while started and only on an actual change. stop unregisters, clears the
 * listener and resets the flag to active.
 */
package com.iab.omid.library.oguryco.b;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.oguryco.adsession.InternalAdSession;

public class ScreenStateMonitor {
    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instance = new ScreenStateMonitor();
    /**
     * Set by start and cleared by stop; while false, state changes are recorded but not published.
     */
    private boolean started;
    private boolean inactive;
    private BroadcastReceiver receiver;
    private Context context;
    private StateListener stateListener;

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    /**
     * Example: a broadcast setting inactive to true while it is already true does nothing; a
     * change from false to true while started marks every session inactive and calls the listener
     * with false.
     */
    private void updateInactive(boolean newInactive) {
        if (inactive != newInactive) {
            inactive = newInactive;

            if (started) {
                publishState();
                if (stateListener != null) {
                    stateListener.onStateChanged(isActive());
                }
            }
        }
    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                    updateInactive(true);
                } else if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                    updateInactive(false);
                } else if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                    // For this action the screen counts as active only when a KeyguardManager is
                    // available and input is not restricted by the keyguard; otherwise the flag is
                    // left as it is.
                    KeyguardManager km = (KeyguardManager) context.getSystemService(StringDecryptor.decrypt(""));
                    if (km != null && !km.inKeyguardRestrictedInputMode()) {
                        updateInactive(false);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptor.decrypt(""));
        intentFilter.addAction(StringDecryptor.decrypt(""));
        intentFilter.addAction(StringDecryptor.decrypt(""));
        context.registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceiver() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void publishState() {
        boolean active = !inactive;
        for (InternalAdSession adSession : AdSessionRegistry.getInstance().getSessions()) {
            adSession.getAdSessionStatePublisher().setActive(active);
        }
    }

    public void init(Context context) {
        // The application context is kept so the static singleton does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public void setListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void start() {
        registerReceiver();
        started = true;
        publishState();
    }

    public void stop() {
        unregisterReceiver();
        started = false;
        // Resetting to false means a later start publishes active until a broadcast says
        // otherwise.
        inactive = false;
        stateListener = null;
    }

    public boolean isActive() {
        return !inactive;
    }

    public interface StateListener {
        void onStateChanged(boolean state);
    }
}
