/*
 * Stops the tunnel by a local broadcast, which only receivers registered through
 * LocalBroadcastManager in this process can receive.
 */
package com.beldetec.service.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldetec.service.handyService;

public class VpnLauncher {

    /** Asks the running tunnel service to stop. */
    public static void stopVpn(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(handyService.stopAction));
    }
}
