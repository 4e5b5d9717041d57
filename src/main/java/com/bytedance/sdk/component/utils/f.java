/*
 * Creates, deletes, reads and lists files under the app's cache, and refreshes a file's
 * modification time. Directory creation can be namespaced by a process-derived name from
 * a(Context). b(File) tries setLastModified first and otherwise falls back to e and f, which
 * rewrite the file so the filesystem records a new time. a(File) lists a directory's files ordered
 * by modification time through the comparator a_2.
 */
package com.bytedance.sdk.component.utils;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class f {

    /**
     * Returns the cache subdirectory, creating it and any missing parents if absent; a mkdirs
     * failure is not reported.
     */
    public static File a(Context context, boolean safeProcessName, String sub) {
        String dirPath = context.getCacheDir().getAbsolutePath();
        // When safeProcessName is true the name is prefixed with the adjusted process name and a
        // decrypted separator, so each process gets its own directory.
        String str = safeProcessName ? (a(context) + StringDecryptor.decrypt("")) + sub : sub;
        // Adds a trailing separator so the cache path and the subdirectory name do not run
        // together.
        if (dirPath != null && !dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dir = new File(dirPath + str);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Does nothing for a missing file; an IOException can only come from f, via e, when a
     * zero-length file cannot be deleted and recreated.
     */
    public static void b(File file) throws IOException {
        if (file.exists()) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            long verificationTimeMillis = System.currentTimeMillis();
            // The timestamp is taken before the update, so a later comparison can tell whether the
            // fallback took effect.
            if (file.setLastModified(verificationTimeMillis)) return;
            // Fall back to rewriting the last byte so the modification time gets updated
            e(file);
            long newModifiedAt = file.lastModified();
            // Only logs when the fallback still left the time earlier than the captured value;
            // nothing is thrown.
            if (newModifiedAt < verificationTimeMillis) {
                String log = StringDecryptor.decrypt("") + (new Date(file.lastModified()) + StringDecryptor.decrypt("") + file.getAbsolutePath());
                l.d(StringDecryptor.decrypt(""), log);
            }
        }
    }

    /**
     * Deletes recursively and quietly: null or missing input returns at once, and delete failures
     * are ignored.
     */
    public static void c(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                try {
                    fileOrDirectory.delete();
                } catch (Throwable error) {
                }
                return;
            }
            // Children are removed first because File.delete fails on a non-empty directory;
            // listFiles gives null when the directory cannot be listed.
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        c(file);
                    } else {
                        try {
                            file.delete();
                        } catch (Throwable error2) {
                        }
                    }
                }
            }
            try {
                fileOrDirectory.delete();
            } catch (Throwable error3) {
            }
        }
    }

    /**
     * Returns the whole file content, or null for null, missing, unreadable or empty files, or on
     * any error.
     */
    public static byte[] d(File file) {
        if (file != null && file.isFile() && file.exists() && file.canRead() && file.length() > 0) {
            InputStream in = null;
            try {
                final Long length = file.length();
                in = new FileInputStream(file);
                byte[] buffer = new byte[length.intValue()];
                // A single read must fill the buffer; if it returns fewer bytes than the length,
                // the result is null.
                if (in.read(buffer) != length) {
                    return null;
                }
                return buffer;
            } catch (Throwable throwable) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Rewrites the last byte with its own value, so content is unchanged but the write updates the
     * modification time.
     */
    private static void e(File file) throws IOException {
        long originalLength = file.length();
        // An empty file has no byte to rewrite, so it is deleted and recreated instead.
        if (originalLength == 0L) {
            f(file);
            return;
        }
        RandomAccessFile rom = null;
        try {
            rom = new RandomAccessFile(file, StringDecryptor.decrypt(""));
            rom.seek(originalLength - 1L);
            byte b = rom.readByte();
            rom.seek(originalLength - 1L);
            rom.write(b);
        } catch (Throwable throwable) {
        } finally {
            if (rom != null) {
                rom.close();
            }
        }
    }

    private static void f(File sourceFile) throws IOException {
        if (!sourceFile.delete() || !sourceFile.createNewFile()) {
            throw new IOException(StringDecryptor.decrypt("") + sourceFile);
        }
    }

    /**
     * Sorted oldest first; if listFiles returns null the result is an empty LinkedList, otherwise
     * a fixed-size list backed by the array.
     */
    public static List<File> a(File dir) {
        List<File> result = new LinkedList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            result = Arrays.asList(files);
            Collections.sort(result, new a_2());
        }
        return result;
    }

    public static String a(Context context) {
        String processName = com.bytedance.sdk.component.diagnostics.ProcessUtils.getProcessName(context);
        return processName.contains(StringDecryptor.decrypt("")) ? processName.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) : processName;
    }

    /**
     * Orders files by lastModified ascending: times 100 and 200 give -1, so the older file comes
     * first.
     */
    private static final class a_2 implements Comparator<File> {

        @Override
        public int compare(File o1, File o2) {
            return a(o1, o2);
        }

        public int a(File f1, File f2) {
            final long m1 = f1.lastModified();
            final long m2 = f2.lastModified();
            return a(m1, m2);
        }

        private int a(long value1, long value2) {
            return value1 < value2 ? -1 : (value1 == value2 ? 0 : 1);
        }
    }
}
