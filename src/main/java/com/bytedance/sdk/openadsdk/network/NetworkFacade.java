/*
 * Gives the whole process one request client. The client sits in a static field of the nested
 * holder class, which the JVM initializes once, with locking, on the first call to newRequest,
 * loadStream or getClient. Building it installs an adapter whose a(e) runs each request: it gets
 * the HTTP client from com.bytedance.sdk.openadsdk.i.d.a().b().e(), sends a request built from
 * request.a(), and packs status, body and, if asked, headers into a result. Any Throwable becomes
 * an error result with status 0. newRequest adds a RequestLogger while p.a() is true, and
 * loadStream goes straight to the client.
 */
package com.bytedance.sdk.openadsdk.network;

import android.content.Context;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.d.b.d;
import com.bytedance.sdk.component.d.d_2;
import com.bytedance.sdk.component.d.e;
import com.bytedance.sdk.component.d.f;
import com.bytedance.sdk.component.d.i;
import com.bytedance.sdk.component.d.m;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.device3.p;
import com.beldetec.vpn.StringDecryptor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Static access to a shared, lazily created request client.
 */
public class NetworkFacade {

    private static final class ClientHolder {

        /**
         * Built from o.a() when ClientHolder is first used; if createClient throws, the class
         * fails to initialize and every later access to the holder fails as well.
         */
        private static final m client = createClient(o.a());

        private static m createClient(Context context) {
            return com.bytedance.sdk.component.d.c.b_2.a(
                    context,
                    new com.bytedance.sdk.component.d.c.e.a_2()
                            .a(com.bytedance.sdk.component.f.e.a())
                            .a(new d_2() {
                                @Override
                                public f a(e request) {
                                    return doRequest(request);
                                }

                                // Takes up to three timestamps: before sending, after the response
                                // arrives, and after the body is read or an error is handled.
                                public d doRequest(e request) {
                                    v httpClient = com.bytedance.sdk.openadsdk.i.d.a()
                                            .b()
                                            .e();

                                    y req =
                                            new y.a_2()
                                                    .a(request.a())
                                                    .a()
                                                    .b();

                                    // When request.c() is false, timing stays null, every stamp is
                                    // skipped and null is attached to the result.
                                    boolean needTrace = request.c();

                                    com.bytedance.sdk.component.d.b.e timing =
                                            needTrace
                                                    ? new com.bytedance.sdk.component.d.b.e()
                                                    : null;

                                    if (timing != null) {
                                        timing.a(System.currentTimeMillis());
                                    }

                                    aa response = null;

                                    try {
                                        // The response is assigned before headers or body are
                                        // read, so the finally block gets it even if reading fails
                                        // later.
                                        response = httpClient.a(req).a();
                                        if (timing != null) {
                                            timing.b(System.currentTimeMillis());
                                        }

                                        // Headers are copied before the body is read.
                                        Map<String, String> map = extractHeaders(request, response);

                                        // The whole body is read into one byte array.
                                        byte[] bytes = response.h().e();
                                        if (timing != null) {
                                            timing.c(System.currentTimeMillis());
                                        }

                                        // The status comes from response.c(); the header map is
                                        // null unless request.b() is true.
                                        d result = new d<>(response.c(), bytes, "", map);
                                        result.a(timing);
                                        return result;
                                    } catch (Throwable error) {
                                        return buildErrorResult(timing, error);
                                    } finally {
                                        // Receives null when the call threw before any response
                                        // was assigned.
                                        com.bytedance.sdk.component.d.c.c.b_2.a(response);
                                    }
                                }

                                private Map<String, String> extractHeaders(
                                        e request,
                                        aa response
                                ) {
                                    // Returns null rather than an empty map when headers are not
                                    // wanted. Entries with a null name are skipped, and a repeated
                                    // name keeps its last value, so ("A","1") then ("A","2") gives
                                    // A=2.
                                    if (request.b()) {
                                        r headers = response.g();
                                        Map<String, String> map = new HashMap<>();
                                        int count = headers.a();
                                        for (int i = 0; i < count; i++) {
                                            String key = headers.a(i);
                                            String value = headers.b(i);
                                            if (key != null) {
                                                map.put(key, value);
                                            }
                                        }
                                        return map;
                                    }

                                    return null;
                                }

                                private d buildErrorResult(
                                        com.bytedance.sdk.component.d.b.e timing,
                                        Throwable error
                                ) {
                                    l.d(
                                        StringDecryptor.decrypt(""), 
                                            error.getMessage()
                                    );
                                    if (timing != null) {
                                        timing.c(System.currentTimeMillis());
                                    }
                                    // Status 0 marks a failed request, since no HTTP status is
                                    // available.
                                    d result =
                                            new d<>(
                                                    0,
                                                    error,
                                                    StringDecryptor.decrypt("")
                                            );
                                    result.a(timing);
                                    return result;
                                }
                            })
                            .a()
            );
        }

        private static i buildRequest(String url) {
            return withLogging(client.a(url));
        }

        private static InputStream openStream(
                String url, String cacheKey
        ) {
            return client.a(url, cacheKey);
        }
    }

    /**
     * p.a() is checked for each request, so logging can switch on or off between requests; each
     * logged request gets its own RequestLogger with a new numbered tag.
     */
    private static i withLogging(i request) {
        if (p.a()) {
            return request.a(new RequestLogger());
        }
        return request;
    }

    /**
     * Creates a request for the given URL.
     */
    public static i newRequest(String url) {
        return ClientHolder.buildRequest(url);
    }

    /**
     * Returns an input stream for the given URL and key from the shared client.
     */
    public static InputStream loadStream(String url, String cacheKey) {
        return ClientHolder.openStream(url, cacheKey);
    }

    /**
     * Returns the underlying client when callers need direct access.
     */
    public static m getClient() {
        // Also triggers the client's creation if it does not exist yet.
        return ClientHolder.client;
    }
}
