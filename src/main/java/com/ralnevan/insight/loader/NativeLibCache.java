/*
 * Extracts native libraries from the app package into the files directory and remembers which ones
 * are already installed. initCache fills a static map of name to marker text once, from a cache
 * directory, and deletes entries that lack either of the two known suffixes. installLibrary runs
 * on TaskExecutor and skips a library whose marker matches and whose file exists. Otherwise it
 * extracts the library with NativeLibExtractor and records the marker in the map and in a file. If
 * extraction fails, it tries once more after 3000 ms.
 */
package com.ralnevan.insight.loader;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.EventReporter;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.FileUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.HashMap;

public class NativeLibCache {

    /**
     * Null until initCache first runs; after that it is updated on each successful extraction.
     */
    private static HashMap<String, String> checksums;

    public static String getFilesDirPath() {
        return AppContext.getContext().getFilesDir() + StringDecryptor.decrypt("");
    }

    public static String getFilePath(String lib) {
        return AppContext.getContext().getFilesDir() + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + lib + StringDecryptor.decrypt("");
    }

    /**
     * Must run before isInstalled, which reads the map without a null check.
     */
    static void ensureInit() {
        initCache();
    }

    public static void installLibrary(final String name) {

        TaskExecutor.getInstance().execute(new Runnable() {

            // Held by this Runnable instance; the retry reschedules the same instance, so the flag
            // carries over and allows only one retry.
            boolean retried = false;

            @Override
            public void run() {
                ensureInit();
                if (isInstalled(name)) return;
                EventReporter.report(StringDecryptor.decrypt(""), name);
                File libFile = new File(getFilePath(name));
                // Parent directories are created and any leftover file is deleted, so extraction
                // starts from no file.
                libFile.getParentFile().mkdirs();
                if (libFile.exists()) {
                    libFile.delete();
                }
                DebugLog.logWarn(StringDecryptor.decrypt("") + name);
                String err = null;
                try {
                    err = NativeLibExtractor.extractLibrary(AppContext.getContext(), name, libFile);
                } catch (Throwable t) {
                    EventReporter.report(StringDecryptor.decrypt(""), name);
                    ApmLogger.getInstance().error(StringDecryptor.decrypt(""), t);
                }

                String errCode = "";
                if (err == null) {
                    // The marker goes into the map and is also written to the getTempPath file;
                    // errors from that write are ignored.
                    checksums.put(libFile.getName(), StringDecryptor.decrypt(""));
                    try {
                        FileUtils.writeText(new File(getTempPath(name)), StringDecryptor.decrypt(""), false);
                    } catch (Throwable ignored) {

                    }
                } else {
                    // Retry once after a delay before reporting the failure.
                    if (!retried) {
                        retried = true;
                        EventReporter.report(StringDecryptor.decrypt(""), name);
                        // On the delayed run, a second failure finds retried already true and
                        // falls through to the final report.
                        TaskExecutor.getInstance().executeDelayed(this, 3000);
                        return;
                    }
                }
                // Reached after a success and after a failed retry.
                EventReporter.report(StringDecryptor.decrypt(errCode), name);
            }
        });
    }

    private static void initCache() {
        // Initialises only once: a later call returns here even if the first listing found no
        // directory.
        if (checksums != null) return;
        checksums = new HashMap<>();
        File cacheDir = new File(AppContext.getContext().getFilesDir(), StringDecryptor.decrypt(""));
        String[] files = cacheDir.list();
        // list returns null when the directory is missing or unreadable; the map then stays empty.
        if (files == null) {
            return;
        }
        for (String fileName : files) {
            if (fileName.endsWith(StringDecryptor.decrypt(""))) {
                // Drops the suffix; e.g. a 12-character name with a 4-character suffix keeps its
                // first 8 characters.
                String libName = fileName.substring(0, fileName.length() - StringDecryptor.decrypt("").length());
                try {
                    checksums.put(libName, FileUtils.readTextByPath(cacheDir.getAbsolutePath() + StringDecryptor.decrypt("") + fileName));
                } catch (Throwable t) {
                    ApmLogger.getInstance().error(StringDecryptor.decrypt(""), t);
                }
            } else if (!fileName.endsWith(StringDecryptor.decrypt(""))) {
                // Names with the second suffix are kept but not loaded; any other entry is deleted
                // recursively.
                FileUtils.deleteRecursively(new File(cacheDir, fileName));
            }
        }
    }

    private static String getTempPath(String name) {
        return AppContext.getContext().getFilesDir() + StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");
    }

    /**
     * A missing map entry is null and never equals the expected marker, so it counts as not
     * installed.
     */
    private static boolean isInstalled(String name) {
        String sum = checksums.get(name);
        if (!StringDecryptor.decrypt("").equals(sum)) {
            return false;
        }
        File file = new File(getFilePath(name));
        if (!file.exists()) {
            return false;
        }
        return true;
    }

}
