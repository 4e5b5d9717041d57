// Stand-in for the ad SDK's image loader (not served): fetches bytes of a URL through the HTTP client it was given.
package com.bytedance.sdk.component.d;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

public class m {
    private final ExecutorService executor;
    private final d_2 client;

    public m(ExecutorService executor, d_2 client) {
        this.executor = executor;
        this.client = client;
    }

    public i a(String url) {
        return new i(this, url);
    }

    public InputStream a(String url, String cacheKey) {
        Object body = fetch(url);
        return body instanceof byte[] ? new ByteArrayInputStream((byte[]) body) : null;
    }

    Object fetch(final String url) {
        if (client == null || url == null) {
            return null;
        }
        f result = client.a(new e() {
            @Override
            public String a() {
                return url;
            }

            @Override
            public boolean b() {
                return false;
            }

            @Override
            public boolean c() {
                return false;
            }
        });
        return result instanceof com.bytedance.sdk.component.d.b.d ? ((com.bytedance.sdk.component.d.b.d<?>) result).b() : null;
    }

    void run(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
