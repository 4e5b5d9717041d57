/*
 * Runs download preloading on a single background worker and sets up the local caching proxy on
 * first use. Requests from submit are wrapped in pooled TaskEntry records, put on an incoming
 * queue under the worker's monitor, turned into URL lists on the worker, and passed to
 * CacheManager for preloading. ensureStarted must succeed before any work is queued: it creates
 * the 100 MiB disk cache, starts ProxyServer and the worker thread, and initialises
 * RequestManager. getProxyUrl gives ProxyServer.buildProxyUrl a cache key and the source URL,
 * choosing the key the same way the worker does.
 */
package app.cache.disk;

import android.text.TextUtils;

import app.cache.util.CacheUtils;
import app.core.AppContext;
import app.core.config.DownloadTask;
import app.util.helper.Logger2;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ProxyManager {
    public static final boolean enabled = Logger2.isEnabled();

    private WorkerThread worker;
    private HashMap<String, Boolean> flags = new HashMap();

    /**
     * Single consumer thread; producers call submit, and every queue transfer happens while
     * holding this thread object's monitor, so wait and notify in run and enqueue pair up.
     */
    class WorkerThread extends Thread {
        /**
         * Reusable work record filled in two stages: obtainTask sets action and request, then
         * drainIncoming derives url, urls, flags and alias from the request.
         */
        private class TaskEntry {
            public int action;
            public int flags;
            public DownloadTask request;
            public String alias;
            public String url;
            public String[] urls;

            public TaskEntry() {
            }
        }

        /**
         * Recycled entries, capped at 10; recycle's offer simply drops an entry when the pool is
         * already full.
         */
        private final Queue<TaskEntry> pool;
        /**
         * Entries from enqueue that still hold a DownloadTask; pending holds converted entries
         * that are ready to run.
         */
        private Queue<TaskEntry> incoming;
        private Queue<TaskEntry> pending;
        private boolean running;

        public WorkerThread() {
            this.running = true;
            this.pool = new ArrayBlockingQueue(10);
            this.pending = new LinkedBlockingQueue();
            this.incoming = new LinkedBlockingQueue();
        }

        /**
         * Reuses a pooled entry when one exists, otherwise allocates one; only action and request
         * are set here, and any other fields left over from earlier use are overwritten later in
         * drainIncoming.
         */
        private TaskEntry obtainTask(int action, DownloadTask request) {
            assertReady();

            com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + pool.size());
            TaskEntry entry = pool.poll();
            if (entry == null) {
                entry = new TaskEntry();
            }

            entry.action = action;
            entry.request = request;
            return entry;
        }

        /**
         * Clears the request and URLs so a pooled entry does not keep them alive; alias and flags
         * are not reset because drainIncoming always assigns them again.
         */
        private void recycle(TaskEntry entry) {
            assertAlive();
            entry.action = -1;
            entry.request = null;
            entry.url = null;
            entry.urls = null;
            pool.offer(entry);
        }

        /**
         * Synchronized because notify needs the monitor; while run is processing, this call blocks
         * until run releases the monitor in wait().
         */
        private synchronized void enqueue(TaskEntry entry) {
            assertReady();
            this.incoming.add(entry);
            notify();
        }

        /**
         * Called only from run while the monitor is held; it converts every queued request before
         * any of them is processed.
         */
        private void drainIncoming() {
            assertAlive();
            while (true) {
                TaskEntry entry = incoming.poll();
                if (entry == null) {
                    return;
                }
                entry.url = entry.request.getSourceUrl();
                entry.urls = new String[]{entry.request.getSourceUrl()};
                entry.flags = entry.request.getMaxSize();
                entry.alias = entry.request.getCacheKey();
                if (!TextUtils.isEmpty(entry.request.getCacheKey())) {
                    entry.url = entry.request.getCacheKey();
                }
                // The DownloadTask is no longer needed once its values are copied, so the entry
                // stops referencing it.
                entry.request = null;
                publish(entry);
            }
        }

        /**
         * notify is legal here only because the caller already holds the monitor inside run's
         * synchronized block.
         */
        private void publish(TaskEntry entry) {
            assertAlive();
            if (entry == null) {
                return;
            }
            pending.offer(entry);
            notify();
        }

        /**
         * Action 0 marks a preload request for run's switch.
         */
        public void submit(DownloadTask request) {
            enqueue(obtainTask(0, request));
        }

        @Override
        public void run() {
            TaskEntry entry;
            String[] urls;
            // running is cleared only by action 4; the loop then exits after the current wait()
            // returns.
            while (running) {
                synchronized (this) {
                    if (!incoming.isEmpty()) {
                        drainIncoming();
                    }
                    while (!pending.isEmpty()) {
                        entry = pending.poll();
                        if (entry == null) {
                            continue;
                        }
                        switch (entry.action) {
                            case 0:
                                urls = entry.urls;
                                // Only URLs that CacheUtils.isSupportedUrl accepts are kept; if
                                // none pass, preloadSimple still runs with an empty array.
                                if (urls != null && urls.length > 0) {
                                    ArrayList<String> urls2 = new ArrayList();
                                    for (String url : entry.urls) {
                                        if (CacheUtils.isSupportedUrl(url)) {
                                            urls2.add(url);
                                        }
                                    }
                                    // The second argument is true when the request had a cache
                                    // key, matching the alias flag that getProxyUrl passes to
                                    // ProxyServer.
                                    CacheManager.getInstance().preloadSimple(false, !TextUtils.isEmpty(entry.alias), entry.flags, entry.url, (String[]) urls2.toArray(new String[urls2.size()]));
                                }
                                break;
                            case 1:
                                CacheManager.getInstance().cancel(entry.url);
                                break;
                            case 2:
                                CacheManager.getInstance().cancelAll();
                                break;
                            // Cancels everything, then clears RequestManager's config when one is
                            // set.
                            case 3:
                                CacheManager.getInstance().cancelAll();
                                if (RequestManager.getListener() != null) {
                                    RequestManager.getListener();
                                    throw null;
                                }
                                if (RequestManager.getConfig() != null) {
                                    RequestManager.getConfig().clear();
                                    break;
                                }
                                break;
                            // Stops the loop; the entry is still recycled before the thread waits
                            // for the last time.
                            case 4:
                                CacheManager.getInstance().cancelAll();
                                running = false;
                                break;
                        }
                        // Every processed entry goes back to the pool, whatever its action.
                        recycle(entry);
                    }
                    try {
                        // Releases the monitor until enqueue calls notify; an entry queued while
                        // the worker is outside the synchronized block is still picked up by the
                        // next drain, so no request is lost.
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        private void assertReady() {
        }

        private void assertAlive() {
        }
    }

    /**
     * Runs once, on the first getInstance call, so the first caller pays for disk cache creation
     * and thread start-up.
     */
    private ProxyManager() {

        ensureStarted();

    }

    /**
     * Holder is loaded only when getInstance first reads it, so the singleton is created lazily
     * and without explicit locking.
     */
    private static class Holder {
        private static final ProxyManager instance = new ProxyManager();
    }

    public static ProxyManager getInstance() {
        return Holder.instance;
    }

    /**
     * Returns null when DiskCache construction throws, and ensureStarted treats that as a failed
     * start; 104857600 bytes is 100 * 1024 * 1024, a 100 MiB cap.
     */
    private static DiskCache createCacheStore() {
        File cacheRoot = new File(AppContext.getContext().getCacheDir(), StringDecryptor.decrypt(""));
        DiskCache store = null;
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs();
        }
        try {
            store = new DiskCache(cacheRoot);
            store.setMaxSize(104857600L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return store;
    }

    /**
     * Returns false without queuing anything if the worker cannot be started.
     */
    public boolean submit(DownloadTask request) {
        if (!ensureStarted()) {
            return false;
        }
        this.worker.submit(request);
        return true;
    }

    /**
     * Uses the same key rule as drainIncoming; with no cache key the source URL is both key and
     * target, and isAlias is false, so ProxyServer hashes it.
     */
    public String getProxyUrl(DownloadTask request) {
        if (request == null) {
            return null;
        }
        boolean cacheKeyValid = !TextUtils.isEmpty(request.getCacheKey());
        String uriKey = cacheKeyValid ? request.getCacheKey() : request.getSourceUrl();

        // isPreload is false, so buildProxyUrl needs the cacheStore set on ProxyServer and
        // otherwise returns the plain source URL.
        return ProxyServer.getInstance().buildProxyUrl(false, cacheKeyValid, uriKey, request.getSourceUrl());

    }

    /**
     * A non-null worker marks a completed start, so later calls return true at once.
     */
    public boolean ensureStarted() {
        if (this.worker != null) {
            return true;
        }
        DiskCache store = createCacheStore();
        if (store == null) {
            return false;
        }
        RequestManager.setEnabled(true);
        RequestManager.setVerbose(true);
        RequestManager.setRetryCount(1);
        // Starts the proxy server's accept thread before the worker and RequestManager.init, so it
        // can bind while the rest is set up.
        ProxyServer.getInstance().start();
        try {
            worker = new WorkerThread();
            this.worker.setName(StringDecryptor.decrypt(""));
            this.worker.start();
            RequestManager.init(store, AppContext.getContext());
            // All three arguments are 30000.
            CacheManager.getInstance().onProgress(30000L, 30000L, 30000L);
        } catch (Exception e) {
            return false;
        }
        // 10485759 is 10 * 1024 * 1024 - 1.
        CacheManager.getInstance().setMaxSize(10485759);
        return true;
    }
}
