/*
 * Runs a local proxy server that accepts client connections and gives each to a
 * SocketCacheHandler, and builds the URLs that send clients to it. start launches one accept
 * thread; it binds an ephemeral port, installs ForcedProxySelector for that host and port, proves
 * the socket works with a self-ping, then moves state from 0 to 1 and accepts until stopped.
 * Handlers report start and finish through taskListener, which keeps per-type sets in tasks;
 * shutdown moves state to 2 and cancels them. buildProxyUrl falls back to the first original URL
 * whenever the server is not running or its stores are not set.
 */
package app.cache.disk;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import app.cache.util.CacheUtils;
import app.util.helper.DigestUtil;
import app.util.helper.Logger2;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton manager for the local proxy server.
 * Binds a server socket on the loopback host, hands accepted client sockets to
 * {@link SocketCacheHandler} workers, and exposes a helper API to build proxied URLs.
 */

public class ProxyServer {
    /**
     * errorCount must exceed this value, so the loop gives up on the fourth failed accept.
     */
    private static final int MAX_ACCEPT_FAILURES = 3;
    /**
     * State values: 0 before the self-ping passes, 1 while accepting, 2 after shutdown;
     * transitions only move forward through compareAndSet.
     */
    private static final int STATE_RUNNING = 1;
    private static final int WORKER_COUNTS = 2;
    private static volatile ProxyServer instance;

    private final AtomicInteger state = new AtomicInteger(0);
    private volatile ServerSocket serverSocket;
    private volatile int port;
    /**
     * Guards start so that only one accept thread is ever created.
     */
    private final AtomicBoolean started;

    private volatile DiskCache cacheStore;// 文件读写disk cache
    private volatile CacheStore source;
    private volatile Listener fallbackCache;
    private volatile Placeholder primary;
    private volatile Placeholder secondary;
    /**
     * Running handlers grouped by getType(), with keys 0 and 1; every access synchronizes on this
     * object.
     */
    private final SparseArray<Set<SocketCacheHandler>> tasks = new SparseArray<>(WORKER_COUNTS);
    /**
     * Holds the server's whole lifecycle: bind, self-check, accept loop, and shutdown when the
     * loop ends.
     */
    private final Runnable acceptLoop;
    private final SocketCacheHandler.SocketCacheListener taskListener;


    private ProxyServer() {
        tasks.put(0, new HashSet<>());
        tasks.put(1, new HashSet<>());

        // Handlers of a type other than 0 or 1 find no set and are not tracked.
        taskListener = new SocketCacheHandler.SocketCacheListener() {
            @Override
            public void onStart(SocketCacheHandler request) {//添加handler到tasks set
                synchronized (tasks) {
                    Set<SocketCacheHandler> requestSet = tasks.get(request.getType());
                    if (requestSet != null) {
                        requestSet.add(request);
                    }
                }
            }

            @Override
            public void onFinish(SocketCacheHandler request) {//移除tasks set中对应handler
                if (RequestManager.debug) {
                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + request);
                }
                int type = request.getType();
                synchronized (tasks) {
                    Set<SocketCacheHandler> requestSet = tasks.get(type);
                    if (requestSet != null) {
                        requestSet.remove(request);
                    }
                }
            }
        };


        started = new AtomicBoolean();
        this.acceptLoop = new Runnable() {
            @Override
            public void run() {
                try {
                    // Port 0 lets the OS choose a free port, and 50 is the backlog of pending
                    // connections.
                    serverSocket = new ServerSocket(0, 50, InetAddress.getByName(getHost()));//绑定本地任意可用端口
                } catch (IOException e) {
                    if (RequestManager.debug) {
                        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + Log.getStackTraceString(e));
                    }
                    logError(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                    shutdown();
                    return;
                }
                port = serverSocket.getLocalPort();
                if (port == -1) {
                    logError(StringDecryptor.decrypt(""), "");
                    shutdown();
                    return;
                }
                // Runs before the self-ping, once the real port is known.
                ForcedProxySelector.install(getHost(), port);
                // pingServer has already called shutdown on failure, so this thread just ends.
                if (!pingServer()) {
                    return;
                }

                Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), state);
                // Fails if shutdown already moved state to 2, so no accept loop starts after a
                // stop.
                if (!state.compareAndSet(0, 1)) {
                    return;
                }
                Logger2.verboseInfo(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), state);
                if (RequestManager.debug) {
                    Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                int errorCount = 0;
                try {
                    // shutdown changes state from another thread, ending the loop on its next
                    // check.
                    while (state.get() == STATE_RUNNING) {//accept socket, 然后创建 SocketCacheHandler
                        Socket socket;
                        try {
                            socket = serverSocket.accept();
                        } catch (IOException e) {
                            e.printStackTrace();
                            logError(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                            // The count is never reset after a successful accept, so failures add
                            // up over the server's lifetime.
                            errorCount++;
                            if (errorCount > MAX_ACCEPT_FAILURES) {
                                break;
                            }
                            continue;
                        }
                        // Reads the volatile field once so the null check and the builder use the
                        // same store.
                        CacheStore currentSource = source;
                        if (currentSource != null) {
                            final SocketCacheHandler handler = new SocketCacheHandler
                                    .HandlerBuilder().setRequest(currentSource)
                                    .setSocket(socket).setListener(taskListener).build();
                            com.bytedance.sdk.component.f.g task = new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt(""),
                                    10) {
                                @Override
                                public void run() {
                                    handler.run();
                                }
                            };
                            com.bytedance.sdk.component.f.e.a().execute(task);
                        } else {
                            // With no source set yet, a connection cannot be served and is closed
                            // at once.
                            CacheUtils.closeSocket(socket);
                        }
                    }
                } catch (Throwable e) {
                    String err = Log.getStackTraceString(e);
                    Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + err);
                    logError(StringDecryptor.decrypt(""), err);
                }
                if (RequestManager.debug) {
                    Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                // Reached after the loop ends for any reason, so the socket and handlers are
                // released.
                shutdown();
            }
        };
    }

    /**
     * Double-checked locking; instance is volatile, so a thread never sees a partly built object.
     */
    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    private void shutdown() {//关闭serverSocket、cancel任务
        // Only the first caller wins a compareAndSet, so the close and cancel run once, whether
        // shutdown comes before or after the server reached running.
        if (state.compareAndSet(1, 2) || state.compareAndSet(0, 2)) {
            CacheUtils.closeServerSocket(serverSocket);
            closeAllTasks();
        }
    }

    /**
     * Copies and clears the sets under the lock, then cancels outside it, so the lock is held only
     * for the copy.
     */
    private void closeAllTasks() {
        ArrayList<SocketCacheHandler> requests = new ArrayList<>();
        synchronized (tasks) {
            int len = tasks.size();
            for (int i = 0; i < len; i++) {
                Set<SocketCacheHandler> requestSet = tasks.get(tasks.keyAt(i));
                if (requestSet != null) {
                    requests.addAll(requestSet);
                    requestSet.clear();
                }
            }
        }
        Iterator<SocketCacheHandler> it = requests.iterator();
        while (it.hasNext()) {
            SocketCacheHandler request = it.next();
            request.cancel();
        }
    }

    /**
     * Runs on the accept thread before the accept loop starts, so this is the only place the ping
     * connection can be accepted.
     */
    private boolean pingServer() {// 自检：PingTask 连接本地端口并等待回复
        PingTask pingTask = new PingTask(getHost(), port);
        FutureTask futureTask = new com.bytedance.sdk.component.f.f<>(pingTask, 5, 1);
        com.bytedance.sdk.component.f.e.a().submit(futureTask);
        // the ping connection is accepted and answered on this thread
        answerPing();
        try {
            // get() blocks until PingTask finishes; because answerPing has already returned, the
            // client is not left waiting.
            if (((Boolean) futureTask.get()).booleanValue()) {
                Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                if (RequestManager.debug) {
                    Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
                return true;
            }
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            logError(StringDecryptor.decrypt(""), "");
            shutdown();
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            logError(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
            shutdown();
            return false;
        }
    }


    /**
     * Client side of the self-check: connects to the server, sends the request line, and returns
     * true only if the reply line matches; any exception counts as failure.
     */
    private static final class PingTask implements Callable<Boolean> {
        private final String host;
        private final int port;

        public Boolean ping() {
            Socket socket = null;
            BufferedReader reader;
            OutputStream outputStream;
            try {
                Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                socket = new Socket(this.host, this.port);
                // A 2000 ms read timeout stops the client from blocking forever if no reply comes.
                socket.setSoTimeout(2000);
                boolean z = false;
                outputStream = socket.getOutputStream();
                outputStream.write(StringDecryptor.decrypt("").getBytes(CacheUtils.charset));
                outputStream.flush();
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                String ping = reader.readLine();
                if (StringDecryptor.decrypt("").equals(ping)) {
                    z = true;
                }
                Boolean valueOf = z;
                return valueOf;
            } catch (Throwable e) {
                e.printStackTrace();
                Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + e.getMessage());
                ProxyServer.logError(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
                return false;
            } finally {
                CacheUtils.closeSocket(socket);
            }
        }

        PingTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public Boolean call() throws Exception {
            return this.ping();
        }
    }

    /**
     * Accepts a single connection, replies only if the line read matches the expected request, and
     * always closes the socket; the accept has no timeout and waits until a connection arrives.
     */
    private void answerPing() {// 回复ping
        Socket socket = null;
        try {
            // accept the connection opened by PingTask
            socket = serverSocket.accept();
            socket.setSoTimeout(2000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line = reader.readLine();
            if (StringDecryptor.decrypt("").equals(line)) {
                OutputStream out = socket.getOutputStream();
                out.write(StringDecryptor.decrypt("").getBytes(CacheUtils.charset));
                out.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            logError(StringDecryptor.decrypt(""), Log.getStackTraceString(e));
        } finally {
            CacheUtils.closeSocket(socket);
        }
        Logger2.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Decodes on every call with Base64 flag 0, the default mode, so all callers get the same host
     * string.
     */
    private String getHost() {
        String host = new String(Base64.decode(StringDecryptor.decrypt("").getBytes(), 0));
        return host;
    }

    /**
     * Returns null only when no URLs are given; every other failure returns urls[0], so callers
     * can still load the original resource.
     */
    public String buildProxyUrl(boolean isPreload, boolean isAlias, String key, String... urls) {
        if (urls == null || urls.length == 0) {
            logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return null;
        } else if (TextUtils.isEmpty(key)) {
            logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return urls[0];   //默认没有key 时候，直接返回
        } else if (source == null) {
            logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return urls[0];
        } else if ((isPreload ? fallbackCache : cacheStore) == null) {
            logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return urls[0];
        } else {
            // A URL is built only while the accept loop is running, since the port would not
            // answer otherwise.
            int state = this.state.get();
            if (state != STATE_RUNNING) {
                logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + state);
                return urls[0];   //默认状态不对时候，直接返回
            }
            List<String> workUrls = CacheUtils.filterUrls(urls);
            if (workUrls != null) {
                // An alias key is used as is; any other key is passed through DigestUtil.hash
                // first.
                String query = ConfigFile.buildQuery(key, isAlias ? key : DigestUtil.hash(key), workUrls);
                if (query == null) {
                    logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return urls[0];
                } else {
                    String url;
                    // The preload form adds a "1" segment between the port and the query; both
                    // forms start with the host and port from bind.
                    if (isPreload) {
                        url = StringDecryptor.decrypt("") + getHost() + StringDecryptor.decrypt("") + port
                                + StringDecryptor.decrypt("") + "1" + StringDecryptor.decrypt("") + query;
                    } else {
                        url = StringDecryptor.decrypt("") + getHost() + StringDecryptor.decrypt("") + port
                                + StringDecryptor.decrypt("") + query;
                    }
                    // Only the first match of the pattern is removed from the finished URL.
                    return url.replaceFirst(StringDecryptor.decrypt(""), "");
                }
            } else {
                logError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return urls[0];
            }
        }
    }

    //设置disk cache、source
    void setCacheStore(DiskCache cacheStore) {
        this.cacheStore = cacheStore;
    }

    void setSource(CacheStore source) {
        this.source = source;
    }

    private static void logError(String tag, String content) {
    }

    /**
     * Returns at once; the port becomes usable only after the accept thread has bound and passed
     * the self-ping.
     */
    public void start() {
        if (this.started.compareAndSet(false, true)) {
            Thread thread = new Thread(this.acceptLoop);
            thread.setName(StringDecryptor.decrypt(""));
            thread.start();
        }
    }

    /**
     * True when a running handler of this type has an extraTag equal to url; a null url or an
     * untracked type gives false.
     */
    boolean hasTask(int type, String url) {
        if (url == null) {
            return false;
        }
        synchronized (tasks) {
            Set<SocketCacheHandler> requestSet = tasks.get(type);
            if (requestSet == null) {
                return false;
            }
            Iterator<SocketCacheHandler> it = requestSet.iterator();
            while (it.hasNext()) {
                SocketCacheHandler request = it.next();
                // Equivalent to request != null and url.equals(request.extraTag).
                if (!(request == null || !url.equals(request.extraTag))) {
                    return true;
                }
            }
            return false;
        }
    }

    Placeholder getPrimary() {
        return this.primary;
    }

    Placeholder getSecondary() {
        return this.secondary;
    }
}
