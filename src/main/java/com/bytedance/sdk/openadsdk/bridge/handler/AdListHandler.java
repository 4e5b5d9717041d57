/*
 * Registers a handler factory under a name from StringDecryptor.decrypt. Each handler holds the
 * session weakly and passes the JS params to the session's a method together with a callback. The
 * reply goes back only when that callback fires. On success, the ad list is converted by z.b and
 * stored under a decrypted key; on failure, an empty JSONObject is sent.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import com.bytedance.sdk.component.jsbridge.d;
import com.bytedance.sdk.component.jsbridge.f;
import com.bytedance.sdk.component.jsbridge.r;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.callback.c_2;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告列表桥接回调：把请求参数交给会话加载，
 * 成功时把结果转成 JSON 数组返回给 JS，失败时返回空对象。
 */
public class AdListHandler extends d<JSONObject, JSONObject> {

    /**
     * Held weakly so this handler does not keep the session alive; a cleared reference takes the
     * c() branch in a.
     */
    private WeakReference<z> sessionRef;

    public AdListHandler(z session) {
        this.sessionRef = new WeakReference<>(session);
    }

    public static void register(r bridge, final z s) {
        // Each call to the factory builds a fresh handler, and all of them share the same session
        // s.
        bridge.a(StringDecryptor.decrypt(""), new d.b_2() {
            @Override
            public d a() {
                return new AdListHandler(s);
            }
        });
    }

    @Override
    protected void a(JSONObject params, f request) throws Exception {
        final z s = sessionRef.get();
        if (s == null) {
            c();
            return;
        }
        // No reply is sent here; the callback below calls a(resultObj) when the session reports
        // back.
        s.a(params, new c_2() {
            @Override
            public void a(boolean success, List<l> ads) {
                // Any Throwable from the conversion or the reply is swallowed, and then nothing is
                // sent for this call.
                try {
                    JSONObject resultObj = new JSONObject();
                    if (success) {
                        JSONArray adsArray = z.b(ads);
                        resultObj.put(StringDecryptor.decrypt(""), adsArray);
                    }
                    // This runs on both outcomes, so a failed load still answers JS, with {}.
                    AdListHandler.this.a(resultObj);
                } catch (Throwable _ignored) {}
            }
        });
    }

    @Override
    protected void d() {
    }
}
