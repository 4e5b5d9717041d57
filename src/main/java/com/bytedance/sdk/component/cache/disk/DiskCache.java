/*
 * Stores byte arrays on disk, keyed by string, through a DiskLruCache opened once in the
 * constructor. getBytes (also reached through get) reads a whole entry into memory, getStream
 * returns the entry's raw stream, and put writes, commits and flushes one value. All three share
 * the single diskCache field. If opening fails that field stays null, and every method then
 * returns null or false instead of throwing.
 */
package com.bytedance.sdk.component.cache.disk;

import android.util.Log;

import com.bytedance.sdk.component.cache.Cache;
import com.bytedance.sdk.component.util.IoUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCache implements Cache {
    private DiskLruCache diskCache;
    private long maxSize;

    public DiskCache(File cacheDirectory, long size, ExecutorService cachedThreadPool) {
        this.maxSize = size;
        try {
            // A value count of 1 gives each key exactly one stored value, which is why every read
            // and write below uses stream index 0.
            this.diskCache = DiskLruCache.open(cacheDirectory, 20210302, 1, this.maxSize, cachedThreadPool);
        } catch (IOException e) {
            // The failure is only logged, so diskCache stays null and callers learn of it through
            // null or false results.
            Log.w(StringDecryptor.decrypt(""), e.toString());
        }
    }

    @Override
    public Object get(Object key) {
        // The key is cast to String, so a key of any other type throws ClassCastException instead
        // of missing the cache.
        return getBytes((String) key);
    }

    public byte[] getBytes(String key) {
        if (this.diskCache == null || key == null) {
            return null;
        }
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = this.diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks; a 2500-byte entry takes reads of 1024, 1024 and 452
                // bytes, then -1 ends the loop.
                byte[] tempBytes = new byte[1024];
                while (true) {
                    int bytesRead = inputStream.read(tempBytes);
                    if (bytesRead == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(tempBytes, 0, bytesRead);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Log.w(StringDecryptor.decrypt(""), e.toString());
            return null;
        } finally {
            // Both streams are closed on success, on a miss and after an IOException alike.
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    @Override
    public InputStream getStream(String key) {
        DiskLruCache diskLruCache = this.diskCache;
        if (diskLruCache == null) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
            if (snapshot != null) {
                // The caller owns this stream and must close it, unlike getBytes, which closes its
                // own stream.
                return snapshot.getInputStream(0);
            }
            return null;
        } catch (IOException e) {
            Log.w(StringDecryptor.decrypt(""), e.getMessage());
            return null;
        }
    }

    @Override
    public boolean put(String key, byte[] value) {
        if (this.diskCache == null || value == null || key == null) {
            return false;
        }
        DiskLruCache.Editor editor = null;
        OutputStream outputStream = null;
        try {
            editor = this.diskCache.edit(key);
            // A null editor means no edit could be opened for this key, which is reported as a
            // failed put.
            if (editor == null) {
                Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""));
                return false;
            }
            OutputStream newOutputStream = editor.newOutputStream(0);
            outputStream = newOutputStream;
            // The sentinel stream is compared by identity; writing to it would store nothing, so
            // the put is reported as failed.
            if (newOutputStream == DiskLruCache.NULL_OUTPUT_STREAM) {
                Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + key + StringDecryptor.decrypt(""));
                return false;
            }
            newOutputStream.write(value);
            // Commit publishes the new value, and the flush that follows pushes the cache's
            // pending bookkeeping to disk before true is returned.
            editor.commit();
            this.diskCache.flush();
            return true;
        } catch (IOException e) {
            Log.w(StringDecryptor.decrypt(""), e.toString());
            if (editor != null) {
                try {
                    // Aborting discards the partly written value so the previous entry, if any,
                    // stays in place.
                    editor.abort();
                } catch (IOException e2) {
                    // a failed abort is ignored
                }
            }
            return false;
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }
}
