/*
 * Tracks the files of a cache directory in least-recently-used order and evicts old ones when
 * their total length exceeds a size limit. The constructor checks the directory and submits
 * loadFiles, which registers existing files oldest first; getFile registers new names, notifies
 * listeners and schedules a trim. Trims are debounced on the main looper. When over the limit they
 * rename unreferenced files in LRU order until the total falls to the limit times trimRatio, then
 * delete the renamed files. acquire and release keep a per-key count that shields files from
 * eviction.
 */
package app.cache.disk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DiskCache extends CacheBase {

    /**
     * Access order is on, so a get moves the entry to the end and iteration runs from least to
     * most recently used; because get changes the map, lookups take the write lock rather than the
     * read lock.
     */
    private final LinkedHashMap<String, File> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    private final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
    private final Set<CacheListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<CacheListener, Boolean>());

    /**
     * Default limit of 104857600 bytes, read by trimTask when it runs, so a value from setMaxSize
     * applies to the next trim.
     */
    private volatile long maxSize = 104857600L;
    private volatile float trimRatio = 0.5F;
    private final ReferenceCounter refCounter = new ReferenceCounter();

    /**
     * Posted to the main looper by scheduleTrim, it passes a trim against the current maxSize to
     * com.bytedance.sdk.component.f.e.a.
     */
    private final Runnable trimTask = new Runnable() {
        @Override
        public void run() {
            com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt(""), 1) {
                @Override
                public void run() {
                    trimToSize(maxSize);
                }
            });
        }
    };

    public final File directory;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String keyFor(File file) {
        return file.getName();
    }

    public DiskCache(File directory) throws IOException {
        // All four conditions are checked, and the exception message reports each flag so the
        // failing one is visible.
        if (directory == null || !directory.exists() || !directory.isDirectory() || !directory.canRead() || !directory.canWrite()) {
            String detail = (directory == null)
                    ? StringDecryptor.decrypt("")
                    : StringDecryptor.decrypt("") + directory.exists()
                    + StringDecryptor.decrypt("") + directory.isDirectory()
                    + StringDecryptor.decrypt("") + directory.canRead()
                    + StringDecryptor.decrypt("") + directory.canWrite();
            throw new IOException(StringDecryptor.decrypt("") + detail);
        }
        this.directory = directory;
        com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt(""), 5) {
            @Override
            public void run() {
                loadFiles();
            }
        });
    }

    private void loadFiles() {
        writeLock.lock();
        try {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                final Map<File, Long> cache = new HashMap<>(files.length);
                ArrayList<File> validFiles = new ArrayList<>(files.length);

                for (File file : files) {
                    if (file.isFile()) {
                        validFiles.add(file);
                        cache.put(file, file.lastModified());
                    }
                }
                // Timestamps are read once into the map before sorting so each comparison sees the
                // same values; the ascending sort puts the oldest file first, which the
                // access-ordered map treats as least recently used.
                Collections.sort(validFiles, new Comparator<File>() {
                    private int compareModified(File left, File right) {
                        long diff = cache.get(left) - cache.get(right);
                        return (diff < 0L) ? -1 : (diff > 0L ? 1 : 0);
                    }

                    @Override
                    public int compare(File left, File right) {
                        return compareModified(left, right);
                    }
                });
                for (File file : validFiles) {
                    lruEntries.put(keyFor(file), file);
                }
            }
        } finally {
            writeLock.unlock();
        }
        scheduleTrim();
    }

    private void trimToSize(long maxSize) {
        HashSet<File> bad = new HashSet<>();
        writeLock.lock();
        long currentSize = 0L;
        HashSet<String> evictedKeys = null;
        try {
            for (Map.Entry<String, File> entry : lruEntries.entrySet()) {
                currentSize += entry.getValue().length();
            }
            // The return still runs the finally unlock but skips the listeners and the deletion,
            // so nothing is reported when under the limit.
            if (currentSize <= maxSize) {
                return;
            }
            // Eviction goes below the limit to leave headroom: with maxSize 100 and ratio 0.5,
            // files of 60, 30 and 20 total 110; evicting the first leaves 50, which meets the
            // target of 50 and stops the loop.
            long targetSize = (long) (maxSize * trimRatio);
            evictedKeys = new HashSet<>();
            for (Map.Entry<String, File> entry : lruEntries.entrySet()) {
                File file = entry.getValue();
                // Entries whose file is gone leave the map without changing the running size;
                // files with a held reference are skipped, and a file whose rename fails stays.
                if (file == null || !file.exists()) {
                    evictedKeys.add(entry.getKey());
                } else {
                    String key = keyFor(file);
                    if (!refCounter.contains(key)) {
                        long len = file.length();
                        // Renamed now, deleted later on a background task outside the lock
                        File removed = new File(file.getAbsolutePath() + StringDecryptor.decrypt(""));
                        if (file.renameTo(removed)) {
                            bad.add(removed);
                            currentSize -= len;
                            evictedKeys.add(entry.getKey());
                        }
                    }
                }
                if (currentSize <= targetSize) {
                    break;
                }
            }
            for (String key : evictedKeys) {
                lruEntries.remove(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            writeLock.unlock();
        }
        for (CacheListener l : listeners) {
            l.onEntriesEvicted(evictedKeys);
        }
        com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt(""), 1) {
            @Override
            public void run() {
                for (File f : bad) {
                    try {
                        f.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    private void scheduleTrim() {
        // Removing before posting debounces: each call restarts the ten-second wait, so a burst of
        // calls yields one trim.
        handler.removeCallbacks(trimTask);
        handler.postDelayed(trimTask, 10000L);
    }

    @Override
    public void acquire(String key) {
        if (!TextUtils.isEmpty(key)) {
            refCounter.increment(key);
        }
    }

    @Override
    public void release(String key) {
        if (!TextUtils.isEmpty(key)) {
            refCounter.decrement(key);
        }
    }

    @Override
    public File getFile(String url) {
        // The two locked sections are separate; the returned File is only a path under directory
        // named by url and may not exist on disk yet.
        writeLock.lock();
        File file = lruEntries.get(url);
        writeLock.unlock();
        if (file != null) {
            return file;
        }
        file = new File(directory, url);
        writeLock.lock();
        lruEntries.put(url, file);
        writeLock.unlock();
        for (CacheListener l : listeners) {
            l.onEntryAdded(url);
        }
        scheduleTrim();
        return file;
    }

    @Override
    public File peekFile(String url) {
        // Never waits: when another thread holds the lock it returns null, the same as for an
        // unknown url.
        if (writeLock.tryLock()) {
            File file = lruEntries.get(url);
            writeLock.unlock();
            return file;
        }
        return null;
    }

    /**
     * Cancels everything, clears the type 0 records in CacheStore, drops any pending trim, then
     * trims to zero, which evicts every file not held by acquire.
     */
    public void clear() {
        CacheManager.getInstance().cancelAll();
        Context context = RequestManager.getAppContext();
        if (context != null) {
            CacheStore.getInstance(context).clearType(0);
        }
        handler.removeCallbacks(trimTask);
        com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt(""), 1) {
            @Override
            public void run() {
                trimToSize(0L);
            }
        });
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        scheduleTrim();
    }

    public void addListener(CacheListener l) {
        if (l != null) {
            listeners.add(l);
        }
    }

    /**
     * Counts are kept only while positive: decrementing at 1 removes the key, and decrementing an
     * unknown key does nothing, so contains means at least one unreleased acquire.
     */
    private static final class ReferenceCounter {
        private final Map<String, Integer> counts = new HashMap<>();

        synchronized void increment(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer val = counts.get(key);
                if (val == null) {
                    counts.put(key, 1);
                } else {
                    counts.put(key, val + 1);
                }
            }
        }

        synchronized void decrement(String key) {
            if (!TextUtils.isEmpty(key)) {
                Integer val = counts.get(key);
                if (val != null) {
                    if (val == 1) {
                        counts.remove(key);
                    } else {
                        counts.put(key, val - 1);
                    }
                }
            }
        }

        synchronized boolean contains(String key) {
            return !TextUtils.isEmpty(key) && counts.containsKey(key);
        }
    }

    public interface CacheListener {
        void onEntryAdded(String key);
        void onEntriesEvicted(Set<String> keys);
    }
}
