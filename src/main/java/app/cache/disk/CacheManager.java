/*
 * Runs background preload downloads into a disk cache and cancels them as the key in use changes.
 * preload turns a URL into a cache key, skips work that is already cached, running in the proxy,
 * or already queued, then builds a DownloadTask2, records it in taskMap by storage type and hands
 * it to a small thread pool. applyCurrentState records the key in use and, depending on
 * RequestManager.retryCount, cancels some or all preload tasks; in mode 3 their requests are
 * parked in pendingRequests and replayed once the key is cleared to null. The task listener
 * removes finished tasks from taskMap, and taskMap and pendingRequests are each guarded by their
 * own monitor.
 */
package app.cache.disk;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.beldetec.vpn.StringDecryptor;

import app.cache.util.CacheUtils;
import app.util.helper.DigestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheManager {

    // 唯一的单例
    private static volatile CacheManager instance;

    /**
     * Work queue shared with executor; its offer can refuse a task so that the pool starts a new
     * thread instead of queuing, and accepted tasks go to the head of the deque.
     */
    private final TaskQueue<Runnable> taskQueue;
    private final ExecutorService executor;

    // 内部缓存存储
    private volatile DiskCache internalStorage;
    // 外部缓存存储
    private volatile DiskCache externalStorage;

    /**
     * Handed to every DownloadTask2 through setStorage, while the DiskCache goes through
     * setHandler; preload does nothing while this or the chosen storage is null.
     */
    private volatile CacheStore listener;

    //一次下载的文件的最大的值
    private volatile int maxSize;

    // 当前正在使用的缓存key
    private volatile String currentKey;
    //当前是否是外部缓存
    private volatile boolean currentIsExternal;

    private volatile Placeholder primaryConfig;
    private volatile Placeholder secondaryConfig;

    // 下载中的任务，按存储类型分为两组
    private final SparseArray<Map<String, DownloadTask2>> taskMap;

    // 模式3下被暂停的预缓存请求
    private final HashSet<PendingRequest> pendingRequests;

    private CacheManager() {
        // Byte limit compared against file.length() in preload; 163840 is 160 × 1024.
        this.maxSize = 163840;

        // Capacity 2 covers the two storage types, keyed 0 and 1 below.
        this.taskMap = new SparseArray<>(2);
        this.pendingRequests = new HashSet<>();

        this.taskQueue = new TaskQueue<>();
        this.executor = createExecutor(taskQueue);
        // Must run before any task is submitted, because TaskQueue.offer reads the executor
        // without a null check; setExecutor also refuses a second call.
        this.taskQueue.setExecutor((ThreadPoolExecutor) executor);

        // 两种存储类型各一个任务表
        this.taskMap.put(0, new HashMap<>());
        // preload indexes this array with external ? 1 : 0, while cancelTask and applyCurrentState
        // index it with StorageType.of(external).
        this.taskMap.put(1, new HashMap<>());
    }

    /**
     * Sizes the pool from CacheUtils.getCoreCount clamped to 1..4, e.g. 8 cores give 4 threads and
     * a reported 0 gives 1.
     */
    private static ExecutorService createExecutor(TaskQueue<Runnable> taskQueue) {
        int max = CacheUtils.getCoreCount();
        if (max < 1) {
            max = 1;
        }
        if (max > 4) {
            max = 4;
        }

        // Core size 0 with a 60 second keep-alive lets every idle thread exit; growth up to max
        // comes from TaskQueue.offer returning false while all threads are busy.
        return new ThreadPoolExecutor(0, max, 60L, TimeUnit.SECONDS,
                taskQueue,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r) {
                            @Override
                            public void run() {
                                try {
                                    // Set from inside the new thread because setThreadPriority
                                    // applies to the calling thread; a failure is printed and the
                                    // task still runs.
                                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                super.run();
                            }
                        };
                        t.setName(StringDecryptor.decrypt("") + t.getId());
                        // Daemon threads do not keep the process alive on their own.
                        t.setDaemon(true);

                        if (RequestManager.debug) {
                            Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + t.getName());
                        }

                        return t;
                    }
                },
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        try {
                            // A rejected task is pushed onto the head of the unbounded deque
                            // instead of being dropped, so an existing worker picks it up next.
                            taskQueue.offerFirst(r);

                            if (RequestManager.debug) {
                                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 获取 CacheManager 对象 */
    public static CacheManager getInstance() {
        // Double-checked locking; the field is volatile so a thread skipping the lock still sees a
        // fully built instance.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /** 获取 当前的配置文件的对象 */
    Placeholder getPrimaryConfig() {
        return primaryConfig;
    }

    /**
     * 设置一次下载文件的最大的值
     *
     * @param size 数值大于0
     */
    public void setMaxSize(int size) {
        // Zero or negative sizes are ignored and the previous limit stays, though the call is
        // still logged.
        if (size > 0) {
            maxSize = size;
        }

        if (RequestManager.debug) {
            Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + size);
        }
    }

    /**
     * 取消任务
     *
     * @param rawOrEncryptKey key
     */
    public void cancel(String rawOrEncryptKey) {
        // Always looks in internal storage and always hashes the argument with DigestUtil.hash
        // before the lookup.
        this.cancelTask(false, false, rawOrEncryptKey);
    }

    void setInternalStorage(DiskCache storage) {
        this.internalStorage = storage;
    }

    void setListener(CacheStore listener) {
        this.listener = listener;
    }

    /**
     * 保存当前key以及是否是外部存储
     *
     * @param isExternal    是否外部存储
     * @param encryptKey    生成的key
     */
    void applyCurrentState(boolean isExternal, String encryptKey) {
        // Both fields are volatile because preload reads them without any lock shared with this
        // method.
        this.currentKey = encryptKey;
        this.currentIsExternal = isExternal;

        if (RequestManager.debug) {
            Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + encryptKey);
        }

        //没有正在使用的key时，恢复被暂停的预缓存
        if (encryptKey == null) {

            HashSet<PendingRequest> set = null;

            // The set is copied and cleared under the lock, then replayed outside it; replaying
            // straight from pendingRequests would modify the set during iteration.
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    set = new HashSet<>(pendingRequests);
                    pendingRequests.clear();
                }
            }

            if (set != null) {
                for (PendingRequest s : set) {
                    // currentKey is already null here, so preload will not park these again;
                    // maxBytes was resolved before the request was stored, so the default limit is
                    // never applied twice.
                    this.preload(s.external, s.hashed, s.maxBytes, s.url, s.headers, s.urls);
                    if (RequestManager.debug) {
                        Log.i(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + s.url);
                    }
                }
            }
        } else {
            // retryCount works as a mode: 3 cancels every preload and parks it, 2 cancels every
            // preload and drops it, 1 cancels only the task for this key, and any other value
            // leaves tasks running.
            int mode = RequestManager.retryCount;
            if (mode == 3 || mode == 2) {
                //取消所有预缓存

                HashSet<DownloadTask2> set = null;

                // Tasks are gathered and the maps cleared under the lock, then cancelled after it
                // is released, so the lock is held only for the map work.
                synchronized (taskMap) {
                    SparseArray<Map<String, DownloadTask2>> map = taskMap;

                    for (int i = 0, c = map.size(); i < c; i++) {
                        Map<String, DownloadTask2> tmp = map.get(map.keyAt(i));
                        if (tmp != null) {
                            Collection<DownloadTask2> values = tmp.values();
                            if (values != null && !values.isEmpty()) {
                                if (set == null) {
                                    set = new HashSet<>();
                                }
                                set.addAll(values);
                            }

                            tmp.clear();
                        }
                    }
                }

                if (set != null && !set.isEmpty()) {
                    for (DownloadTask2 t : set) {
                        t.cancel();
                        if (RequestManager.debug) {
                            Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + ((DownloadTask2) t).requestUrl);
                        }
                    }

                    //缓存该次请求
                    if (mode == 3) {
                        synchronized (pendingRequests) {
                            for (DownloadTask2 t : set) {
                                // The tag is the PendingRequest attached in preload; tasks without
                                // one are skipped, and equal requests collapse into one entry of
                                // the set.
                                PendingRequest s = (PendingRequest) t.tag;
                                if (s != null) {
                                    pendingRequests.add(s);
                                }
                            }
                        }
                    }
                }
            } else if (mode == 1) {
                //只取消与当前key相同的预缓存
                DownloadTask2 t;
                synchronized (taskMap) {
                    // Only the same storage type is searched, e.g. key K playing from external
                    // storage cancels the external task for K but leaves an internal one running.
                    Map<String, DownloadTask2> map = taskMap.get(StorageType.of(isExternal));
                    t = (map == null ? null : map.remove(encryptKey));
                }

                if (t != null) {
                    t.cancel();
                }
            }
        }
    }

    // 预缓存逻辑部分

    /**
     * 预缓存
     *
     * @param external      是否外部存储
     * @param urlEncrypted  url 是否加密
     * @param maxSize       最大缓存文件大小， 为负数或者0， 表示最大值为该类内部变量maxSize
     * @param url           待缓存的url
     * @param cacheKeys     该url绑定的几个url名称
     */
    public void preload(boolean external, boolean urlEncrypted, int maxSize, String url, Map<String, String> header,
                        String... cacheKeys) {
        // The URL itself is the key when urlEncrypted is true; otherwise it is replaced by its
        // DigestUtil.hash below.
        String encryptKey = url;
        if (RequestManager.debug) {
            Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }

        DiskCache storage = external ? externalStorage : internalStorage;
        CacheStore listener = this.listener;

        //检查存储 以及存储监听器
        if (storage == null || listener == null) {
            if (RequestManager.debug) {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
            return;
        }

        //检查 对应的播放URL 以及缓存的URL
        if (TextUtils.isEmpty(url) || cacheKeys == null || cacheKeys.length <= 0) {
            return;
        }

        // Example: passing 0 uses the instance limit, 163840 by default.
        if (maxSize <= 0) {
            maxSize = this.maxSize;
        }

        if (!urlEncrypted) {
            encryptKey = DigestUtil.hash(url);
        }

        //取文件的长度
        File file = storage.peekFile(encryptKey);
        // A file already holding at least maxSize bytes needs no preload; a missing or shorter
        // file goes on.
        if (file != null && file.length() >= maxSize) {
            if (RequestManager.debug) {
                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + file.length() + StringDecryptor.decrypt("") + maxSize);
            }
            return;
        }

        //代理服务已有该key的任务时不再预缓存
        if (ProxyServer.getInstance().hasTask(StorageType.of(external), encryptKey)) {
            if (RequestManager.debug) {
                Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
            }
            return;
        }

        //生成当前的下载任务
        DownloadTask2 t;

        // Checking for an existing key and inserting the new task under the same lock stops two
        // callers from starting duplicate tasks for one key.
        synchronized (taskMap) {
            Map<String, DownloadTask2> map = taskMap.get(external ? 1 : 0);
            if (map.containsKey(encryptKey)) {
                // 已有同一key的任务
                return;
            }

            //新建一个预缓存请求
            PendingRequest request = new PendingRequest(external, urlEncrypted, maxSize, url, header, cacheKeys);

            // The volatile value is read once so every check below uses the same key.
            String currentKey = this.currentKey;
            if (currentKey != null) {
                int maxRetries = RequestManager.retryCount;
                // Mode 3 stores the request for replay by applyCurrentState(…, null) and starts
                // nothing; mode 2 drops it; mode 1 skips only a request for the key and storage in
                // use.
                if (maxRetries == 3) {
                    synchronized (pendingRequests) {
                        pendingRequests.add(request);
                    }
                    if (RequestManager.debug) {
                        Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url + StringDecryptor.decrypt(""));
                    }
                    return;
                } else if (maxRetries == 2) {
                    if (RequestManager.debug) {
                        Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
                    }
                    return;
                } else if (maxRetries == 1) {
                    if (currentIsExternal == external && currentKey.equals(encryptKey)) {
                        if (RequestManager.debug) {
                            Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url + StringDecryptor.decrypt(""));
                        }
                        return;
                    }
                }
            }

            // Header map is converted and filtered by CacheUtils, then copied into fresh Entry
            // objects with null entries left out; a null list leaves entryList null.
            List<ConfigFile.Entry> entries = CacheUtils.toHeaderList(header);
            entries = CacheUtils.filterHeaders(entries);

            List<ConfigFile.Entry> entryList = null;

            if (entries != null) {
                entryList = new ArrayList<>(entries.size());
                for (int i = 0, s = entries.size(); i < s; i++) {
                    ConfigFile.Entry entry = entries.get(i);
                    if (entry != null) {
                        entryList.add(new ConfigFile.Entry(entry.name, entry.value));
                    }
                }
            }


            // The key is the task's path, the filtered cacheKeys feed a RoundRobin policy,
            // taskListener removes the task from taskMap when it finishes, and the request tag
            // lets applyCurrentState park it again.
            t = new DownloadTask2.Builder()
                    .setHandler(storage)
                    .setStorage(listener)
                    .setUrl(url)
                    .setPath(encryptKey)
                    .setPolicy(new RoundRobin(CacheUtils.filterUrls(cacheKeys)))
                    .setHeaders(entryList)
                    .setSizeLimit(maxSize)
                    .setListener(taskListener)
                    .setTag(request)
                    .build();

            // Registered before the lock is released, so a concurrent preload for the same key
            // sees it and returns.
            map.put(encryptKey, t);
        }

        // Submitted after the lock is released; TaskQueue.offer decides between starting a thread
        // and queuing at the head.
        executor.execute(t);
    }

    /**
     * Same as preload with no extra request headers.
     */
    public void preloadSimple(boolean external, boolean urlEncrypted, int maxSize, String url, String... cacheKeys) {
        preload(external, urlEncrypted, maxSize, url, null, cacheKeys);
    }

    /**
     * 取消任务
     *
     * @param external      是否外部存储
     * @param urlEncrypted  url是否被加密
     * @param url           url
     */
    public void cancelTask(final boolean external, final boolean urlEncrypted, final String url) {
        // Null or empty input returns without scheduling anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Lookup and cancel run inside a task passed to CacheUtils.runTask; the key is the URL as
        // given when urlEncrypted is true, otherwise its hash.
        com.bytedance.sdk.component.f.g task = new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                DownloadTask2 t;

                synchronized (taskMap) {
                    int sdkType = StorageType.of(external);
                    Map<String, DownloadTask2> tasks = taskMap.get(sdkType);

                    if (tasks != null) {
                        t = tasks.remove(urlEncrypted ? url : DigestUtil.hash(url));
                    } else {
                        t = null;
                    }
                }
                if (t != null) {
                    t.cancel();
                }
            }
        };

        CacheUtils.runTask(task);
    }

    Placeholder getSecondaryConfig() {
        return secondaryConfig;
    }

    public synchronized void onProgress(long current, long total, long speed) {

    }

    /**
     * 取消所有任务
     */
    public void cancelAll() {
        // Both maps are emptied and taskQueue cleared under the taskMap lock, so queued tasks are
        // removed from the deque; the collected tasks are cancelled afterwards outside the lock.
        com.bytedance.sdk.component.f.g task = new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                List<DownloadTask2> tasks = new ArrayList<>();

                synchronized (taskMap) {
                    SparseArray<Map<String, DownloadTask2>> map = taskMap;
                    for (int i = 0, c = map.size(); i < c; i++) {
                        // This local holds one inner map and shadows the field of the same name
                        // inside the loop.
                        Map<String, DownloadTask2> taskMap = map.get(map.keyAt(i));
                        if (taskMap != null) {
                            tasks.addAll(taskMap.values());
                            taskMap.clear();
                        }
                    }
                    taskQueue.clear();
                }

                Iterator<DownloadTask2> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    DownloadTask2 t = iterator.next();
                    t.cancel();
                    if (RequestManager.debug) {
                        Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + t + StringDecryptor.decrypt(""));
                    }
                }
            }
        };

        CacheUtils.runTask(task);
    }

    /** 任务结束时从任务表中移除 */
    private final DownloadTask2.Listener taskListener = new DownloadTask2.Listener() {
        @Override
        public void onFinished(DownloadTask2 t) {
            // The task's own type picks the inner map, and the entry is removed by its extraTag.
            int type = t.getType();

            synchronized (taskMap) {
                Map<String, DownloadTask2> map = taskMap.get(type);
                if (map != null) {
                    map.remove(t.extraTag);
                }
            }

            if (RequestManager.debug) Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + t.extraTag);
        }
    };

    /** 预缓存请求对应的数据类 */
    private static final class PendingRequest {
        /**
         * Equality and hashing use external, hashed, maxBytes and url only, so two requests
         * differing only in headers or urls count as one in pendingRequests.
         */
        final boolean external;
        final boolean hashed;
        final int maxBytes;
        final String url;
        final Map<String, String> headers;
        final String[] urls;

        PendingRequest(boolean external, boolean hashed, int maxBytes, String url, Map<String, String> header, String[] cacheKeys) {
            this.external = external;
            this.hashed = hashed;
            this.maxBytes = maxBytes;
            this.url = url;
            this.headers = header;
            this.urls = cacheKeys;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            PendingRequest that = (PendingRequest) o;

            if (external != that.external) {
                return false;
            }
            if (hashed != that.hashed) {
                return false;
            }
            if (maxBytes != that.maxBytes) {
                return false;
            }
            return url.equals(that.url);
        }

        @Override
        public int hashCode() {
            // Combines the same fields equals compares with the usual 31 multiplier; url is
            // non-null because preload returns on an empty url before building a request.
            int result = (external ? 1 : 0);
            result = 31 * result + (hashed ? 1 : 0);
            result = 31 * result + (maxBytes);
            result = 31 * result + url.hashCode();
            return result;
        }
    }

    /** 线程池的任务队列 */
    private static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        /**
         * Set once through setExecutor; offer reads its pool counts to decide whether to queue.
         */
        private ThreadPoolExecutor executor;

        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    // A second assignment is refused, as is a null executor.
                    throw new IllegalStateException(StringDecryptor.decrypt(""));
                }

                if (executor == null) {
                    throw new NullPointerException(StringDecryptor.decrypt(""));
                }

                this.executor = executor;
            }
        }

        @Override
        public boolean offer(T t) {
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int activeCount = executor.getActiveCount();
                int maximumPoolSize = executor.getMaximumPoolSize();

                // Returning false while every thread is busy and the pool is below max makes
                // ThreadPoolExecutor add a worker, e.g. 2 of 4 threads both active gives false,
                // and an empty pool (0 active, 0 size) also gives false so the first task starts a
                // thread.
                if (activeCount >= poolSize && poolSize < maximumPoolSize) {
                    if (RequestManager.debug) {
                        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }

                    return false;
                }
            }

            // Accepted tasks go to the head, which is where workers take from, so the newest
            // preload runs before older queued ones.
            return offerFirst(t);
        }
    }

}
