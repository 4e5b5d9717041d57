/*
 * Keeps a disk cache of text, copied stream data and bitmaps in one directory, through a shared
 * instance created lazily under the app cache directory. Each synchronized accessor first calls
 * a() to prune the directory, then maps a key and a suffix to a file through a(String, String).
 * Text entries are keyed by an integer id and can expire after a lifetime given in milliseconds by
 * the caller. Stream entries go through the buffered copy helper, and path lookups return an
 * absolute path only when the file exists.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class h8 {
    /**
     * Used only by the weekly expiry sweep in a().
     */
    public static final FilenameFilter a = (dir, name) -> name.startsWith(StringDecryptor.decrypt(""));
    /**
     * Used by the ten-file cap in a(), which runs on every prune.
     */
    public static final FilenameFilter b = (dir, name) -> name.endsWith(StringDecryptor.decrypt(""));
    /**
     * Volatile so the double-checked locking in a(Context) publishes a fully constructed instance
     * to other threads.
     */
    public static volatile h8 c;
    /**
     * Holds every entry file; its own modification time records when the last expiry sweep ran.
     */
    public final File d;

    public h8(File directory) {
        this.d = directory;
    }

    // Shared cache in a subdirectory of the app cache dir; null if that directory cannot be created.
    public static h8 a(Context context) {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads from both creating one.
        if (c == null) {
            synchronized(h8.class) {
                if (c == null) {
                    File file = context.getCacheDir();
                    boolean exists = true;
                    // If getCacheDir() returns null, no mkdir is tried and the subdirectory below
                    // is built from its name alone.
                    if (file != null && !file.exists()) {
                        exists = file.mkdir();
                    }

                    if (!exists) {
                        e0.c(StringDecryptor.decrypt(""));
                        return null;
                    }

                    File directory = new File(file, StringDecryptor.decrypt(""));
                    // An existing subdirectory is reused; otherwise the result of mkdir decides.
                    exists = directory.exists() ? exists : directory.mkdir();
                    if (!exists) {
                        e0.c(StringDecryptor.decrypt(""));
                        return null;
                    }

                    // A directory that exists but is not writable leaves c null with nothing
                    // logged, so null is returned and the next call tries again.
                    if (directory.isDirectory() && directory.canWrite()) {
                        c = new h8(directory);
                    }
                }
            }
        }

        return c;
    }

    /**
     * Absolute path of the entry for key, or null when no such file exists.
     */
    public String b(String key) {
        return b(key, StringDecryptor.decrypt(""));
    }

    /**
     * Same lookup as b(String) through b(key, suffix), with its own suffix constant.
     */
    public String c(String key) {
        return b(key, StringDecryptor.decrypt(""));
    }

    // Reads cached text; a file older than the given lifetime is deleted instead.
    public synchronized String a(int textId, long timeout) {
        // Pruning runs first, so a file that matches the sweep or cap filters may already be gone
        // by the exists check.
        a();
        File file = a(Integer.toString(textId), StringDecryptor.decrypt(""));
        if (file.exists()) {
            // A path that exists but is not a regular file skips the age test and is read anyway.
            // For a file, an entry written at 1,000 ms with timeout 500 is read at 1,400 (1,500 >=
            // 1,400), but deleted at 1,600.
            if (!file.isFile() || file.lastModified() + timeout >= System.currentTimeMillis()) {
                e0.a(StringDecryptor.decrypt("") + file.getPath());
                FileInputStream inputStream = null;

                // Breaking out of this block skips the return of content and ends at return null,
                // so empty files and read errors both give null.
                noContent: {
                    String content;
                    try {
                        inputStream = new FileInputStream(file);
                        StringBuilder builder = new StringBuilder();
                        InputStreamReader reader = new InputStreamReader(inputStream, StringDecryptor.decrypt(""));
                        BufferedReader stringReader = new BufferedReader(reader);
                        // Only count chars of each chunk are appended, because the last read
                        // usually fills the buffer only partly.
                        char[] buffer = new char[1024];

                        int count;
                        while((count = stringReader.read(buffer)) != -1) {
                            builder.append(new String(buffer, 0, count));
                        }

                        if (builder.length() == 0) {
                            e0.a(StringDecryptor.decrypt(""));
                            break noContent;
                        }

                        content = builder.toString();
                    } catch (Throwable e) {
                        e0.c(StringDecryptor.decrypt("") + e);
                        break noContent;
                    } finally {
                        // A failed close is only logged and does not change the content already
                        // read.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Throwable e) {
                            e0.c(StringDecryptor.decrypt("") + e);
                        }

                    }

                    return content;
                }
            } else {
                e0.a(StringDecryptor.decrypt("") + file.getPath());
                // If the delete fails, the stale file stays on disk and is tested again on the
                // next read.
                if (!file.delete()) {
                    e0.a(StringDecryptor.decrypt("") + file.getAbsolutePath());
                }
            }
        }

        return null;
    }

    /**
     * Copies the stream into the entry for key and returns that file, or null when opening or
     * copying throws; the copy helper closes the caller's input stream.
     */
    public synchronized File a(InputStream inputStream, String key) {
        a();
        File file = a(key, StringDecryptor.decrypt(""));
        e0.a(StringDecryptor.decrypt("") + file.getPath());
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            a(inputStream, outputStream);
        } catch (Throwable e) {
            e0.c(StringDecryptor.decrypt("") + e);
            file = null;
        } finally {
            try {
                if (outputStream != null) {
                    // Closing again is harmless once the helper has closed this stream through its
                    // buffered wrapper.
                    outputStream.close();
                }
            } catch (Throwable e) {
                e0.c(StringDecryptor.decrypt("") + e);
            }

        }

        return file;
    }

    /**
     * Same flow as a(InputStream, String), but passes its own suffix constant to the path builder.
     */
    public synchronized File b(InputStream inputStream, String key) {
        a();
        File file = a(key, StringDecryptor.decrypt(""));
        e0.a(StringDecryptor.decrypt("") + file.getPath());
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);
            a(inputStream, outputStream);
        } catch (Throwable e) {
            e0.c(StringDecryptor.decrypt("") + e);
            file = null;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable e) {
                e0.c(StringDecryptor.decrypt("") + e);
            }

        }

        return file;
    }

    // With withTimeout set, an existing file keeps its old modification time so its lifetime is not renewed.
    public synchronized File a(int textId, String text, boolean withTimeout) {
        a();
        File file = a(Integer.toString(textId), StringDecryptor.decrypt(""));
        e0.a(StringDecryptor.decrypt("") + file.getPath());
        // Now is written back unless the file exists and withTimeout is set. Example: created at
        // 1,000 and rewritten at 5,000 with withTimeout, it keeps 1,000, so a(int, long) still
        // measures age from the first write.
        long time = System.currentTimeMillis();
        if (file.exists() && withTimeout) {
            time = file.lastModified();
        }

        OutputStreamWriter outputStreamWriter = null;

        try {
            // Charset.forName throws for an unknown name, which lands in the catch and returns
            // null.
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), Charset.forName(StringDecryptor.decrypt("")).newEncoder());
            outputStreamWriter.write(text);
            // Closed before setLastModified, because data flushed by a later close would overwrite
            // the restored time.
            outputStreamWriter.close();
            // A failed timestamp restore is only logged; the file is still returned.
            if (!file.setLastModified(time)) {
                e0.a(StringDecryptor.decrypt("") + file.getPath());
            }

            return file;
        } catch (Throwable e) {
            e0.c(StringDecryptor.decrypt("") + e);
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (Throwable ignored) {
                }
            }

            return null;
        }
    }

    // Decodes a cached bitmap, retrying at half size when memory runs out.
    public synchronized Bitmap a(String url) {
        a();
        File file = a(url, StringDecryptor.decrypt(""));
        if (file.exists()) {
            e0.a(StringDecryptor.decrypt("") + file.getPath());
            String errorMessage;

            try {
                // decodeFile returns null for data it cannot decode, and that null goes straight
                // to the caller.
                return BitmapFactory.decodeFile(file.getAbsolutePath());
            } catch (OutOfMemoryError e) {
                // Asks for a collection so the smaller retry has a better chance of finding
                // memory.
                System.gc();
                e0.c(StringDecryptor.decrypt(""));

                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // Sample size 2 halves width and height, so a 2000x1000 image decodes as
                    // 1000x500, a quarter of the pixels.
                    opts.inSampleSize = 2;
                    return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                } catch (OutOfMemoryError retryError) {
                    errorMessage = StringDecryptor.decrypt("") + e;
                }
            } catch (Throwable e) {
                errorMessage = StringDecryptor.decrypt("") + e;
            }

            e0.c(errorMessage);
            return null;
        }

        return null;
    }

    // Once a week drops expired files; always keeps only the ten newest files matching the suffix filter.
    public synchronized void a() {
        long currentTime = System.currentTimeMillis();

        try {
            File[] files;
            // 604800000 ms is seven days, measured against the directory's own timestamp, so the
            // sweep runs at most once per seven days while setLastModified succeeds.
            if (this.d.lastModified() + 604800000L < currentTime) {
                files = this.d.listFiles(a);
                if (files != null) {
                    for(File file : files) {
                        // A file written eight days ago has lastModified plus seven days one day
                        // in the past, so it is deleted.
                        if (file.isFile() && file.lastModified() + 604800000L < currentTime) {
                            e0.a(StringDecryptor.decrypt("") + file.getPath());
                            if (!file.delete()) {
                                e0.a(StringDecryptor.decrypt("") + file.getAbsolutePath());
                            }
                        }
                    }
                }

                // Stamping the directory starts the next seven-day wait.
                if (!this.d.setLastModified(currentTime)) {
                    e0.a(StringDecryptor.decrypt("") + this.d.getAbsolutePath());
                }
            }

            files = this.d.listFiles(b);
            if (files != null && files.length > 10) {
                // Comparing f2 to f1 sorts newest first, so indexes 0 to 9 hold the ten newest;
                // with 13 files, indexes 12, 11 and 10 are deleted.
                Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));

                File file;
                for(int index = files.length - 1; index >= 10; --index) {
                    file = files[index];
                    String filePath = file.getPath();
                    e0.a(StringDecryptor.decrypt("") + filePath);
                    if (!file.delete()) {
                        e0.a(StringDecryptor.decrypt("") + filePath);
                    }
                }
            }
        } catch (Throwable e) {
            // Any error ends the rest of the pruning but is only logged, so the caller's read or
            // write still goes ahead.
            e0.c(StringDecryptor.decrypt("") + e);
        }

    }

    /**
     * Resolves the file for url with suffix path; the lookup block sends both the missing-file
     * case and a failing getAbsolutePath to null.
     */
    public final synchronized String b(String url, String path) {
        String absolutePath;
        lookup: {
            a();
            File file = a(url, path);
            if (file.exists()) {
                e0.a(StringDecryptor.decrypt("") + file.getPath());

                try {
                    absolutePath = file.getAbsolutePath();
                    break lookup;
                } catch (Throwable e) {
                    e0.c(StringDecryptor.decrypt("") + e);
                }
            }

            absolutePath = null;
        }

        if (absolutePath != null) {
            return absolutePath;
        }
        return null;
    }

    /**
     * Copies in 8192-byte chunks and returns the number of bytes copied. Closing both buffered
     * wrappers also closes the streams passed in, so callers must not reuse them.
     */
    public final int a(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int count = 0;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);

        try {
            int bytes;
            while((bytes = bufferedInputStream.read(buffer, 0, 8192)) != -1) {
                bufferedOutputStream.write(buffer, 0, bytes);
                count += bytes;
            }

            // Flushing inside try lets a write error reach the caller, while errors from the
            // closes in finally are only logged.
            bufferedOutputStream.flush();
        } finally {
            try {
                bufferedOutputStream.close();
            } catch (Throwable e) {
                e0.a(e.getMessage());
            }

            try {
                bufferedInputStream.close();
            } catch (Throwable e) {
                e0.a(e.getMessage());
            }

        }

        return count;
    }

    // Cache file whose name is derived from the key plus the given suffix.
    public final File a(String url, String suffix) {
        // The name joins a fixed prefix, i8.c(url) and the suffix, placed directly inside d.
        String fileName = StringDecryptor.decrypt("") + i8.c(url) + suffix;
        return new File(this.d.getAbsolutePath() + File.separator + fileName);
    }
}
