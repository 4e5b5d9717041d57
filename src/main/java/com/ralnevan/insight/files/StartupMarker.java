/*
 * Creates a marker file named with the current time in a subdirectory of the files directory, but
 * only in the main process. startOnce lets this happen at most once per process through it.
 */
package com.ralnevan.insight.files;

import com.ralnevan.insight.AppContext;
import com.beldetec.vpn.StringDecryptor;
import com.ralnevan.insight.runtime.ProcessUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartupMarker {

    private static AtomicBoolean started = new AtomicBoolean(false);

    /**
     * The flag is set before the file is made, so a failed creation is not retried by later
     * startOnce calls.
     */
    public static boolean startOnce() {
        synchronized (started) {
            if (started.get()) {
                return false;
            }
            started.set(true);
        }
        return createMarkerFile();
    }

    public static boolean createMarkerFile() {
        // In any other process this returns false without touching the disk.
        if (!ProcessUtils.isMainProcess()) {
            return false;
        }
        try {
            File dir = new File(AppContext.getApplicationContext().getFilesDir(), StringDecryptor.decrypt(""));
            dir.mkdirs();
            // The name is a fixed prefix followed by the epoch milliseconds. If the file already
            // exists, createNewFile returns false, but true is still returned.
            File file = new File(dir, StringDecryptor.decrypt("") + System.currentTimeMillis());
            file.createNewFile();
            return true;
        } catch (Throwable th) {
        }
        return false;
    }
}
