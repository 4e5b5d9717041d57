/*
 * Base for runnable download jobs that hold a cache destination and a CacheStore. sendRequest
 * assembles an HTTP request from a URL item, configured headers and a byte range, and runs it
 * through the shared caller. updateProgress posts rising percentages to a callback through
 * CacheUtils.runOnUiThread. A shared state value moves once from running to either cancelled or
 * finished, and checkCancelled turns a cancel into a CancelException.
 */
package app.cache.disk;

import app.cache.disk.cancel.CancelException;
import app.cache.util.CacheUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

abstract class DownloadTask implements Runnable {

    private static final AtomicLong idCounter = new AtomicLong();
    protected volatile CacheBase cache;
    protected final CacheStore cacheStore;
    protected final AtomicInteger attemptCount = new AtomicInteger();
    protected final AtomicLong byteCounter = new AtomicLong();
    protected volatile boolean cancelRequested = false;
    protected volatile String extraTag;
    /**
     * Drawn from a shared counter, so ids increase across all tasks in the process, starting at 1.
     */
    public final long taskId = idCounter.incrementAndGet();
    // 0 = running, 1 = cancelled, 2 = finished
    private final AtomicInteger state = new AtomicInteger(0);
    private int lastProgress = -1;
    protected volatile ConfigFile requestConfig;
    protected volatile RoundRobin requestInfo;
    protected volatile String requestUrl;
    protected volatile List<ConfigFile.Entry> requestHeaders;
    protected ProgressCallback progressListener;

    public DownloadTask(CacheBase dest, CacheStore database) {
        this.cache = dest;
        this.cacheStore = database;
    }

    protected HttpResponse sendRequest(RoundRobin.Item item, int offset, int needed, String method) throws IOException {
        Caller caller = HttpClientFactory.instance().caller();
        HttpRequest httpRequest = new HttpRequest();
        Map<String, String> headerMap = new HashMap<>();
        String target = item.value;

        httpRequest.url = target;
        httpRequest.flags = 0;

        // flags becomes 4 only when the method equals a fixed name, ignoring case; otherwise it
        // stays 0.
        if (StringDecryptor.decrypt("").equalsIgnoreCase(method)) {
            httpRequest.flags = 4;
        }
        List<ConfigFile.Entry> headers = requestHeaders;
        if (headers != null && !headers.isEmpty()) {
            // Configured headers are copied except four excluded names, compared ignoring case.
            for (ConfigFile.Entry e : headers) {
                if (!StringDecryptor.decrypt("").equalsIgnoreCase(e.name)
                        && !StringDecryptor.decrypt("").equalsIgnoreCase(e.name)
                        && !StringDecryptor.decrypt("").equalsIgnoreCase(e.name)
                        && !StringDecryptor.decrypt("").equalsIgnoreCase(e.name)) {
                    headerMap.put(e.name, e.value);
                }
            }
        }

        // The Range header is added only when getRangeHeader returns a value for this offset and
        // length.
        String rangeVal = CacheUtils.getRangeHeader(offset, needed);
        if (rangeVal != null) {
            headerMap.put(StringDecryptor.decrypt(""), rangeVal);
        }
        if (RequestManager.verbose) {
            headerMap.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        CacheManager mgr = CacheManager.getInstance();
        ProxyServer proxyServer = ProxyServer.getInstance();
        boolean reqLevel = (requestConfig == null);
        Placeholder ph = reqLevel ? mgr.getPrimaryConfig() : proxyServer.getPrimary();
        Placeholder phr = reqLevel ? mgr.getSecondaryConfig() : proxyServer.getSecondary();
        if (ph != null || phr != null) {
            if (ph != null) {
                throw new NullPointerException();
            }
            if (phr != null) {
                throw new NullPointerException();
            }
        }
        httpRequest.headers = headerMap;
        // A pending cancel request is consumed here: the flag resets and null is returned without
        // sending, so callers must handle a null response.
        if (cancelRequested) {
            cancelRequested = false;
            return null;
        }
        return caller.execute(httpRequest);
    }

    public void cancel() {
        // Compare-and-set from 0 means cancel and markFinished exclude each other: whichever runs
        // first wins and the other has no effect.
        state.compareAndSet(0, 1);
    }

    protected void updateProgress(final int total, final int current) {
        if (total <= 0 || current < 0) {
            return;
        }
        int mode = RequestManager.retryCount;
        int networkType = getNetworkType();
        // Reports only when RequestManager.retryCount is 1, or when it is 2 and the network type
        // is 1.
        boolean shouldReport = (mode == 1) || (mode == 2 && networkType == 1);
        if (!shouldReport) {
            return;
        }
        // For example, current 512 of total 2048 gives 25; values past total are capped at 100.
        int percent = (int) (current / (float) total * 100f);
        if (percent > 100) {
            percent = 100;
        }
        synchronized (this) {
            // Only strictly higher percentages pass, so a repeated 25 is dropped and progress
            // never moves backwards.
            if (percent <= lastProgress) {
                return;
            }
            lastProgress = percent;
        }
        CacheUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressCallback cb = progressListener;
                if (cb != null) {
                    // lastProgress is read when the runnable runs, so it may already hold a later
                    // percentage than the one that posted it.
                    cb.onProgress(requestInfo, lastProgress);
                }
            }
        });
    }

    int getType() {
        // Both getType and getNetworkType fall back to 0 when no requestConfig is set.
        return (requestConfig != null) ? requestConfig.settings.mode : 0;
    }

    public boolean isCancelled() {
        return state.get() == 1;
    }

    protected void markFinished() {
        state.compareAndSet(0, 2);
    }

    public boolean isFinished() {
        return state.get() == 2;
    }

    protected void checkCancelled() throws CancelException {
        if (isCancelled()) {
            throw new CancelException();
        }
    }

    protected int getNetworkType() {
        return (requestConfig != null)
                ? requestConfig.settings.type
                : 0;
    }

    protected boolean isWifi() {
        return (getNetworkType() == 1);
    }

    protected void onError(Boolean level, String msg, Throwable err) {
    }
}
