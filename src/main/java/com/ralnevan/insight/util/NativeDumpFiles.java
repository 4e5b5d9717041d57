/*
 * Produces dump files for crash reports: each getter makes an empty file and asks NativeImpl to
 * fill it, unless a suitable file is already on disk. The logcat dump lives in a named files
 * directory and is reused only when non-empty. The info, stack, maps and memory dumps live in the
 * version directory and are reused whenever they exist, even if empty. prepareDumpFiles runs all
 * five in order. getMigratedFile copies roughly 1 MiB of lines from a fixed source file.
 */
package com.ralnevan.insight.util;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class NativeDumpFiles {

    /**
     * dirKey picks the directory through StorageDirs, and lines and level reach the native dump as
     * strings. An empty leftover file is regenerated rather than returned.
     */
    public static File getLogcatFile(String dirKey, int lines, int level) {
        File dumpFile = new File(StorageDirs.getNamedFileInFiles(AppContext.getContext(), dirKey), StringDecryptor.decrypt(""));
        if (dumpFile.exists() && dumpFile.length() > 0) {
            return dumpFile;
        }
        // Failures to create the directory or file are ignored; the native call still receives the
        // path, and the file is returned either way.
        dumpFile.getParentFile().mkdirs();
        try {
            dumpFile.createNewFile();
        } catch (IOException e) {
            //ignore
        }
        NativeImpl.dumpLogcat(dumpFile.getAbsolutePath(), String.valueOf(lines), String.valueOf(level));
        return dumpFile;
    }

    /**
     * Config supplies the logcat line count and level. A single try covers every step, so an
     * exception in one dump skips all the dumps after it.
     */
    public static void prepareDumpFiles() {
        try {
            int lines = AppContext.getConfig().getLogcatDumpCount();
            int level = AppContext.getConfig().getLogcatLevel();
            getLogcatFile(AppContext.getDumpDirName(), lines, level);

            getNativeInfoFile();
            getNativeStackFile();
            getNativeMapsFile();
            getNativeMemoryFile();
        } catch (Throwable t) {
            // ignore
        }
    }

    public static File getNativeInfoFile() {
        // Reused whenever it exists, even if an earlier native dump left it empty, so a bad dump
        // is not retried.
        File dumpFile = new File(StorageDirs.getVersionDir(AppContext.getContext()), StringDecryptor.decrypt(""));
        if (dumpFile.exists()) {
            return dumpFile;
        }
        dumpFile.getParentFile().mkdirs();
        try {
            dumpFile.createNewFile();
        } catch (IOException e) {
            //ignore
        }
        NativeImpl.dumpNativeInfo(dumpFile.getAbsolutePath());
        return dumpFile;
    }

    public static File getNativeMapsFile() {
        // Same create-then-dump pattern as getNativeInfoFile, filled by NativeImpl.dumpNativeMaps.
        File dumpFile = new File(StorageDirs.getVersionDir(AppContext.getContext()), StringDecryptor.decrypt(""));
        if (dumpFile.exists()) {
            return dumpFile;
        }
        dumpFile.getParentFile().mkdirs();
        try {
            dumpFile.createNewFile();
        } catch (IOException e) {
            //ignore
        }
        NativeImpl.dumpNativeMaps(dumpFile.getAbsolutePath());
        return dumpFile;
    }

    public static File getNativeStackFile() {
        File dumpFile = new File(StorageDirs.getVersionDir(AppContext.getContext()), StringDecryptor.decrypt(""));
        if (dumpFile.exists()) {
            return dumpFile;
        }
        dumpFile.getParentFile().mkdirs();
        try {
            dumpFile.createNewFile();
        } catch (IOException e) {
            //ignore
        }
        NativeImpl.dumpNativeStack(dumpFile.getAbsolutePath());
        return dumpFile;
    }

    public static File getNativeMemoryFile() {
        File dumpFile = new File(StorageDirs.getVersionDir(AppContext.getContext()), StringDecryptor.decrypt(""));
        if (dumpFile.exists()) {
            return dumpFile;
        }
        dumpFile.getParentFile().mkdirs();
        try {
            dumpFile.createNewFile();
        } catch (IOException e) {
            //ignore
        }
        NativeImpl.dumpNativeMemory(dumpFile.getAbsolutePath());
        return dumpFile;
    }

    /**
     * Returns the target path in every case. Callers must check exists(), because the file is not
     * created when the app is in the background or the source is missing.
     */
    public static File getMigratedFile() {
        File versionDir = StorageDirs.getVersionDir(AppContext.getContext());
        File targetFile = new File(versionDir, StringDecryptor.decrypt(""));
        if (targetFile.exists()) {
            return targetFile;
        }
        // The copy only runs in the foreground; a background call leaves the target absent, so a
        // later foreground call can still copy.
        if (!ProcessUtils.isForeground()) {
            return targetFile;
        }
        File logcatFile = new File(StringDecryptor.decrypt(""));
        if (!logcatFile.exists()) {
            return targetFile;
        }
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            targetFile.getParentFile().mkdirs();
            reader = new BufferedReader(new FileReader(logcatFile));
            writer = new BufferedWriter(new FileWriter(targetFile));
            int total = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.write('\n');
                total += line.length();
                if (total >= 1024 * 1024)
                    break;
            }
        } catch (IOException e) {
            // ignore
        } finally {
            // After an IOException the target may be partial; later calls return it unchanged
            // because it exists.
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(writer);
        }
        return targetFile;
    }
}
