/*
 * Runs as a task that reads b.V().k() and passes the result straight to the callback given at
 * construction, on the thread that runs the task.
 */
package com.applovin.impl.sdk.e;

import com.beldetec.vpn.StringDecryptor;

public class e extends com.applovin.impl.sdk.e.a_2 {

    private final a_2 a;
    public e(com.applovin.impl.sdk.n core, a_2 callback) {
        super(StringDecryptor.decrypt(""), core, true);
        this.a = callback;
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.p.a_2 sdkInfo = b.V().k();
        a.a(sdkInfo);
    }

    public interface a_2 {
        void a(com.applovin.impl.sdk.p.a_2 sdkInfo);
    }
}
