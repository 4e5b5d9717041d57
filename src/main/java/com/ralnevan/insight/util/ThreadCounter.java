/*
 * Counts the entries of a per-process directory whose path is built from this pid, returning -1
 * when the directory cannot be listed.
 */
package com.ralnevan.insight.util;

import java.io.File;

import com.beldetec.vpn.StringDecryptor;

public final class ThreadCounter {
    public static int getThreadCount() {
        int pid = android.os.Process.myPid();
        try {
            File taskStats = new File(StringDecryptor.decrypt("bx85PSJ7") + pid + StringDecryptor.decrypt("bwkv"));
            // listFiles returns null when the path is missing or not a directory; the resulting
            // NullPointerException is caught, and -1 is returned.
            File[] files = taskStats.listFiles();
            return files.length;
        } catch (Throwable t) {
            // do nothing
        }
        return -1;
    }
}
