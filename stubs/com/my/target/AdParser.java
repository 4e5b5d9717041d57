// Stand-in for myTarget internal AdParser (not served): the base of the response parsers. It reads the response text
// as JSON (bad JSON is logged and put on the stat event or request given, and answers null) and tells a VAST (XML)
// document from JSON; the parse methods are the subclasses' own.
package com.my.target;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public abstract class AdParser<T> {
    public static org.json.JSONObject requestJson(String a0, com.my.target.StatEvent.EventBuilder a1, com.my.target.StatEvent a2) {
        try {
            return new JSONObject(a0);
        } catch (Throwable e) {
            String message = badJson(e);
            if (a2 != null) {
                a2.params.put(StringDecryptor.decrypt(""), message);
            }
            return null;
        }
    }
    public org.json.JSONObject readJson(String a0, com.my.target.StatEvent.EventBuilder a1, com.my.target.StatEvent a2) {
        return requestJson(a0, a1, a2);
    }
    public boolean isVast(String a0) {
        return a0 != null && a0.trim().startsWith("<");
    }
    public JSONObject fetchJson(String a0, com.my.target.AdRequest2.AdRequestParams a1, com.my.target.AdRequest2 a2) {
        try {
            return new JSONObject(a0);
        } catch (Throwable e) {
            String message = badJson(e);
            if (a2 != null) {
                a2.error = message;
            }
            return null;
        }
    }
    private static String badJson(Throwable e) {
        String message = String.valueOf(e.getMessage());
        Logger2.log(message);
        return message;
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
