/*
 * Startup setup to run before the tunnel is used: it gives HostResolver its shared settings and,
 * on Android 8.0 and later, registers the notification channels the tunnel service posts to.
 */
package com.beldetec.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.beldetec.service.core.HostResolver;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.R;

public class AppInitializer {

    /** Loads the settings the tunnel reads and makes the notification channels of the tunnel service. */
    public static void init(Context context) {
        HostResolver.settings = new PreferenceStore(context);
        // Channels exist only from API 26, and older versions need none; all three share the app
        // name and low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            String name = context.getString(R.string.app_name);
            for (String channel : new String[]{handyService.idleChannel, handyService.initialChannel, handyService.activeChannel}) {
                manager.createNotificationChannel(new NotificationChannel(channel, name, NotificationManager.IMPORTANCE_LOW));
            }
        }
    }
}
