/*
 * Binds many JS names to BridgeRouter instances that share one session and differ only in their
 * route name. When called, a handler builds a z.a_2 request carrying a fixed decrypted value, its
 * route name and the JS params. It then returns whatever session.a(req, 3) gives back, directly
 * and with no callback. Unlike the other handlers here, the session is held strongly.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.jsbridge.e;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.r;
import com.bytedance.sdk.openadsdk.core.z;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

/**
 * 通用 bridge 路由处理：按注册时给定的路由名组装请求，交给会话发出。
 */
public class BridgeRouter extends e<JSONObject, JSONObject> {

    /**
     * A strong reference shared by every router made in one registerAll call; a does not
     * null-check it before use.
     */
    private z session;
    /**
     * Set once per instance; it is the only per-route data and is copied into req.c.
     */
    private String routeName;

    public BridgeRouter(String routeName, z session) {
        this.session = session;
        this.routeName = routeName;
    }

    /** 批量注册各个 JS 回调名及其路由名 */
    public static void registerAll(r bridge, final z s) {
        // The value is discarded. Each pair of lines below first calls decrypt and ignores the
        // result, then makes one bridge.a call, for 34 registrations in all.
        StringDecryptor.decrypt("");
        // The first argument is the JS-facing name; the constructor argument is the route that
        // ends up in req.c. A new router object is created for each registration.
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
        StringDecryptor.decrypt("");
        // This is the last of the 34 registrations; adding a route means adding one more bridge.a
        // line of this form.
        bridge.a(StringDecryptor.decrypt(""), new BridgeRouter(StringDecryptor.decrypt(""), s));
    }

    /**
     * The session's return value becomes the response, and any exception from building the request
     * or from session.a propagates out, as the throws clause allows.
     */
    @Override
    public JSONObject a(JSONObject params, f request) throws Exception {
        // A new request object is made for each call, so calls never share request state.
        z.a_2 req = new z.a_2();
        // Every route uses the same decrypted constant here; only c and d vary between handlers.
        req.a = StringDecryptor.decrypt("");
        req.c = routeName;
        req.d = params;
        // The 3 is passed through unchanged to session.a.
        return session.a(req, 3);
    }
}
