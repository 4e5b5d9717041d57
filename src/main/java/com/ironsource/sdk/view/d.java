package com.ironsource.sdk.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.a_2;

import org.json.JSONException;
import org.json.JSONObject;

// 单例模式
public class d {

    public static final String a = "";
    private static d c;
    public Map<String, e> b = Collections.synchronizedMap(new HashMap<String, e>());

    public static synchronized d a() {
        if (c == null) {
            c = new d();
        }

        return c;
    }

    /**
     * Acquire the value from the json object either directly or from a nested json string field
     *
     * @param d the json object containing the data {@link JSONObject}
     * @return the result string, empty if neither field is present
     */
    public static String a(JSONObject d) throws JSONException {
        return d != null && d.has(StringDecryptor.decrypt("")) ? d.getString(StringDecryptor.decrypt("")) : d != null && d.has(StringDecryptor.decrypt("")) ? new JSONObject(d.getString(StringDecryptor.decrypt("") ) ).getString(StringDecryptor.decrypt("") ) : "";
    }

    /**
     * Acquire the boolean value from the json object
     *
     * @param json : the json object containing the data {@link JSONObject}
     * @return the resulting boolean
     */
    public static boolean b(JSONObject json) {
        try {
            return json.getBoolean(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Build the product config from the nested settings json
     *
     * @param json the json from which to build the config
     * @return the config, or a default one on any error
     */

    private static a_2 d(JSONObject json) {
        try {
            JSONObject settingsJson = new JSONObject(json.getString(StringDecryptor.decrypt("")));

            String secondValue = settingsJson.get(StringDecryptor.decrypt(""))
                    .toString();
            String firstValue = settingsJson.get(StringDecryptor.decrypt(""))
                    .toString();
            String textValue = settingsJson.get(StringDecryptor.decrypt(""))
                    .toString();

            return new a_2(Integer.parseInt(firstValue),
                    Integer.parseInt(secondValue), textValue);
        } catch (Exception e) {
            return new a_2();
        }
    }

    public final e a(String controllerId) {
        return !controllerId.isEmpty() && b.containsKey(controllerId) ? b.get(controllerId) : null;
    }

    public a_2 c(JSONObject jsonObj) {
        a_2 settings = new a_2();

        try {
            settings = d(jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return settings;
    }
}
