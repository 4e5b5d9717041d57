/*
 * Downloads one remote resource into a temp file and, in default mode, renames it to the cache
 * file once its size matches the expected length. The first addListener call decides the path. If
 * the work is already done, listeners get onFinished with 200 at once. Otherwise an asynchronous
 * HTTP request resumes from the temp file's current length. The response callback streams the body
 * through an 8192-byte buffer and checks the cancelled flag between reads. It tells every non-null
 * listener of finish, cancel or error, and its finally block removes the task through
 * DownloadManager.cancel.
 */
package app.download.task;

import android.content.Context;

import app.core.AppContext;
import app.core.listener.DownloadListener2;
import app.media.util.FileUtils;
import app.util.helper.Logger2;
import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.ab;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.beldetec.vpn.StringDecryptor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadTask {

    private Context context;
    private app.core.config.DownloadTask config;
    /**
     * Volatile because DownloadManager.cancel sets it from another thread while the response
     * callback reads it on each loop pass.
     */
    private volatile boolean cancelled = false;
    private File tempFile = null;
    private File finalFile = null;
    /**
     * Guarded by the DownloadListener2 class lock in the notify methods and in addListener's
     * running branch.
     */
    private final List<DownloadListener2> listeners = new ArrayList<>();
    /**
     * Set just before startDownload, so later listeners only join the list and no second request
     * is sent.
     */
    private volatile boolean running = false;

    public DownloadTask(Context context, app.core.config.DownloadTask config) {
        this.context = context;
        this.config = config;
        // The temp file's current length later serves as the resume offset.
        this.tempFile = FileUtils.getTempFile(config.getKey(), config.getCacheKey());
        this.finalFile = FileUtils.getCacheFile(config.getKey(), config.getCacheKey());
    }

    private void notifyFinished(app.core.config.DownloadTask task, int status) {
        // Holding the lock keeps addListener from changing the list mid-iteration, which would
        // throw ConcurrentModificationException.
        synchronized (DownloadListener2.class) {
            for (DownloadListener2 listener : listeners) {
                if (listener != null) listener.onFinished(task, status);
            }
        }
    }

    private void notifyError(app.core.config.DownloadTask task, int status, String errorLog) {
        synchronized (DownloadListener2.class) {
            for (DownloadListener2 listener : listeners) {
                if (listener != null) listener.onError(task, status, errorLog);
            }
        }
    }

    /**
     * Close errors are swallowed so one failing close in the finally block cannot skip the closes
     * after it.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the client from AppContext's client when one is set, otherwise from a new builder,
     * then applies the config's connect, read and write timeouts in milliseconds.
     */
    private void startDownload() {
        final v.a_2 httpClient;
        if (AppContext.getHttpClient() != null) {
            httpClient = AppContext.getHttpClient().y();
        } else {
            httpClient = new v.a_2();
        }
        httpClient
                .a(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .b(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .c(config.getWriteTimeout(), TimeUnit.MILLISECONDS);

        // Get the HTTP client.
        final v client = httpClient.a();

        // Create request for remote resource.
        y.a_2 builder = new y.a_2();
        // File.length gives 0 when the temp file does not exist, so a first attempt starts at
        // offset 0.
        final long fileLength = tempFile.length();

        // Default mode builds the header from fileLength alone, while capped mode also appends
        // getMaxSize. For example, 1000 bytes on disk with a cap of 5000 puts both numbers into
        // the header.
        if (config.isDefaultMode()) builder.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + fileLength + StringDecryptor.decrypt(""));
        else builder.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + fileLength + StringDecryptor.decrypt("") + config.getMaxSize());

        builder.a(config.getSourceUrl()).a().b();

        final y request = builder.b();

        // Enquque execution.
        client.a(request).a(new f() {
            @Override
            public void a(e call, IOException e) {
                // 601 is the status used when no server response is available. Removing the task
                // lets a later enqueue make a fresh one that resumes from whatever the temp file
                // holds.
                notifyError(config, 601, e.getMessage());
                DownloadManager.cancel(config);
            }

            @Override
            public void a(e call, aa response) throws IOException {
                // Position in the temp file where the next chunk is written.
                long position = fileLength;
                InputStream in = null;
                RandomAccessFile raf = null;
                ab body = null;
                try {
                    // Parse body.
                    body = null;
                    if (response != null) {
                        if (response.d()) {
                            body = response.h();
                        }
                        else {
                            // The return still runs the finally block, so resources are closed and
                            // the task is removed.
                            notifyError(config, response.c(), response.e());
                            return;
                        }
                    } else {
                        notifyError(config, 601, StringDecryptor.decrypt(""));
                        return;
                    }
                    body = response.h();
                    // A server that ignores the range answers with the whole file: it is written from the start.
                    long start = response.c() == 206 ? fileLength : 0;
                    position = start;
                    // Expected data length.
                    long length = 0;
                    // length is the expected final file size. A 206 reply with 1000 bytes already
                    // on disk and body.b() of 4000 gives 5000.
                    if (body != null) {
                        length = body.b();
                        length += start;
                        in = body.c();
                    }
                    if (in == null) {
                        notifyError(config, response.c(), response.e());
                        return;
                    }
                    raf = new RandomAccessFile(tempFile, StringDecryptor.decrypt(""));

                    // Read into buffer.
                    byte[] buffer = new byte[8192];
                    // cachedSize counts bytes buffered but not yet written, and count counts all
                    // bytes read from this response.
                    int cachedSize = 0;
                    long count = 0;
                    int length2;

                    while (true) {
                        // Each read fills only the free tail of the buffer, so small reads pile up
                        // until a flush.
                        length2 = in.read(buffer, (cachedSize), buffer.length - cachedSize);
                        if (length2 == -1) {
                            // write what is left in the buffer; a body of unknown length (-1) is whole when it ends
                            FileUtils.writeAt(raf, buffer, Long.valueOf(position).intValue(), cachedSize, config.getCacheKey());
                            if (config.isDefaultMode()) {
                                // Only default mode renames, and only when the file reached the
                                // expected size: a length of 5000 needs a 5000-byte temp file.
                                // Capped mode leaves the temp file in place, and addListener later
                                // compares it with getMaxSize.
                                if(length == tempFile.length() || body.b() == -1)
                                    renameTempFile();
                            }
                            notifyFinished(config, response.c());
                            break;
                        }
                        // Checked after a successful read, so the bytes of that read and any still
                        // buffered are dropped, and listeners get onCancelled instead of
                        // onFinished.
                        if (cancelled) {
                            notifyCancelled(config, response.c());
                            break;
                        }
                        cachedSize += length2;
                        count += length2;

                        // Flushes are only at multiples of 8192 or at the end, so a full buffer
                        // always falls on a multiple. For example, reads of 3000 and then 5192
                        // reach count 8192 and write 8192 bytes at the current position.
                        if (count % 8192 == 0 || count == length - start) {
                            FileUtils.writeAt(raf, buffer, Long.valueOf(position).intValue(), cachedSize, config.getCacheKey());
                            position += cachedSize;
                            cachedSize = 0;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    deleteFiles();
                    notifyError(config, response != null ? response.c() : 601, t.getMessage());
                } finally {
                    closeQuietly(raf);
                    closeQuietly(in);
                    closeQuietly(body);
                    closeQuietly(response);
                    Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), config.getSourceUrl(), StringDecryptor.decrypt(""), config.getMaxSize());
                    // Runs on every exit path, so the map never keeps a finished task. It also
                    // sets cancelled on this task, which no longer reads it.
                    DownloadManager.cancel(config);
                }
            }
        });
    }

    private void notifyCancelled(app.core.config.DownloadTask task, int statusCode) {
        synchronized (DownloadListener2.class) {
            for (DownloadListener2 listener : listeners) {
                if (listener != null) listener.onCancelled(task, statusCode);
            }
        }
    }

    private void deleteFiles() {
        try {
            // Clearing both files means a later addListener finds nothing cached and downloads
            // again.
            finalFile.delete();
            tempFile.delete();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void renameTempFile() {
        try {
            // A failed rename is only logged, and listeners still receive onFinished.
            if (!tempFile.renameTo(finalFile)) {
                throw new IOException(StringDecryptor.decrypt("") + tempFile + StringDecryptor.decrypt("") + finalFile + StringDecryptor.decrypt(""));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.info(StringDecryptor.decrypt(""), t.getMessage());
        }
    }

    public app.core.config.DownloadTask getConfig() {
        return config;
    }

    /**
     * DownloadManager.enqueue calls this under its class lock. Only the first call, while running
     * is false, starts or finishes the work.
     */
    public void addListener(DownloadListener2 listener) {
        if (running) {
            synchronized (DownloadListener2.class) {
                listeners.add(listener);
            }
        } else {
            listeners.add(listener);
            // && binds before ||, so the cache file alone suffices, or in capped mode a temp file
            // of at least getMaxSize bytes. With a cap of 5000, a 5200-byte temp file counts as
            // done.
            if (finalFile.exists() || !config.isDefaultMode() && tempFile.length() >= config.getMaxSize()) {
                Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                config.setRetries(1);
                notifyFinished(config, 200);
                DownloadManager.cancel(config);
            } else {
                running = true;
                config.setRetries(0);
                startDownload();
            }
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
