/*
 * Holds two charsets looked up by name and a recursive delete that empties a directory. Both are
 * used by the other classes in this package.
 */
package com.bytedance.sdk.component.cache.disk;

import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

final class DiskUtil {
    static final Charset DEFAULT_CHARSET = Charset.forName(StringDecryptor.decrypt(""));
    static final Charset LINE_CHARSET = Charset.forName(StringDecryptor.decrypt(""));

    static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files != null) {
            // Recursion runs first because File.delete fails on a non-empty directory. The first
            // file that cannot be deleted throws and leaves the remaining files in place. The
            // directory itself is never deleted.
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                if (!file.delete()) {
                    throw new IOException(StringDecryptor.decrypt("") + file);
                }
            }
            return;
        }
        // listFiles returns null when dir is not a directory or cannot be read, and that is
        // reported as an IOException.
        throw new IOException(StringDecryptor.decrypt("") + dir);
    }
}
