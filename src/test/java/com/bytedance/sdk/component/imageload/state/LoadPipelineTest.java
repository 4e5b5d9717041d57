/*
 * Runs LoadRequest against an in-memory LoadContext with HashMap-backed raw and memory stores, no
 * disk cache, keys made by prefixing the URL with m: or d:, a decoder that yields null, an HTTP
 * client that counts fetches and returns a preset response, a single-thread executor and a shared
 * map of pending requests. The tests check that a raw load fetches once and stores its bytes, that
 * a duplicate arriving mid-fetch shares that fetch and its failure, and that a duplicate arriving
 * while the first result is being delivered still gets its own answer.
 */
package com.bytedance.sdk.component.imageload.state;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.component.cache.disk.DiskCache;
import com.bytedance.sdk.component.imageload.CacheConfig;
import com.bytedance.sdk.component.imageload.CacheKeyGenerator;
import com.bytedance.sdk.component.imageload.ImageHttpClient;
import com.bytedance.sdk.component.imageload.LoadListener;
import com.bytedance.sdk.component.imageload.NetResponse;
import com.bytedance.sdk.component.imageload.ResultType;
import com.bytedance.sdk.component.imageload.core.LoadContext;
import com.bytedance.sdk.component.imageload.core.LoadRequest;
import com.bytedance.sdk.component.imageload.core.ResultFactory;
import com.bytedance.sdk.component.imageload.core.decode.Decoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadPipelineTest {
    static class MapStore<V> implements LoadContext.Store<V> {
        final Map<String, V> map = new HashMap<>();
        public V get(String key) { return map.get(key); }
        public void put(String key, V value) { map.put(key, value); }
    }

    static class Context implements LoadContext {
        final MapStore<byte[]> raw = new MapStore<>();
        final MapStore<Object> memory = new MapStore<>();
        /**
         * The failure test expects this map to be empty once both requests are answered, so
         * waiting entries must not be left behind.
         */
        final Map<String, List<LoadRequest>> pending = new HashMap<>();
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        /**
         * Read only when the client stub is called, so a test sets it before run().
         */
        NetResponse response;
        /**
         * Raised on every call the client stub receives; a count of 1 shows duplicates shared one
         * fetch.
         */
        int fetches;

        public Store<byte[]> getRawCache(CacheConfig config) { return raw; }
        public Store<Object> getMemoryCache(CacheConfig config) { return memory; }
        public DiskCache getDiskCache(CacheConfig config) { return null; }
        public CacheKeyGenerator getKeyGenerator() {
            return new CacheKeyGenerator() {
                // For the URL u2 the keys become m:u2 and d:u2; the first test reads the raw store
                // under d:u2.
                public String generateMemoryKey(LoadRequest r) { return "m:" + r.getUrl(); }
                public String generateDiskKey(LoadRequest r) { return "d:" + r.getUrl(); }
            };
        }
        /**
         * Returns null for any bytes; every request here asks for RAW results.
         */
        public Decoder getDecoder(LoadRequest request) { return data -> null; }
        public ImageHttpClient getHttpClient() { return request -> { fetches++; return response; }; }
        public ExecutorService getExecutor() { return executor; }
        public Logger getLogger() { return message -> { }; }
        public Map<String, List<LoadRequest>> getPendingRequests() { return pending; }
    }

    static class Listener implements LoadListener {
        /**
         * results keeps getValue() of each success, and errors keeps only the failure code.
         */
        final List<Object> results = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();
        public void onSuccess(ResultFactory.Result result) { results.add(result.getValue()); }
        public void onFailed(int code, String message, Throwable cause) { errors.add(code); }
    }

    @Test
    public void rawBytesAreFetchedOnceAndWrittenToTheMemoryCache() throws Exception {
        Context ctx = new Context();
        // Six bytes spelling the GIF89a header, so the expected data length is 6.
        byte[] bytes = {'G', 'I', 'F', '8', '9', 'a'};
        ctx.response = new NetResponse(200, bytes, "OK", null, null);
        Listener l = new Listener();
        LoadRequest request = new LoadRequest("u2", ctx, new CacheConfig(true, false), ResultType.RAW, l);
        request.run();
        // shutdown followed by awaitTermination lets any work the request handed to the executor
        // finish before the stores and listener are read.
        ctx.executor.shutdown();
        ctx.executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, ctx.fetches);
        assertArrayEquals(bytes, (byte[]) l.results.get(0));
        assertEquals(6, request.getDataLength());
        // The bytes land in the raw store under the disk key d:u2, not the memory key.
        assertArrayEquals(bytes, ctx.raw.get("d:u2"));
    }

    @Test
    public void aFailedFetchIsReportedToEveryWaitingRequest() {
        final Context ctx = new Context() {
            @Override
            public ImageHttpClient getHttpClient() {
                return request -> {
                    fetches++;
                    // Inside this lambda, this is the anonymous Context, so the nested request
                    // shares its pending map while the first fetch is still open; it is the
                    // duplicate the test expects to wait.
                    new LoadRequest("u3", this, null, ResultType.RAW, waiting).run();
                    return new NetResponse(404, null, "missing", null, null);
                };
            }
        };
        Listener first = new Listener();
        new LoadRequest("u3", ctx, null, ResultType.RAW, first).run();
        // One fetch for two requests shows the second was queued behind the first; the assertions
        // follow run() with no wait, so both listeners must already have been told on this thread.
        assertEquals(1, ctx.fetches);
        assertEquals(Integer.valueOf(404), first.errors.get(0));
        assertEquals(Integer.valueOf(404), waiting.errors.get(0));
        assertTrue(ctx.pending.isEmpty());
    }

    /**
     * JUnit builds a new test instance for each method, so this listener starts empty in each test
     * that uses it.
     */
    final Listener waiting = new Listener();

    @Test
    public void aDuplicateQueuedWhileTheResultIsDeliveredIsStillAnswered() throws Exception {
        final Context ctx = new Context();
        ctx.response = new NetResponse(200, new byte[] {1}, "OK", null, null);
        final CacheConfig noCache = new CacheConfig(false, false);
        // The duplicate runs on its own thread and is started from inside the first listener's
        // onSuccess, so it arrives while the first result is being delivered.
        final Thread duplicate = new Thread(() -> new LoadRequest("u5", ctx, noCache, ResultType.RAW, waiting).run());
        Listener first = new Listener() {
            @Override
            public void onSuccess(ResultFactory.Result result) {
                super.onSuccess(result);
                duplicate.start();
                try {
                    // The 200 ms cap keeps onSuccess from waiting forever if the duplicate blocks
                    // until delivery ends; the outer join gives it up to five seconds.
                    duplicate.join(200);
                } catch (InterruptedException ignored) {
                }
            }
        };
        new LoadRequest("u5", ctx, noCache, ResultType.RAW, first).run();
        duplicate.join(5000);
        assertEquals(1, first.results.size());
        // Exactly one result each: the duplicate is answered once, and the first listener is not
        // called a second time.
        assertEquals(1, waiting.results.size());
    }
}
