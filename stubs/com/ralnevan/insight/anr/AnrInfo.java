// Stand-in for the crash SDK's ANR info reader (not served): the system's ANR text for this process (ActivityManager error state) and the main
// thread's stack.
package com.ralnevan.insight.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class AnrInfo {
    private static int status;

    public static String readAnrText(Context context, int retries) {
        if (context == null) {
            status = -1;
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; am != null && i < retries; i++) {
            List<ActivityManager.ProcessErrorStateInfo> list = am.getProcessesInErrorState();
            if (list == null) {
                continue;
            }
            for (ActivityManager.ProcessErrorStateInfo info : list) {
                if (info.pid == Process.myPid() && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    status = 1;
                    return info.longMsg;
                }
            }
        }
        status = 0;
        return null;
    }

    public static JSONObject getMainThreadStack(boolean full) {
        JSONObject json = new JSONObject();
        Thread main = Looper.getMainLooper().getThread();
        JSONArray frames = new JSONArray();
        for (StackTraceElement element : main.getStackTrace()) {
            frames.put(element.toString());
        }
        try {
            json.put("thread_name", main.getName());
            json.put("thread_stack", frames);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static int getStatus() {
        return status;
    }
}
