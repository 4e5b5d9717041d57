// Stand-in for the ad SDK's activity launcher (not served): starts an activity, adding NEW_TASK when the context is not an activity.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {
    public static boolean startActivity(Context context, Intent intent, Bundle options) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
