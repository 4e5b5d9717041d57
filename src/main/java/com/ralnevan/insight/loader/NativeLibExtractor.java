/*
 * Copies a named native library into a target file, returning null on success or an error message.
 * It tries the base APK first. On API 21 and up it then tries each split APK, and last the native
 * library directories read by reflection from the nearest BaseDexClassLoader. Inside an APK,
 * extractFromApk looks up the entry by the full CPU ABI and then by the part before the first
 * dash.
 */
package com.ralnevan.insight.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.IoUtils;
import com.beldetec.vpn.StringDecryptor;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibExtractor {

    private static List<String> loadedNames = new ArrayList<>();

    public static String extractLibrary(Context context, String lib, File out) {

        ApplicationInfo appInfo = context.getApplicationInfo();

        String err = extractFromApk(appInfo.sourceDir, lib, out);
        if (err == null) {
            return null;
        }
        // Below API 21 split APKs and the class-loader fallback are not tried, and a fixed message
        // is returned.
        if (Build.VERSION.SDK_INT < 21) {
            return StringDecryptor.decrypt("");
        }
        if (appInfo.splitSourceDirs != null) {
            for (String split : appInfo.splitSourceDirs) {
                // Each split overwrites err, so after the loop it holds the last split's error;
                // the first success returns at once.
                err = extractFromApk(split, lib, out);
                if (err == null) {
                    return null;
                }
            }
        }

        // Fall back to the native library directories of the app's class loader.
        try {
            ClassLoader classLoader = NativeLibExtractor.class.getClassLoader();
            // Walks up the parents until it finds a BaseDexClassLoader or reaches a loader with no
            // parent; if none is found, err keeps the earlier APK error.
            while (!((classLoader instanceof BaseDexClassLoader) || classLoader.getParent() == null)) {
                classLoader = classLoader.getParent();
            }
            if (classLoader instanceof BaseDexClassLoader) {
                // Reads private framework fields; a missing field or denied access lands in the
                // catch, and its message is returned.
                Field pathListField = BaseDexClassLoader.class.getDeclaredField(StringDecryptor.decrypt(""));
                pathListField.setAccessible(true);
                Object pathList = pathListField.get(classLoader);
                Field nativeLibrariesField = pathList.getClass().getDeclaredField(StringDecryptor.decrypt(""));
                nativeLibrariesField.setAccessible(true);
                String[] nativeLibraryDirectories = (String[]) nativeLibrariesField.get(pathList);
                for (String dir : nativeLibraryDirectories) {
                    // mapLibraryName turns "foo" into "libfoo.so" on Android.
                    File f = new File(dir, System.mapLibraryName(lib));
                    if (f.exists()) {
                        FileUtils.copyFile(f, out);
                        IoUtils.reportEvent(out.getAbsolutePath(), 0755);
                        return null;
                    }
                }
                // Reached only when no native library directory holds the file.
                err = StringDecryptor.decrypt("");
            }
        } catch (Throwable t) {
            err = t.getMessage();
        }

        return err;
    }

    public static String extractFromApk(String apk, String lib, File out) {

        ZipFile zipFile = null;
        FileOutputStream os = null;
        InputStream is = null;
        String err = null;
        try {
            zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            ZipEntry entry = zipFile.getEntry(StringDecryptor.decrypt("") + Build.CPU_ABI + StringDecryptor.decrypt("") + System.mapLibraryName(lib));
            if (entry == null) {
                String abi = Build.CPU_ABI;
                // E.g. "armeabi-v7a" becomes "armeabi"; "x86" has no dash and stays whole, as does
                // a name whose only dash is at index 0.
                int dashIndex = abi.indexOf('-');
                abi = abi.substring(0, dashIndex > 0 ? dashIndex : abi.length());
                String entryPath = StringDecryptor.decrypt("") + abi + StringDecryptor.decrypt("") + System.mapLibraryName(lib);
                entry = zipFile.getEntry(entryPath);
                if (entry == null) {
                    // Returns the fallback path it tried in the message; the finally block still
                    // closes the zip.
                    return StringDecryptor.decrypt("") + entryPath;
                }
            }
            out.createNewFile();
            is = zipFile.getInputStream(entry);
            os = new FileOutputStream(out);
            byte[] buffer = new byte[4096];
            int size;
            // Copies in 4096-byte chunks until read returns -1 or 0.
            while ((size = is.read(buffer)) > 0) {
                os.write(buffer, 0, size);
            }
            IoUtils.reportEvent(out.getAbsolutePath(), 0755);
        } catch (Throwable t) {
            // Any failure, including an APK that can't be opened, gives back the exception's
            // message.
            err = t.getMessage();
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);
            IoUtils.closeZipQuietly(zipFile);
        }
        return err;
    }
}
