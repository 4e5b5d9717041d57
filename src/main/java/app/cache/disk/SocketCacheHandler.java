/*
 * Serves one proxied client connection: it parses the request from the socket, then writes the
 * response back either from the cache file on disk or by streaming from a network target while
 * copying the bytes into that file. run drives the work: initConnection builds a ResponseWriter,
 * serveWithRetries tries each RoundRobin target in turn, and dispatchRequest picks a head-only
 * reply, a cache-file reply through writeCacheFile, or streamFromNetwork. When the cache file is
 * shorter than the stored length, writeCacheFile starts a background DownloadTask2 that fills the
 * file, and waits on that task's lock for more bytes. The ResponseWriter's count starts at the
 * requested offset and is the position each serving path reads from.
 */
package app.cache.disk;

import android.os.SystemClock;
import android.util.Log;

import app.cache.disk.cancel.CacheException;
import app.cache.disk.cancel.CancelException;
import app.cache.disk.cancel.MismatchException;
import app.cache.disk.cancel.ResponseException;
import app.cache.util.CacheUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

class SocketCacheHandler extends DownloadTask {
    /**
     * Callbacks bracketing run: onStart fires only after the request has been parsed successfully,
     * and onFinish fires after the socket has been closed.
     */
    public interface SocketCacheListener {
        void onStart(SocketCacheHandler task);

        void onFinish(SocketCacheHandler task);
    }

    /**
     * Collects the constructor inputs; build rejects a missing request or socket, and the two
     * setters reject null at the call itself.
     */
    static final class HandlerBuilder {
        CacheStore request;
        Socket socket;
        CacheBase protocol;
        SocketCacheListener listener;

        HandlerBuilder() {
        }

        HandlerBuilder setRequest(CacheStore request) {
            if (request == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            this.request = request;
            return this;
        }

        HandlerBuilder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(""));
            }
            this.socket = socket;
            return this;
        }

        HandlerBuilder setListener(SocketCacheListener listener) {
            this.listener = listener;
            return this;
        }

        SocketCacheHandler build() {
            if (this.request == null || this.socket == null) {
                throw new IllegalArgumentException();
            }
            return new SocketCacheHandler(this);
        }
    }

    private final CacheManager cacheManager;
    private final SocketCacheListener listener;
    private final Socket socket;
    /**
     * Background download that fills the cache file while writeCacheFile serves from it; volatile
     * so that a change made on one thread is seen by cancel on another.
     */
    private volatile DownloadTask2 activeTask;
    /**
     * Cleared after a BannerRequest.FatalException, so later retries skip reading from the cache
     * file and do not copy network bytes into it.
     */
    private volatile boolean useCache = true;

    SocketCacheHandler(HandlerBuilder builder) {
        super(builder.protocol, builder.request);
        this.socket = builder.socket;
        this.listener = builder.listener;
        // The listener may be null; run checks it before each callback.
        this.cacheManager = CacheManager.getInstance();
    }

    private void reportRange(boolean willCache, int remaining, int fileTotal, int fileCurrent, int offset) {
    }

    /**
     * Besides the base cancellation, this also stops any background download this handler started.
     */
    @Override
    public void cancel() {
        super.cancel();
        releaseTask();
    }

    /**
     * Parse failure returns early without onStart or onFinish; every other path reaches the
     * cleanup below, because serveWithRetries failures, even Throwable, are caught and only
     * logged.
     */
    @Override
    public void run() {
        ResponseWriter writer = initConnection();
        if (writer == null) {
            return;
        }
        if (this.listener != null) {
            this.listener.onStart(this);
        }
        // Marks the key active for the duration of the serve; markInactive below always pairs with
        // it.
        this.cache.markActive(this.extraTag);
        // On a retry round, if there is no stored entry for the key or the cached file is shorter
        // than the stored length, the manager state is applied for this key before serving.
        if (RequestManager.retryCount != 0) {
            CacheEntry entry = this.cacheStore.get(this.extraTag, this.requestConfig.settings.mode);
            if (entry == null || this.cache.getFile(this.extraTag).length() < entry.length) {
                this.cacheManager.applyCurrentState(isWifi(), this.extraTag);
            }
        }
        try {
            serveWithRetries(writer);
        } catch (CancelException e) {
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
            }
        } catch (Throwable error) {
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(error));
            }
        }
        this.cache.markInactive(this.extraTag);
        this.cacheManager.applyCurrentState(isWifi(), null);
        // Cancels this task and, through releaseTask, any background download before the socket is
        // closed and the listener told.
        cancel();
        CacheUtils.closeSocket(this.socket);
        if (this.listener != null) {
            this.listener.onFinish(this);
        }
    }

    /**
     * Walks the targets until one serves the request. It returns true on success or on a
     * CacheException, which ResponseWriter throws when writing to the client fails, and false on a
     * MismatchException or when targets run out; any other failure moves on to the next target.
     */
    private boolean serveWithRetries(ResponseWriter writer) throws CancelException {
        while (this.requestInfo.hasMore()) {
            checkCancelled();
            RoundRobin.Item item = this.requestInfo.next();
            try {
                dispatchRequest(writer, item);
                return true;
            } catch (ResponseException e) {
                // A target whose response failed the check is demoted before the next one is
                // tried.
                item.markLowPriority();
                onError(isWifi(), this.requestUrl, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    // A timeout demotes the target less than a bad response does.
                    item.markMediumPriority();
                }
                // After cancellation, I/O errors are expected and only logged, not reported
                // through onError.
                if (isCancelled()) {
                    if (RequestManager.debug) {
                        if (StringDecryptor.decrypt("").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""));
                        } else {
                            Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onError(isWifi(), this.requestUrl, e);
                }
            } catch (CacheException e) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                }
                return true;
            } catch (BannerRequest.FatalException e) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                }
                // From here on, handleRequest goes straight to the network for this connection.
                this.useCache = false;
                onError(isWifi(), this.requestUrl, e);
            } catch (MismatchException e) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                }
                // A length mismatch ends the loop immediately instead of trying another target.
                return false;
            } catch (Exception e) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                }
            }
        }
        return false;
    }

    /**
     * When the request header type matches a fixed string, only the response head is written;
     * otherwise the full body is served.
     */
    private void dispatchRequest(ResponseWriter writer, RoundRobin.Item offset) throws CacheException, IOException, BannerRequest.FatalException, CancelException, MismatchException {
        if (StringDecryptor.decrypt("").equalsIgnoreCase(this.requestConfig.header.type)) {
            writeFromCacheOnly(writer, offset);
        } else {
            handleRequest(writer, offset);
        }
    }

    /**
     * Writes only the head built by readResponseBytes; a null result, meaning no response, writes
     * nothing and counts as served.
     */
    private void writeFromCacheOnly(ResponseWriter writer, RoundRobin.Item offset) throws IOException, CacheException {
        byte[] buf = readResponseBytes(this.cacheStore.get(this.extraTag, this.requestConfig.settings.mode), writer, offset);
        if (buf == null) {
            return;
        }
        writer.writeOnce(buf, 0, buf.length);
    }

    /**
     * Chooses cache or network by comparing the cache file length with the writer position.
     * Example: file 5000 bytes and count 2000 means 3000 cached bytes are ready, so writeCacheFile
     * serves them; file 1000 and count 2000 falls through to streamFromNetwork.
     */
    private void handleRequest(ResponseWriter writer, RoundRobin.Item offset) throws BannerRequest.FatalException, CacheException, IOException, CancelException, MismatchException {
        if (this.useCache) {
            File file = this.cache.getFile(this.extraTag);
            long length = file.length();
            int total = -1;
            CacheEntry entry = this.cacheStore.get(this.extraTag, this.requestConfig.settings.mode);
            int count = writer.getCount();
            // Cast to int, so the difference is assumed to fit in an int.
            int remain = (int) (length - count);
            if (entry != null) {
                total = entry.length;
            }
            if (length > writer.getCount()) {
                if (RequestManager.debug) {
                    Log.i(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + (length - count));
                }
                reportRange(true, remain, total, (int) length, count);
                writeCacheFile(entry, file, writer, offset);
                return;
            }
            reportRange(false, remain, total, (int) length, count);
        } else {
            reportRange(false, 0, 0, 0, writer.getCount());
        }
        streamFromNetwork(writer, offset);
    }

    /**
     * Requests the body from the writer's current position, checks status and length, sends the
     * head once, then copies each chunk to the client and, when the file lines up, into the cache
     * file. A null response returns normally, which serveWithRetries treats as success.
     */
    private void streamFromNetwork(ResponseWriter writer, RoundRobin.Item offset) throws CacheException, IOException, CancelException, MismatchException {
        // Any background download started earlier by this handler is cancelled before a direct
        // fetch.
        releaseTask();
        long startTime = SystemClock.elapsedRealtime();
        int count = writer.getCount();
        HttpResponse response = sendRequest(offset, count, this.requestConfig.settings.limit, StringDecryptor.decrypt(""));
        if (response == null) {
            return;
        }
        BannerRequest outStream = null;
        int totalLength = 0;
        try {
            String error = CacheUtils.checkResponse(response, false, true);
            if (error != null) {
                throw new ResponseException(error + StringDecryptor.decrypt("") + this.requestUrl + StringDecryptor.decrypt("") + offset);
            }
            CacheEntry old = this.cacheStore.get(this.extraTag, getNetworkType());
            int expectedLength = CacheUtils.getContentLength(response);
            // A stored length that differs from the new Content-Length means the cached bytes may
            // belong to other content, so serving aborts with MismatchException.
            if (old != null && old.length != expectedLength) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                            + old.length + StringDecryptor.decrypt("") + expectedLength
                            + StringDecryptor.decrypt("") + this.extraTag);
                }
                throw new MismatchException(StringDecryptor.decrypt("") + old.length + StringDecryptor.decrypt("") + expectedLength + StringDecryptor.decrypt("") + this.requestUrl + StringDecryptor.decrypt("") + offset + StringDecryptor.decrypt("") + old.tag);
            }
            // Across retries the writer persists, so the head is sent only if no earlier attempt
            // sent it.
            if (!writer.isWritten()) {
                byte[] buf = CacheUtils.dumpResponse(response, count).getBytes(CacheUtils.charset);
                checkCancelled();
                writer.writeOnce(buf, 0, buf.length);
            }
            checkCancelled();
            File cacheFile = this.cache.getExistingFile(this.extraTag);
            // Copying to the file needs its length to reach the writer position: file 4096 and
            // count 4096 copies starting at byte 4096, while file 3000 and count 4096 would leave
            // a gap, so copying is skipped.
            if (!this.useCache || cacheFile == null || cacheFile.length() < writer.getCount()) {
                if (RequestManager.debug) {
                    Log.w(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                            + (cacheFile == null ? 0 : cacheFile.length())
                            + StringDecryptor.decrypt("") + writer.getCount());
                }
            } else {
                // The entry is stored from this response before copying begins, so the file has a
                // matching length record.
                CacheUtils.fetchCacheEntry(response, this.cacheStore, this.extraTag, this.requestConfig.settings.mode);
                try {
                    outStream = new BannerRequest(cacheFile, StringDecryptor.decrypt(""));
                    outStream.skip(writer.getCount());
                } catch (BannerRequest.FatalException e) {
                    e.printStackTrace();
                    outStream = null;
                }
                if (RequestManager.debug) {
                    Log.i(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                            + cacheFile.length() + StringDecryptor.decrypt("") + writer.getCount());
                }
            }
            CacheEntry entry = this.cacheStore.get(this.extraTag, getNetworkType());
            // Baseline total passed to updateProgress; 0 when no entry is stored.
            int oldLength = entry == null ? 0 : entry.length;
            byte[] buffer = new byte[8192];
            InputStream in = response.getBodyStream();
            while (true) {
                int rd = in.read(buffer);
                if (rd < 0) {
                    break;
                }
                checkCancelled();
                // A zero-length read writes nothing and does not update progress.
                if (rd > 0) {
                    writer.write(buffer, 0, rd);
                    totalLength += rd;
                    if (outStream != null) {
                        try {
                            outStream.write(buffer, 0, rd);
                        } catch (Throwable e) {
                            // Stop mirroring into the cache file, keep serving the client.
                            outStream.close();
                            if (RequestManager.debug) {
                                Log.e(StringDecryptor.decrypt(""),
                                        StringDecryptor.decrypt("") + Log.getStackTraceString(e));
                            }
                            outStream = null;
                        }
                    }
                    updateProgress(oldLength, writer.getCount());
                }
                checkCancelled();
            }
            if (RequestManager.debug) {
                Log.i(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            // Reached only after the body stream reports end of input.
            markFinished();
        } finally {
            // Runs on every exit: closes both streams and adds the bytes streamed to attemptCount
            // and the elapsed milliseconds to byteCounter.
            CacheUtils.closeQuietly(response.getBodyStream());
            if (outStream != null) {
                outStream.close();
            }
            this.attemptCount.addAndGet(totalLength);
            this.byteCounter.addAndGet(SystemClock.elapsedRealtime() - startTime);
        }
    }

    /**
     * Reads the request from the socket and sets the fields the other methods use. It returns null
     * on any failure; on an I/O or parse error the socket is closed and the error reported.
     */
    private ResponseWriter initConnection() {
        CacheBase service;
        try {
            this.requestConfig = ConfigFile.parse(this.socket.getInputStream());
            OutputStream output = this.socket.getOutputStream();
            // Mode 1 selects appContext as the backing cache; any other mode selects config.
            if (this.requestConfig.settings.mode == 1) {
                service = RequestManager.appContext;
            } else {
                service = RequestManager.config;
            }
            if (service == null) {
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                }
                return null;
            }
            this.cache = service;
            this.requestUrl = this.requestConfig.settings.url;
            this.extraTag = this.requestConfig.settings.key;
            this.requestInfo = new RoundRobin(this.requestConfig.settings.targets);
            this.requestHeaders = this.requestConfig.entries;
            if (RequestManager.debug) {
                Log.i(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + this.requestConfig.toString());
            }
            // The writer's count begins at the requested offset, so getCount is a position in the
            // resource, not bytes sent on this connection.
            return new ResponseWriter(output, this.requestConfig.settings.offset);
        } catch (IOException e) {
            CacheUtils.closeSocket(this.socket);
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
            }
            CacheBase cacheBase = this.cache;
            // When no cache has been assigned yet, null is passed instead of calling isWifi.
            Boolean isWifi = cacheBase == null ? null : Boolean.valueOf(isWifi());
            onError(isWifi, this.requestUrl, e);
            return null;
        } catch (ConfigFile.ConfigException e) {
            CacheUtils.closeSocket(this.socket);
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
            }
            CacheBase cacheBase2 = this.cache;
            Boolean isWifi2 = cacheBase2 == null ? null : Boolean.valueOf(isWifi());
            onError(isWifi2, this.requestUrl, e);
            return null;
        }
    }

    /**
     * Builds the response head at the writer position. A stored entry needs no network call;
     * otherwise a request from byte 0 with no limit is sent, its entry is stored through
     * fetchCacheEntry, and its body is closed unread. It returns null only when sendRequest
     * returns null.
     */
    private byte[] readResponseBytes(CacheEntry entry, ResponseWriter writer, RoundRobin.Item offset) throws IOException {
        if (entry != null) {
            if (RequestManager.debug) {
                Log.i(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            return CacheUtils.buildHeaderString(entry, writer.getCount()).getBytes(CacheUtils.charset);
        }
        HttpResponse response = sendRequest(offset, 0, -1, StringDecryptor.decrypt(""));
        if (response == null) {
            return null;
        }
        try {
            String info = CacheUtils.checkResponse(response, false, false);
            if (info != null) {
                throw new ResponseException(info + StringDecryptor.decrypt("") + this.requestUrl + StringDecryptor.decrypt("") + offset);
            }
            CacheEntry fetchCacheEntry = CacheUtils.fetchCacheEntry(response, this.cacheStore, this.extraTag, this.requestConfig.settings.mode);
            if (RequestManager.debug) {
                Log.w(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            return CacheUtils.buildHeaderString(fetchCacheEntry, writer.getCount()).getBytes(CacheUtils.charset);
        } finally {
            CacheUtils.closeQuietly(response.getBodyStream());
        }
    }

    /**
     * Clears the field before cancelling, so a later reader sees no task even while cancel runs.
     */
    private void releaseTask() {
        DownloadTask2 task = this.activeTask;
        this.activeTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Serves the body from the cache file, starting a background download when the file is shorter
     * than the stored length, and polls until the file reaches the stored length or the configured
     * limit.
     */
    private void writeCacheFile(CacheEntry entry, File file, ResponseWriter response, RoundRobin.Item offset) throws IOException, CacheException, BannerRequest.FatalException, CancelException, MismatchException {
        ResponseWriter responseWriter = response;
        if (!response.isWritten()) {
            byte[] buf = readResponseBytes(entry, responseWriter, offset);
            checkCancelled();
            if (buf == null) {
                return;
            }
            responseWriter.writeOnce(buf, 0, buf.length);
        }
        // With no entry known, a head request is made only to store one; its bytes are discarded
        // because the head is already sent, and a still-missing entry fails this target.
        if (entry == null && (entry = this.cacheStore.get(this.extraTag, this.requestConfig.settings.mode)) == null) {
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
            readResponseBytes(null, responseWriter, offset);
            entry = this.cacheStore.get(this.extraTag, this.requestConfig.settings.mode);
            if (entry == null) {
                throw new ResponseException(StringDecryptor.decrypt("") + this.requestUrl + StringDecryptor.decrypt("") + offset);
            }
        }
        CacheEntry entry2 = entry;
        com.bytedance.sdk.component.f.f priorityFuture = null;
        if (file.length() < entry2.length) {
            DownloadTask2 task = this.activeTask;
            // A new download is started only when none is running; an active one is reused.
            if (task == null || task.isCancelled() || task.isFinished()) {
                // The download gets a RoundRobin built from the current target's value, so it
                // fetches from the same target this attempt uses.
                task = new DownloadTask2.Builder().setHandler(this.cache).setStorage(this.cacheStore).setUrl(this.requestUrl).setPath(this.extraTag).setPolicy(new RoundRobin(offset.value)).setHeaders(this.requestHeaders).setProgressListener(this.requestConfig).setListener(new DownloadTask2.Listener() {
                    @Override
                    public void onFinished(DownloadTask2 task) {
                        // Folds the download's counters into this handler's and wakes any reader
                        // waiting on task.lock below.
                        SocketCacheHandler.this.attemptCount.addAndGet(task.attemptCount.get());
                        SocketCacheHandler.this.byteCounter.addAndGet(task.byteCounter.get());
                        synchronized (task.lock) {
                            task.lock.notifyAll();
                        }
                        if (task.isFinished()) {
                            SocketCacheHandler.this.cacheManager.applyCurrentState(SocketCacheHandler.this.isWifi(), null);
                        }
                    }
                }).build();
                this.activeTask = task;
                // Kept so the finally block can block on get until the background work ends.
                priorityFuture = new com.bytedance.sdk.component.f.f<>(task, null, 10, 1);
                final com.bytedance.sdk.component.f.f future = priorityFuture;
                com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt("")) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                if (RequestManager.debug) {
                    Log.e(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                }
            }
        }
        byte[] buffer = new byte[8192];
        BannerRequest inFile = null;
        try {
            inFile = new BannerRequest(file, StringDecryptor.decrypt(""));
            inFile.skip(response.getCount());
            // Stop position: the stored length, lowered to the limit when a positive limit is set.
            // Example: length 10000 and limit 4000 stop at 4000.
            int writeOffset = entry2.length;
            if (this.requestConfig.settings.limit > 0) {
                writeOffset = Math.min(writeOffset, this.requestConfig.settings.limit);
            }
            while (response.getCount() < writeOffset) {
                checkCancelled();
                int readLen = inFile.read(buffer);
                // The reader has caught up with the file's current end.
                if (readLen <= 0) {
                    DownloadTask2 task2 = this.activeTask;
                    if (task2 != null) {
                        MismatchException mismatchError = task2.getMismatchError();
                        // Errors recorded by the background download end this attempt with the
                        // same exception type, so serveWithRetries handles them as if they
                        // happened here.
                        if (mismatchError != null) {
                            throw mismatchError;
                        }
                        BannerRequest.FatalException fatalException = task2.getFatalError();
                        if (fatalException != null) {
                            throw fatalException;
                        }
                    }
                    // With no live download, no more bytes can arrive, so this target fails.
                    if (task2 == null || task2.isCancelled() || task2.isFinished()) {
                        if (RequestManager.debug) {
                            Log.e(StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""));
                        }
                        throw new ResponseException(StringDecryptor.decrypt("") + this.requestUrl + StringDecryptor.decrypt("") + offset);
                    }
                    checkCancelled();
                    // Wait for the background download to append more data.
                    Object mutex = task2.lock;
                    synchronized (mutex) {
                        try {
                            // Waits at most one second, so even without a notifyAll the loop reads
                            // the file again and checks for cancellation.
                            task2.lock.wait(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    response.write(buffer, 0, readLen);
                }
                checkCancelled();
            }
            if (RequestManager.debug) {
                Log.i(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + response.getCount()
                        + StringDecryptor.decrypt("") + writeOffset);
            }
            markFinished();
        } finally {
            if (inFile != null) {
                inFile.close();
            }
            if (priorityFuture != null) {
                try {
                    // Blocks until the download started in this call ends; failures there are
                    // printed and not thrown.
                    priorityFuture.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the client output stream. The head goes through writeOnce and does not move count;
     * body bytes go through write, which advances count only after a successful write. I/O
     * failures surface as CacheException.
     */
    private static class ResponseWriter {
        private boolean written;
        private final OutputStream output;
        private int count;

        ResponseWriter(OutputStream output, int writeOffset) {
            this.output = output;
            this.count = writeOffset;
        }

        void writeOnce(byte[] array, int offset, int length) throws CacheException {
            // Later calls after a successful write are ignored, which keeps the head from being
            // sent twice across retries.
            if (!this.written) {
                try {
                    this.output.write(array, offset, length);
                    this.written = true;
                } catch (IOException e) {
                    throw new CacheException(e);
                }
            }
        }

        boolean isWritten() {
            return this.written;
        }

        int getCount() {
            return this.count;
        }

        void write(byte[] buf, int offset, int length) throws CacheException {
            try {
                this.output.write(buf, offset, length);
                this.count += length;
            } catch (IOException e) {
                throw new CacheException(e);
            }
        }
    }
}
