// Stand-in for the ad SDK's short-named GET request (not served): a() fetches the URL at once through the bundled client and gives the response, or null on failure.
package com.bytedance.sdk.component.e.b;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;

import java.util.HashMap;
import java.util.Map;

public class b_2 extends c_2 {
    public b_2(v client) {
        super(client);
    }

    public com.bytedance.sdk.component.e.b_2 a() {
        try {
            y.a_2 builder = new y.a_2();
            builder.a(f);
            a(builder);
            aa response = c.a(builder.a().b()).a();
            Map<String, String> headers = new HashMap<>();
            r h = response.g();
            for (int i = 0; i < h.a(); i++) {
                headers.put(h.a(i), h.b(i));
            }
            String body = response.h() == null ? null : response.h().f();
            return new com.bytedance.sdk.component.e.b_2(response.d(), response.c(), response.e(), headers, body, response.l(), response.m());
        } catch (Throwable t) {
            return null;
        }
    }
}
