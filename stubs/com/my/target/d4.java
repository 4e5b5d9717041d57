// Stand-in for myTarget internal d4 (not served): reads a config's OM verification scripts from its settings JSON
// into the OM data (o2), as i4 reads them from VAST.
package com.my.target;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class d4 {
    public o2 a(com.my.target.o2 a0, org.json.JSONObject a1) {
        JSONArray scripts = a1.optJSONArray(StringDecryptor.decrypt(""));
        if (scripts == null) {
            return a0;
        }
        o2 data = a0 != null ? a0 : o2.a(null, null);
        for (int i = 0; i < scripts.length(); i++) {
            JSONObject script = scripts.optJSONObject(i);
            String url = script == null ? null : script.optString(StringDecryptor.decrypt(""));
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String vendor = script.optString(StringDecryptor.decrypt(""));
            String parameters = script.optString(StringDecryptor.decrypt(""));
            data.c.add(!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(parameters)
                    ? p2.a(url, vendor, parameters) : p2.a(url));
        }
        return data;
    }
    public static com.my.target.d4 a(com.my.target.a_2 a0, Object a1, boolean a2, android.content.Context a3) {
        return new d4();
    }
}
