// Stand-in for the ad SDK's disk LRU cache (not served): one file per key and value index in a folder; an edit writes a temp file that commit renames; flush trims the oldest files above the size limit.
package com.bytedance.sdk.component.cache.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

/**
 * Unlike the public DiskLruCache, which tracks entries, sizes and access order in a journal file,
 * this stub keeps no journal and reads only the folder's files.
 */
public final class DiskLruCache {
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final ExecutorService executor;

    private DiskLruCache(File directory, int valueCount, long maxSize, ExecutorService executor) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    /**
     * appVersion is ignored here, while the public cache stores it in the journal and drops the
     * cache when it changes.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize <= 0 || valueCount <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize, executor);
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    public synchronized Snapshot get(String key) throws IOException {
        InputStream[] ins = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                ins[i] = new FileInputStream(file(key, i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : ins) {
                if (in != null) {
                    in.close();
                }
            }
            return null;
        }
        for (int i = 0; i < valueCount; i++) {
            file(key, i).setLastModified(System.currentTimeMillis());
        }
        return new Snapshot(ins);
    }

    /**
     * The public edit checks the key's form and returns null while that key already has an edit
     * open; here every call gets a new Editor.
     */
    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    public void flush() {
        Runnable trim = new Runnable() {
            @Override
            public void run() {
                trimToSize();
            }
        };
        if (executor != null) {
            executor.execute(trim);
        } else {
            trim.run();
        }
    }

    synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public final class Snapshot {
        private final InputStream[] ins;

        Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }
    }

    public final class Editor {
        private final String key;

        Editor(String key) {
            this.key = key;
        }

        private File temp(int index) {
            return new File(directory, key + "." + index + ".tmp");
        }

        public OutputStream newOutputStream(int index) {
            try {
                return new FileOutputStream(temp(index));
            } catch (FileNotFoundException e) {
                return NULL_OUTPUT_STREAM;
            }
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File t = temp(i);
                    if (t.exists()) {
                        File f = file(key, i);
                        f.delete();
                        if (!t.renameTo(f)) {
                            throw new IOException("cannot commit " + f);
                        }
                    }
                }
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) {
                temp(i).delete();
            }
        }
    }
}
