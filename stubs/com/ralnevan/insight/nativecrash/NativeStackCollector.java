// Stand-in for the crash SDK's native stack collector (not served): no native stacks are dumped here, so none are found.
package com.ralnevan.insight.nativecrash;

import org.json.JSONArray;

import java.io.File;

public final class NativeStackCollector {
    public static JSONArray collect(File versionDir, File cacheDir) {
        return new JSONArray();
    }
}
