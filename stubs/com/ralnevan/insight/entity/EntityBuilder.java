// Stand-in for the crash SDK's entity builder (not served): builds report parts from throwables, stacks and headers and hands a
// report on whole (no splitting into parts).
package com.ralnevan.insight.entity;

import com.ralnevan.insight.util.StackTraces;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public final class EntityBuilder {
    public abstract static class Callback {
        public void onResult(JSONObject json) {
        }

        public void onSplit(JSONObject json) {
        }
    }

    public static JSONObject build(Object target, Throwable throwable, StackTraceElement[] stackTrace) {
        JSONObject json = new JSONObject();
        try {
            json.put("target", target == null ? null : target.getClass().getName());
            json.put("stack", throwable != null ? StackTraces.getStackTraceString(throwable) : null);
        } catch (JSONException ignored) {
        }
        return json;
    }

    // Writes the throwable's stack into the crash directory; null when it cannot be written.
    public static File build(Throwable throwable, Thread thread, File dir) {
        if (throwable == null || dir == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, "stack.txt");
        try {
            com.ralnevan.insight.util.FileUtils.writeText(file, StackTraces.getStackTraceString(throwable), false);
        } catch (Throwable e) {
            return null;
        }
        return file;
    }

    public static void build(JSONObject crash, JSONArray threads, Callback callback) {
        try {
            crash.put("threads", threads);
        } catch (JSONException ignored) {
        }
        callback.onResult(crash);
    }

    public static void split(JSONObject crash, JSONArray parts, Callback callback) {
        callback.onSplit(crash);
    }

    public static JSONArray parseStack(String stack) {
        JSONArray lines = new JSONArray();
        if (stack != null) {
            for (String line : stack.split("\n")) {
                if (!line.trim().isEmpty()) {
                    lines.put(line.trim());
                }
            }
        }
        return lines;
    }

    public static JSONArray buildHistory(String processName, String threadName, JSONArray images) {
        return images == null ? new JSONArray() : images;
    }

    public static JSONObject buildHeader() {
        return Header.create(null, System.currentTimeMillis()).toJson();
    }

    public static JSONObject buildHeader(Object tag) {
        return buildHeader();
    }

    public static int getRecordLimit() {
        return 10;
    }

    public static File getLogFile(File crashDir) {
        return new File(crashDir, "logcat.txt");
    }
}
