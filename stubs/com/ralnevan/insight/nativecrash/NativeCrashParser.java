// Stand-in for the crash SDK's native crash parser (not served): without the native library no native crash file is ever
// written, so a loaded file holds no crash info and is skipped.
package com.ralnevan.insight.nativecrash;

import android.content.Context;

import com.ralnevan.insight.util.FileUtils;

import org.json.JSONObject;

import java.io.File;

public final class NativeCrashParser {
    private File file;

    public NativeCrashParser(Context context) {
    }

    public static int getInitState() {
        return 0;
    }

    public void load(File file) {
        this.file = file;
    }

    public JSONObject getCachedResult() {
        return null;
    }

    public void printDebugInfo() {
    }

    public boolean isValid() {
        return file != null && file.exists();
    }

    public boolean hasCrashInfo() {
        return false;
    }

    public boolean shouldSkip() {
        return true;
    }

    public void parse() {
    }

    public JSONObject buildResult() {
        return new JSONObject();
    }

    public boolean cleanup() {
        return file != null && FileUtils.deleteRecursively(file);
    }

    public void markUploaded() {
    }
}
