// Stand-in for myTarget internal h4 (not served): reads a banner's stats from its JSON (BannerParser hands on to it).
// Each stat is an object of a type and a url; a stat at a point of the media has a value (below 0 when missing).
package com.my.target;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class h4 {
    final com.my.target.q1 config;
    final com.my.target.a_2 slot;
    final android.content.Context context;
    public h4(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        this.config = a0;
        this.slot = a1;
        this.context = a2;
    }
    public static com.my.target.h4 a(com.my.target.q1 a0, com.my.target.a_2 a1, android.content.Context a2) {
        return new h4(a0, a1, a2);
    }
    public com.my.target.b3 a(org.json.JSONObject a0, float a1) {
        String type = a0.optString(StringDecryptor.decrypt(""));
        String url = a0.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(url)) {
            a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return null;
        }
        return b3.a(type, url);
    }
    // sends an error event, as q3 does for its own
    public void a(String a0, String a1) {
        k3.a(a0).d(a1).a(slot.getSlotId()).b(config.a != null ? config.a : config.b).b(context);
    }
    public com.my.target.a3 a(org.json.JSONObject a0, String a1, float a2) {
        a3 stat = a3.a(a1);
        stat.type = a0.optString(StringDecryptor.decrypt(""));
        stat.b((float) a0.optDouble(StringDecryptor.decrypt(""), -1));
        return stat;
    }
    public void a(com.my.target.StatHolder a0, org.json.JSONObject a1, String a2, float a3) {
        JSONArray stats = a1.optJSONArray(StringDecryptor.decrypt(""));
        if (stats == null) {
            return;
        }
        for (int i = 0; i < stats.length(); i++) {
            JSONObject json = stats.optJSONObject(i);
            com.my.target.b3 stat = json == null ? null : a(json, a3);
            if (stat != null) {
                a0.addStat(stat);
            }
        }
    }
}
