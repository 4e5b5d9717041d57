/*
 * Lets an optional inner b_2 fill the JSON object first, then adds the current wall-clock time in
 * milliseconds under a fixed key.
 */
package com.bytedance.sdk.openadsdk.c.a;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 implements b_2 {

    b_2 a;

    @Override
    public void a(JSONObject dst) throws JSONException {
        if (a != null) {
            a.a(dst);
        }
        dst.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
    }
}
