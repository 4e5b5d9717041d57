/*
 * Turns one JSONObject into a flat map from composite string keys to values, so callers can look
 * up fields with a single string. The source JSONObject is kept from construction, and flatten()
 * fills the map; get and has only read the map, so flatten must run first. Keys are joined with
 * separators from StringDecryptor. One named array of objects, one named field holding JSON text,
 * and any nested object are each expanded one level; everything else is stored under its own key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlatJsonMap {

    /**
     * Written only by flatten and never cleared, so a second flatten overwrites matching keys and
     * keeps the rest.
     */
    private HashMap<String, Object> values = new HashMap<>();
    private JSONObject json;

    public FlatJsonMap(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns null when the key is absent, including every key before flatten has run.
     */
    public Object get(String code)
    {
        if(values.containsKey(code)){
            return values.get(code);
        }
        return null;
    }

    /**
     * 包含
     */
    public boolean has(String code)
    {
        return values.containsKey(code);
    }

    /**
     * 拍平
     */
    public void flatten()
    {
        JSONObject jsonObject;
        Iterator iterator = json.keys();

        while (iterator.hasNext()){
            String key = (String) iterator.next();
            Object object = json.opt(key);
            // For the first special key, each object element of the array adds its fields under
            // the array key, a separator, the index, a separator and the field name; element 2
            // with field f gives key, separator, 2, separator, f. Non-object elements and a
            // non-array value are skipped, and the continue keeps this key out of the later
            // branches.
            if (TextUtils.equals(StringDecryptor.decrypt(""), key)) {

                if (object instanceof JSONArray) {

                    for (int i = 0; i < ((JSONArray) object).length(); i++) {
                        JSONObject arrayItem = ((JSONArray) object).optJSONObject(i);
                        if (arrayItem != null) {

                            Iterator<String> itemIterator = arrayItem.keys();
                            while (itemIterator.hasNext()) {
                                String itemKey = itemIterator.next();
                                Object itemValue = arrayItem.opt(itemKey);
                                values.put(key + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + itemKey, itemValue);
                            }
                        }
                    }
                }

                continue;
            }


            // For the second special key, the value must be a String holding JSON text; any other
            // type under this key adds nothing to the map.
            if (TextUtils.equals(StringDecryptor.decrypt(""), key)) {
                if(object instanceof String){
                    try {
                        jsonObject = new JSONObject((String) object);
                        Iterator<String> keyIterator  = jsonObject.keys();
                        while (keyIterator.hasNext()){
                            String sub = keyIterator.next();
                            Object sObject = jsonObject.opt(sub);
                            // Array fields, apart from two excluded names, become one entry per
                            // element keyed by index. Excluded arrays and all other values are
                            // stored whole under key, separator and sub.
                            if (sObject instanceof JSONArray
                                    && !TextUtils.equals(sub, StringDecryptor.decrypt(""))
                                    && !TextUtils.equals(sub, StringDecryptor.decrypt(""))) {
                                for (int i = 0; i < ((JSONArray) sObject).length(); i++) {
                                    values.put(key + StringDecryptor.decrypt("") + sub + StringDecryptor.decrypt("") + i, ((JSONArray) sObject).opt(i));
                                }
                            } else {
                                values.put(key + StringDecryptor.decrypt("") + sub, sObject);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (object instanceof JSONObject) {
                if (object != null) {
                    JSONObject jsobject = (JSONObject)object;
                    Iterator<String> keyIterator  = jsobject.keys();
                    while (keyIterator.hasNext()){
                        String sub = keyIterator.next();
                        Object sObject = jsobject.opt(sub);
                        values.put(key + StringDecryptor.decrypt("") + sub, sObject);
                    }
                }
            } else {
                // Everything else, including arrays under ordinary keys and JSONObject.NULL, is
                // stored as it is under its original key.
                values.put(key, object);
                if(object instanceof String){
                    values.put(key, object);
                }
            }
        }
    }



}
