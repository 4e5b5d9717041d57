// Stand-in for the ad SDK's image-loader settings builder (not served): keeps the executor and the HTTP client; a() ends the building.
package com.bytedance.sdk.component.d.c.e;

import com.bytedance.sdk.component.d.d_2;

import java.util.concurrent.ExecutorService;

public class a_2 {
    private ExecutorService executor;
    private d_2 client;

    public a_2 a(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public a_2 a(d_2 client) {
        this.client = client;
        return this;
    }

    public a_2 a() {
        return this;
    }

    public ExecutorService b() {
        return executor;
    }

    public d_2 c() {
        return client;
    }
}
