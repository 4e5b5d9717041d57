/*
 * Wraps a non-empty snapshot of entries into one JSON object and hands it to the sender that o.f()
 * supplies; the constructor only forwards its arguments to h.
 */
package com.bytedance.sdk.openadsdk.c;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class s extends h<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> {

    private com.bytedance.sdk.openadsdk.core.p<com.bytedance.sdk.openadsdk.c.a_2> l;
    public s(
            String threadKey,
            String logTag,
            f cacheStore,
            com.bytedance.sdk.openadsdk.core.p sender,
            h.b_2 config,
            h.a_2 availabilityChecker
    ) {
        super(threadKey,logTag, cacheStore, sender,config, availabilityChecker);
        this.l = com.bytedance.sdk.openadsdk.core.o.f();
    }


    @Override
    public i a( List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> snapshot) {
        // l is fetched again here because o.f() may have returned null when the constructor ran.
        if(l == null) {
            this.l = com.bytedance.sdk.openadsdk.core.o.f();
        }
        // A null or empty snapshot, or j.d.a() being false, yields null instead of a built
        // request.
        if (snapshot == null || snapshot.size() == 0 || !com.bytedance.sdk.openadsdk.core.j.d.a()) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (com.bytedance.sdk.openadsdk.h.c.c_2.a_2 entry : snapshot) {
                jsonArray.put(entry.b);
            }
            // If putting fails, the error is swallowed and l.b still receives the object, possibly
            // without the array.
            jsonObject.put(StringDecryptor.decrypt(""), jsonArray);
        } catch (Exception e) {
            // 忽略
        }
        return l.b(jsonObject);
    }
}
