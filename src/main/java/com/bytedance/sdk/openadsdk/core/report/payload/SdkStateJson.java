/*
 * Builds a JSON object of SDK state values from a_2's static accessors. Each value goes under a
 * key produced by passing a decrypted string through n.n1645007836598dc. toJson also stores a JSON
 * array holding the three names from keyNames, plus one value computed from o.a(). An exception
 * during the puts is swallowed, so the returned object holds whatever entries were written before
 * it.
 */
package com.bytedance.sdk.openadsdk.core.report.payload;

import com.bytedance.sdk.openadsdk.info.a_2;
import com.bytedance.sdk.openadsdk.core.config.n;
import com.bytedance.sdk.openadsdk.core.o;
import com.beldetec.vpn.StringDecryptor;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkStateJson {

    private List<String> keyNames() {
        return Arrays.asList(
                n.n1645007836598dc(StringDecryptor.decrypt("")),
                n.n1645007836598dc(StringDecryptor.decrypt("")),
                n.n1645007836598dc(StringDecryptor.decrypt("")));
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONArray tagArray = new JSONArray();
        // The array keeps keyNames' order and always has exactly three elements, because
        // Arrays.asList there is given three arguments.
        for (String tag : keyNames()) {
            tagArray.put(tag);
        }
        try {
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.a());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.e());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.b());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.c());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.d());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.f());
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), tagArray);
            json.put(n.n1645007836598dc(StringDecryptor.decrypt("")), a_2.a(o.a()));
        } catch (Exception e) {
        }
        return json;
    }

}
