// Stand-in for the ByteDance open ad SDK internal type k.d (not served): holds the one tracking-URL sender, the first commit's k.b_2 over its store k.h.
package com.bytedance.sdk.openadsdk.k;

public class d {
    private static volatile a_2 sender;

    public d() { }
    public static com.bytedance.sdk.openadsdk.k.a_2 c() {
        if (sender == null) {
            synchronized (d.class) {
                if (sender == null) {
                    android.content.Context context = com.bytedance.sdk.openadsdk.core.o.a();
                    sender = new b_2(context, new h(context));
                }
            }
        }
        return sender;
    }
}
