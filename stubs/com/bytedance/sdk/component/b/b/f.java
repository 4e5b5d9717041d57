// Stand-in for the ad SDK's bundled HTTP client (not served), over okhttp3: the callback of a queued call.
package com.bytedance.sdk.component.b.b;

import java.io.IOException;

public interface f {
    void a(e call, IOException e);

    void a(e call, aa response) throws IOException;
}
