/*
 * Registers a factory for handlers that log each incoming call and then invoke f() on the weakly
 * held session. The JS params are used only for logging and never reach the session. When the
 * session is gone, a second log line is written and c() is called.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.jsbridge.d;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.r;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.z;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 刷新桥接回调：会话仍存在时交给会话处理，否则直接结束本次请求。
 */
public class RefreshHandler extends d<JSONObject, JSONObject> {

    private WeakReference<z> sessionRef;

    public RefreshHandler(z session) {
        this.sessionRef = new WeakReference<>(session);
    }

    public static void register(r bridge, final z s) {
        bridge.a(StringDecryptor.decrypt(""), new d.b_2() {
            @Override
            public d a() {
                return new RefreshHandler(s);
            }
        });
    }

    @Override
    protected void a(JSONObject params, f request) throws Exception {
        // Params are logged only when h_2.d().s() is true; null params log the decrypted prefix
        // followed by an empty string.
        if (h_2.d().s()) {
            l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + (params != null ? params.toString() : ""));
        }
        // This line is logged on every call, whatever that flag is.
        l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        z s = sessionRef.get();
        if (s == null) {
            l.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            c();
            return;
        }
        // f() takes no arguments, so the params passed to a are not forwarded.
        s.f();
    }

    @Override
    protected void d() {
    }
}
