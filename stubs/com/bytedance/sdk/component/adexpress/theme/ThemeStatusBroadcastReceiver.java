// Stand-in for the ad SDK's theme change receiver (not served): keeps the registered listeners.
package com.bytedance.sdk.component.adexpress.theme;

import java.util.ArrayList;
import java.util.List;

public class ThemeStatusBroadcastReceiver {
    private final List<ThemeListener> listeners = new ArrayList<>();

    public void register(ThemeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
