package com.beldetec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Takes the notification's actions and hands them to the tunnel service, whose actions are
 * its class name followed by the notification's action.
 */
public class MainReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(handyService.class.getName() + intent.getAction()));
    }
}
