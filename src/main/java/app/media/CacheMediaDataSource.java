/*
 * Feeds the platform media player from a cache-backed HTTP source for one download task. Instances
 * made through create are registered by cache key in a static map, which the cache trimmer reads
 * to spare their temp files, and close removes them again. The underlying source is created lazily
 * on the first size query or read, and the stream length is fetched once and kept.
 */
package app.media;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import app.cache.CacheSource;
import app.cache.HttpCacheSource;
import app.core.config.DownloadTask;
import app.util.helper.Logger2;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class CacheMediaDataSource extends MediaDataSource {

    private CacheSource delegate = null;

    private Context context;

    private final DownloadTask task;
    private long cachedSize = Integer.MIN_VALUE;

    /**
     * Keyed by cache key: a second create with the same key replaces the earlier entry, and close
     * removes whatever entry holds that key.
     */
    public static final ConcurrentHashMap<String, CacheMediaDataSource> sources = new ConcurrentHashMap<>();

    public static CacheMediaDataSource create(Context context, DownloadTask task) {
        CacheMediaDataSource source = new CacheMediaDataSource(context, task);
        sources.put(task.getCacheKey(), source);
        return source;
    }

    public CacheMediaDataSource(Context context, DownloadTask task) {
        this.context = context;
        this.task = task;
    }

    /**
     * Building the source does not open the HTTP cache until the player first asks for size or
     * data.
     */
    private void ensureDelegate() {
        if (delegate == null) {
            delegate = new HttpCacheSource(context, task);
        }
    }

    @Override
    public void close() throws IOException {
        Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), task.getSourceUrl());
        // A source that was never read has no delegate to close and is only unregistered.
        if (delegate != null) {
            delegate.close();
        }
        sources.remove(task.getCacheKey());
    }

    public DownloadTask getTask() {
        return task;
    }

    @Override
    public long getSize() throws IOException {
        ensureDelegate();

        // Integer.MIN_VALUE marks a length that has not been fetched yet
        if (cachedSize == Integer.MIN_VALUE) {
            if (context != null && !TextUtils.isEmpty(task.getSourceUrl())) {
                this.cachedSize = delegate.length();
                Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + cachedSize);
                return this.cachedSize;

            } else {
                return -1;
            }
        } else {
            return cachedSize;
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        ensureDelegate();

        // The delegate's count is returned unchanged, including any end-of-stream value it
        // signals.
        int readSize = delegate.read(position, buffer, offset, size);

        Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + position
                + StringDecryptor.decrypt("") + buffer.length
                + StringDecryptor.decrypt("") + offset
                + StringDecryptor.decrypt("") + readSize
                + StringDecryptor.decrypt("") + Thread.currentThread());

        return readSize;
    }
}
