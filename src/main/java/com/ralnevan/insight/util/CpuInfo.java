/*
 * Gathers device facts for reports: whether the device looks like an emulator, whether a certain
 * class is present, and the CPU core count. The emulator check uses a property read through a
 * shell command, then the Build brand and manufacturer. The core count tries two single-line
 * files, then a directory listing, then the runtime's processor count. The first positive answer
 * is cached in cpuCount. The command, file and directory reads swallow any Throwable and return
 * null or -1, so callers get a default instead of an error.
 */
package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ralnevan.insight.upload.SessionInfo;
import com.beldetec.vpn.StringDecryptor;

public class CpuInfo {

    /**
     * Set after the first isLibraryLoaded lookup, whether it succeeds or fails, so later calls
     * skip Class.forName.
     */
    private static boolean libraryChecked;
    /**
     * -1 means not yet computed; getCpuCount only ever stores a value of at least 1 here.
     */
    private static int cpuCount = -1;
    /**
     * Must capture a number in group 1, which parseCoreNumber turns into a count.
     */
    private static final Pattern cpuPattern = Pattern.compile(StringDecryptor.decrypt(""));

    /**
     * Returns only the first output line of the command, or null if it cannot be run.
     */
    public static String readSystemProperty() {
        return execCommand(StringDecryptor.decrypt(""));
    }

    /**
     * An empty prop triggers a fresh read. The expression groups as (non-empty and prefix match)
     * || isEmulatorBrand(), so the brand check still runs whenever the prefix test fails, even
     * when a prop was passed in.
     */
    public static boolean isEmulator(String prop) {
        if (TextUtils.isEmpty(prop)) {
            prop = readSystemProperty();
        }

        return !TextUtils.isEmpty(prop)
                && prop.toLowerCase(Locale.getDefault()).startsWith(StringDecryptor.decrypt(""))
                || isEmulatorBrand();
    }

    /**
     * Prepends a fixed prefix to command and runs it with Runtime.exec; any Throwable, including a
     * missing binary, yields null.
     */
    private static String execCommand(String command) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec(StringDecryptor.decrypt("") + command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return reader.readLine();
        } catch (Throwable t) {
            // ignore
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    /**
     * Both values are lowercased with the default locale before the prefix test. A brand match
     * wins; otherwise an empty manufacturer gives false.
     */
    public static boolean isEmulatorBrand() {
        try {
            String brands = Build.BRAND;
            if (!TextUtils.isEmpty(brands) && brands.toLowerCase(Locale.getDefault()).startsWith(StringDecryptor.decrypt(""))) {
                return true;
            }
            String manufacture = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacture)) {
                return false;
            }
            return manufacture.toLowerCase(Locale.getDefault()).startsWith(StringDecryptor.decrypt(""));
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Reads only the first line. A missing file, an empty file or any read error gives -1, which
     * getCpuCount treats as a signal to try the next source.
     */
    private static int readCoreCountFromFile(String path) {
        BufferedReader reader = null;
        try {
            FileInputStream stream = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(stream));
            String line = reader.readLine();
            return line == null ? -1 : parseCoreNumber(line);
        } catch (Throwable ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //
                }
            }
        }
        return -1;
    }

    /**
     * 仅首次调用时通过 Class.forName 检测，结果记录在 SessionInfo.libraryLoaded 中。
     */
    public static boolean isLibraryLoaded() {
        if (!libraryChecked) {
            try {
                Class.forName(StringDecryptor.decrypt(""));
                SessionInfo.libraryLoaded = true;
                libraryChecked = true;
                return true;
            } catch (Exception ignore) {
                // A failed lookup leaves SessionInfo.libraryLoaded untouched, so a value set
                // elsewhere still decides the answer on this and later calls.
                libraryChecked = true;
            }
        }
        return SessionInfo.libraryLoaded;
    }

    /**
     * The whole line must match the pattern, and the result is group 1 plus one; for example, a
     * captured 7 yields 8. No match, or a group too large for an int, gives -1.
     */
    private static int parseCoreNumber(String line) {
        Matcher matcher = cpuPattern.matcher(line);
        if (matcher.matches()) {
            String digit = matcher.group(1);
            try {
                return Integer.parseInt(digit) + 1;
            } catch (NumberFormatException e) {
                //
            }
        }
        return -1;
    }

    /**
     * True if either Build field test matches. Unlike the other checks it has no try/catch, so any
     * exception reaches the caller.
     */
    public static boolean isBuildSuspicious() {
        return Build.DISPLAY.contains(StringDecryptor.decrypt("")) || Build.USER.equals(StringDecryptor.decrypt(""));
    }

    /**
     * CPU 个数
     */
    public static int getCpuCount() {
        // Because the stored value is clamped to at least 1, every call after the first returns
        // here.
        if (cpuCount > 0) {
            return cpuCount;
        }

        // Fallback chain: each source is tried only when the previous one produced 0 or less.
        int numCpus = readCoreCountFromFile(StringDecryptor.decrypt(""));
        if (numCpus <= 0) {
            numCpus = readCoreCountFromFile(StringDecryptor.decrypt(""));
        }

        if (numCpus <= 0) {
            numCpus = countCpuDirectories(StringDecryptor.decrypt(""));
        }
        if (numCpus <= 0) {
            numCpus = Runtime.getRuntime().availableProcessors();
        }
        // Ensures a positive count even if every source, including availableProcessors, gave 0 or
        // less.
        numCpus = Math.max(1, numCpus);

        cpuCount = numCpus;

        return cpuCount;
    }

    /**
     * Counts entries whose names match the pattern. listFiles returns null for a missing or
     * non-directory path, and both null and zero matches yield -1.
     */
    private static int countCpuDirectories(String outCpu) {
        // 读取 cpu 数目
        int numCpus = -1;
        try {
            File cpuInfo = new File(outCpu);

            File[] cpus = cpuInfo.listFiles(new FilenameFilter() {
                private final Pattern cpuNamePattern = Pattern.compile(StringDecryptor.decrypt(""));

                @Override
                public boolean accept(File file, String name) {
                    return cpuNamePattern.matcher(name).matches();
                }
            });
            if (cpus != null && cpus.length > 0) {
                numCpus = cpus.length;
            }
        } catch (Throwable ignore) {
        }
        return numCpus;
    }
}
