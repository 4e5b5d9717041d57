// Stand-in for the ad SDK's short-named request callback (not served): a response, a failure, and download progress (ignored unless overridden).
package com.bytedance.sdk.component.e.a;

import com.bytedance.sdk.component.e.b.c_2;
import com.bytedance.sdk.component.http.b_2;

import java.io.IOException;

public abstract class a_2 {
    public abstract void a(c_2 request, b_2 response);

    public abstract void a(c_2 request, IOException e);

    public void a(c_2 request, long current, long total) {
    }
}
