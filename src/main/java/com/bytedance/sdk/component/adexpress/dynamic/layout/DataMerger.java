/*
 * Builds a merged JSON description for one ConfigItem, chosen from a list by its type.
 * mergeByIndex picks the first non-null item whose type equals index and passes its data to
 * mergeJson. mergeJson folds one nested object of the item into another, copies the item's
 * top-level keys into a new object and writes a fixed key/value pair. It then overlays a nested
 * object taken from the caller's data. The result is null when the list is empty, no item matches,
 * or the matching item has no data.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;
import com.beldetec.vpn.StringDecryptor;

public class DataMerger {

    public JSONObject mergeByIndex(List<ConfigItem> items, int index, JSONObject data) {
        if (items == null || items.size() <= 0) {
            return null;
        }

        ConfigItem firstItem = null;
        for (ConfigItem item : items) {
            // Only the first match counts; later items with the same type are ignored.
            if (item != null && item.type == index) {
                firstItem = item;
                break;
            }
        }

        if (firstItem != null) {
            JSONObject itemData = firstItem.data;
            if (itemData == null) {
                return null;
            }

            return mergeJson(itemData, data);
        }

        return null;
    }

    private static JSONObject mergeJson(JSONObject json, JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = json.optJSONObject(StringDecryptor.decrypt(""));
            JSONObject jsonObject2 = json.optJSONObject(StringDecryptor.decrypt(""));

            // Keys of the second nested object overwrite same-named keys in the first.
            // optJSONObject returns the item's own nested object, so the item's data is changed in
            // place. The fold happens only when both objects exist.
            if (jsonObject1 != null && jsonObject2 != null) {
                Iterator<String> iterator2 = jsonObject2.keys();
                while (iterator2.hasNext()) {
                    String key = iterator2.next();
                    jsonObject1.put(key, jsonObject2.opt(key));
                }
            }

            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A key equal to the first decrypted name is dropped. A key equal to the second
                // receives the folded object. Every other value is copied as is, so nested objects
                // are shared with the item.
                if (TextUtils.equals(key, StringDecryptor.decrypt(""))) {
                    continue;
                }

                if (TextUtils.equals(key, StringDecryptor.decrypt(""))) {
                    jsonObject.put(key, jsonObject1);
                    continue;
                }

                jsonObject.put(key, json.opt(key));
            }

            // Written after the copy loop, so this pair replaces any same-named key copied from
            // the item.
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            // Keys from the caller's nested object override those in the result's nested object.
            // If either object is missing, the result is returned without this overlay.
            JSONObject jsonObject3 = data.optJSONObject(StringDecryptor.decrypt(""));
            JSONObject jsonObject4 = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
            if (jsonObject3 == null || jsonObject4 == null) {
                return jsonObject;
            }

            Iterator<String> iterator1 = jsonObject3.keys();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                jsonObject4.put(key, jsonObject3.opt(key));
            }
        } catch (JSONException e) {
        }
        return jsonObject;
    }
}
