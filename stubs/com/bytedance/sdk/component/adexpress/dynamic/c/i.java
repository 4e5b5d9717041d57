// Stand-in for the ad SDK's dynamic template renderer interface (not served): a callback, then a request.
package com.bytedance.sdk.component.adexpress.dynamic.c;

public interface i {
    void a(com.bytedance.sdk.component.adexpress.dynamic.d.b_2 callback);

    void a(com.bytedance.sdk.component.adexpress.b.l request);
}
