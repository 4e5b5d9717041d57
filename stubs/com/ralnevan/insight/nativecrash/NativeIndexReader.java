// Stand-in for the crash SDK's native index reader (not served): the index file's lines as a JSON array (empty when missing).
package com.ralnevan.insight.nativecrash;

import com.ralnevan.insight.util.FileUtils;

import org.json.JSONArray;

import java.io.File;

public final class NativeIndexReader {
    public static JSONArray read(File indexFile, File sessionFile) {
        try {
            if (indexFile != null && indexFile.exists()) {
                return FileUtils.readLinesAsJsonArray(indexFile, 0);
            }
        } catch (Throwable ignored) {
        }
        return new JSONArray();
    }
}
