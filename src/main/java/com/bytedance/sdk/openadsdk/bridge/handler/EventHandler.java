/*
 * Registers a factory whose handlers hold the session weakly and pass each call's JS params
 * straight to the session's d method. No reply is sent from here. If the session has been
 * collected, c() is called instead.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.jsbridge.d;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.r;
import com.bytedance.sdk.openadsdk.core.z;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 事件桥接回调：把 JS 传来的参数直接交给会话处理。
 */
public class EventHandler extends d<JSONObject, JSONObject> {

    private WeakReference<z> sessionRef;

    public EventHandler(z session) {
        this.sessionRef = new WeakReference<>(session);
    }

    public static void register(r bridge, final z s) {
        bridge.a(StringDecryptor.decrypt(""), new d.b_2() {
            @Override
            public d a() {
                return new EventHandler(s);
            }
        });
    }

    @Override
    protected void a(JSONObject params, f request) throws Exception {
        // The reference is read once so the null check and the call use the same object.
        z s = sessionRef.get();
        if (s == null) {
            c();
            return;
        }
        s.d(params);
    }

    @Override
    protected void d() {
    }
}
