// Stand-in for the ad SDK's dynamic render request (not served): the template JSON, how it is run (1: on the calling thread), its render monitor, timeout and start delay.
package com.bytedance.sdk.component.adexpress.b;

import org.json.JSONObject;

public interface l {
    interface Monitor {
        void c(int type);

        void d(int type);

        void e(int type);
    }

    JSONObject a();

    int m();

    Monitor c();

    int d();

    long j();
}
