// Stand-in for the crash SDK's runtime info (not served): the names of this app's running processes.
package com.ralnevan.insight.runtime;

import android.app.ActivityManager;
import android.content.Context;

import org.json.JSONArray;

import java.util.List;

public final class RuntimeInfo {
    public static JSONArray getAppProcesses(Context context) {
        JSONArray array = new JSONArray();
        if (context == null) {
            return array;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                array.put(info.processName);
            }
        }
        return array;
    }
}
