/*
 * Turns a render request into a laid-out node tree and passes it to the callback registered
 * through a(b_2), which has to be set before any request arrives. On a JSON parse failure the
 * error is only printed and the callback is not called.
 */
package com.bytedance.sdk.component.adexpress.dynamic.c;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class h implements i {
    private com.bytedance.sdk.component.adexpress.dynamic.d.b_2 a;

    /**
     * Parses the template and data strings, builds with g, and passes the root to the callback;
     * the root is null when layout fails.
     */
    private void b(com.bytedance.sdk.component.adexpress.b.l request) {
        try {
            JSONObject data = request.a();
            String templateStr = data.optString(StringDecryptor.decrypt(""));
            JSONObject template = new JSONObject(templateStr);
            JSONObject scriptObj = data.optJSONObject(StringDecryptor.decrypt(""));
            JSONObject sizeObj = data.optJSONObject(StringDecryptor.decrypt(""));

            JSONObject dataObj = new JSONObject(data.optString(StringDecryptor.decrypt("")));
            // The argument order fixes the roles: the second object becomes g's b and its style
            // table, and the fourth its script.
            g builder = new g(template, scriptObj, sizeObj, dataObj);
            com.bytedance.sdk.component.adexpress.dynamic.b.h root = builder.a();

            a.a(root);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(com.bytedance.sdk.component.adexpress.dynamic.d.b_2 callback) {
        this.a = callback;
    }

    @Override
    public void a(final com.bytedance.sdk.component.adexpress.b.l request) {
        // Type 1 is handled on the calling thread, anything else on the executor.
        if (request.m() == 1) {
            b(request);
        } else {
            // Other types run on the shared executor, and the task uses the same final request.
            com.bytedance.sdk.component.f.e.a().execute(new Runnable() {
                @Override
                public void run() {
                    b(request);
                }
            });
        }
    }
}
