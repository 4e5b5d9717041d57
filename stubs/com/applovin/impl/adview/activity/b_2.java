// Stand-in for AppLovin SDK internal screen orientation helper b_2 (not served): keeps the activity in its current orientation
// when the ad asks for it.
package com.applovin.impl.adview.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class b_2 {
    private final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a(com.applovin.impl.sdk.ad.e ad) {
        if (activity == null || ad == null || !ad.R()) return;
        int orientation = activity.getResources().getConfiguration().orientation;
        activity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
