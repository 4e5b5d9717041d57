/*
 * Builds File paths under the app's internal files directory for SDK data, logs, crashes, caches,
 * reports and per-name subfolders. getFilesDirPath resolves Context.getFilesDir once and caches
 * the absolute path in a static field, and most other methods build on it. getSdkDirFor and
 * getVersionDir likewise cache their first result. Many methods come in pairs: one puts a decoded
 * child name under a given File, the other puts it under a named folder from getNamedFileInFiles.
 * Every method only composes paths; none creates or touches anything on disk.
 */
package com.ralnevan.insight.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralnevan.insight.AppContext;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.UUID;

public class StorageDirs {
    /**
     * Once it holds a non-empty value, it is shared by all methods and never reset, so a later,
     * different Context has no effect.
     */
    private static String filesDirPath;
    private static File rootDir;
    /**
     * Set lazily by getSdkDirFor. getSdkDir returns it directly once set.
     */
    private static File sdkDir;
    /**
     * Set once by getVersionDir, which reads AppContext.getDirName only on its first call.
     */
    private static File versionDir;

    public static File getSdkDir() {
        File dir = sdkDir;
        return dir == null ? getSdkDirFor(AppContext.getContext()) : dir;
    }

    public static File getDataFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    /**
     * Joins the files path, a decoded segment and name as one string, so name may carry further
     * path parts. For example, name "abc" gives the files path, then the segment, then "abc".
     */
    public static File getNamedFileInFiles(Context context, String name) {
        StringBuilder path = new StringBuilder();
        path.append(getFilesDirPath(context));
        path.append(StringDecryptor.decrypt(""));
        path.append(name);
        return new File(path.toString());
    }

    public static File getSubFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    /**
     * The child is named after the parent plus suffix. For example, parent "crash" with suffix
     * ".bak" gives crash/crash.bak.
     */
    public static File getNamedSubFile(File file, String suffix) {
        StringBuilder name = new StringBuilder();
        name.append(file.getName());
        name.append(suffix);
        return new File(file, name.toString());
    }

    public static String getPrefixedPath(String name) {
        StringBuilder path = new StringBuilder();
        path.append(StringDecryptor.decrypt(""));
        path.append(name);
        return path.toString();
    }

    public static File getLogFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    public static File getBackupFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static File getNamedBackupFile(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    /**
     * Built fresh on each call, not cached, so a changed AppContext.getFileTag shows up at once.
     */
    public static String getVersionPath() {
        StringBuilder path = new StringBuilder();
        path.append(StringDecryptor.decrypt(""));
        path.append(AppContext.getFileTag());
        return path.toString();
    }

    public static File getCrashFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    public static File getCopyFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static File getNamedCrashFile(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    public static String getFormattedVersionPath() {
        // The decoded text is used as a format string with the file tag as its single argument.
        return String.format(StringDecryptor.decrypt(""), AppContext.getFileTag());
    }

    /**
     * Only the first call's context matters; later calls return the cached sdkDir even for a
     * different context. A null context falls back to AppContext's context.
     */
    public static File getSdkDirFor(Context context) {
        if (sdkDir == null) {
            Context target = context;
            if (context == null) {
                target = AppContext.getContext();
            }

            sdkDir = new File(getFilesDirPath(target), StringDecryptor.decrypt(""));
        }

        return sdkDir;
    }

    public static File getNamedDirFile(File file) {
        // Only the given file's name is used; its parent directory is ignored.
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getNamedDirPath(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    public static File getVersionDir(Context context) {
        if (versionDir == null) {
            StringBuilder path = new StringBuilder();
            path.append(getFilesDirPath(context));
            path.append(StringDecryptor.decrypt(""));
            path.append(AppContext.getDirName());
            versionDir = new File(path.toString());
        }

        return versionDir;
    }

    public static File getTempFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static File getNamedTempPath(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    public static File getCacheFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    public static File getArchiveFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static File getNamedArchivePath(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    public static File getReportFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    public static File getUploadFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static File getNamedUploadPath(String name) {
        return new File(getNamedFileInFiles(AppContext.getContext(), name), StringDecryptor.decrypt(""));
    }

    public static File getConfigFile(Context context) {
        StringBuilder path = new StringBuilder();
        path.append(getFilesDirPath(context));
        path.append(StringDecryptor.decrypt(""));
        // Two decoded segments are appended directly after the files path, with no separator added
        // by this code.
        path.append(StringDecryptor.decrypt(""));
        return new File(path.toString());
    }

    public static File getExportFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getStateFile(Context context) {
        return new File(getFilesDirPath(context), StringDecryptor.decrypt(""));
    }

    public static File getStateBackupFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getRecoveryFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static String getFilesDirPath(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so the lookup repeats until a non-empty path
        // is stored.
        if (TextUtils.isEmpty(filesDirPath)) {
            try {
                filesDirPath = context.getFilesDir().getAbsolutePath();
            } catch (Exception e) {
                // If getFilesDir fails, for example with a null context, a decoded fallback path
                // is stored and cached like a real one.
                filesDirPath = StringDecryptor.decrypt("");
                e.printStackTrace();
            }
        }

        return filesDirPath;
    }

    public static File getMetaFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getIndexFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getSessionFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getLockFile(File file) {
        return new File(getNamedFileInFiles(AppContext.getContext(), file.getName()), StringDecryptor.decrypt(""));
    }

    public static File getMarkerFile(File file) {
        return new File(file, StringDecryptor.decrypt(""));
    }

    public static String createFileName() {
        // The result is the millisecond time, an underscore and a random UUID. The leading time
        // lets names sort by creation while the digit counts match, and the UUID keeps names made
        // in the same millisecond apart.
        return System.currentTimeMillis() + "_" + UUID.randomUUID();
    }

    public static String getLaunchFileName(long launchTime) {
        // The name is just the decimal launch time; for example, 42 gives "42".
        return String.valueOf(launchTime);
    }
}
