// Stand-in for ironSource network SDK storage utilities (not served): files under a cache root.
package com.ironsource.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IronSourceStorageUtils {
    private static String cacheRoot = System.getProperty("java.io.tmpdir");

    public static void initializeCacheDirectory(Context context, com.ironsource.sdk.h.e config) {
        cacheRoot = context.getCacheDir().getPath();
    }

    public static String getNetworkStorageDir(Context context) {
        return context.getFilesDir().getPath();
    }

    public static String buildAbsolutePathToDirInCache(String cacheId, String dirName) {
        return cacheRoot + File.separator + cacheId + File.separator + dirName;
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static String makeDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir.getPath() : null;
    }

    // Returns the number of bytes written.
    public static int saveFile(byte[] bytes, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
        return bytes.length;
    }

    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
