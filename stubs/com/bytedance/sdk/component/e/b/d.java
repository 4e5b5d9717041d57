// Stand-in for the ad SDK's short-named POST request (not served): c(body) sets the text body; a(callback) posts it through the bundled client and reports the response or the failure.
package com.bytedance.sdk.component.e.b;

import com.bytedance.sdk.component.b.b.aa;
import com.bytedance.sdk.component.b.b.e;
import com.bytedance.sdk.component.b.b.f;
import com.bytedance.sdk.component.b.b.r;
import com.bytedance.sdk.component.b.b.v;
import com.bytedance.sdk.component.b.b.y;
import com.bytedance.sdk.component.b.b.z;
import com.bytedance.sdk.component.http.b_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class d extends c_2 {
    private String body;

    public d(v client) {
        super(client);
    }

    public void c(String body) {
        this.body = body;
    }

    public void a(final com.bytedance.sdk.component.e.a.a_2 callback) {
        try {
            y.a_2 builder = new y.a_2();
            builder.a(f);
            a(builder);
            builder.a(z.a(null, body == null ? "" : body));
            c.a(builder.b()).a(new f() {
                @Override
                public void a(e call, IOException ex) {
                    if (callback != null) {
                        callback.a(d.this, ex);
                    }
                }

                @Override
                public void a(e call, aa response) throws IOException {
                    if (callback == null) {
                        return;
                    }
                    Map<String, String> headers = new HashMap<>();
                    r h = response.g();
                    for (int i = 0; i < h.a(); i++) {
                        headers.put(h.a(i), h.b(i));
                    }
                    String text = response.h() == null ? null : response.h().f();
                    callback.a(d.this, new b_2(response.d(), response.c(), response.e(), headers, text, response.l(), response.m()));
                }
            });
        } catch (Throwable t) {
            if (callback != null) {
                callback.a(this, new IOException(t.getMessage()));
            }
        }
    }
}
