// Stand-in for myTarget internal AdParser (not served): members its callers use; answers as no ad is served.
package com.my.target;

import org.json.JSONObject;

public abstract class AdParser<T> {
    public static org.json.JSONObject requestJson(String a0, com.my.target.StatEvent.EventBuilder a1, com.my.target.StatEvent a2) {
        return null;
    }
    public org.json.JSONObject readJson(String a0, com.my.target.StatEvent.EventBuilder a1, com.my.target.StatEvent a2) {
        return null;
    }
    public boolean isVast(String a0) {
        return false;
    }
    public JSONObject fetchJson(String a0, com.my.target.AdRequest2.AdRequestParams a1, com.my.target.AdRequest2 a2) {
        return null;
    }
    public com.my.target.AdResponse2 parseJson(org.json.JSONObject a0, com.my.target.AdConfig2 a1, com.my.target.AdSlot2 a2, android.content.Context a3) {
        return null;
    }
    public com.my.target.AdResponse2 parseAd(org.json.JSONObject a0, com.my.target.AdConfig2 a1, com.my.target.AdSlot2 a2, android.content.Context a3) {
        return null;
    }
    public T parse(String a0, com.my.target.AdConfig2 a1, T a2, com.my.target.AdSlot2 a3, com.my.target.StatEvent.EventBuilder a4, com.my.target.StatEvent a5, android.content.Context a6) {
        return null;
    }
    public T parse(String a0, com.my.target.AdConfig2 a1, T a2, com.my.target.AdSlot2 a3, com.my.target.AdRequest2.AdRequestParams a4, com.my.target.AdRequest2 a5, android.content.Context a6) {
        return null;
    }
}
