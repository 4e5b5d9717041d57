/*
 * Holds one node's type, subtype, value and two DynamicConfig parts, and turns the type name into
 * an integer code through a shared static table. Callers fill a node with fillFrom or the setters,
 * and getTypeCode then resolves the code: an empty type gives 0 and a type not in the table gives
 * -1. One particular type name is joined with its subtype before the lookup, so that type can get
 * a different code for each subtype.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NodeInfo {
    /**
     * Static, mutable and shared by every instance; it maps type names to integer codes, and
     * several names share one code. Because it is a HashMap, a name put twice keeps only its last
     * code.
     */
    public static final Map<String, Integer> codes = new HashMap<>();

    static {
        // Filled once at class load, before any getTypeCode call can read it.
        codes.put(StringDecryptor.decrypt(""), 8);

        codes.put(StringDecryptor.decrypt(""), 6);
        codes.put(StringDecryptor.decrypt(""), 6);

        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 17);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 23);

        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 4);
        codes.put(StringDecryptor.decrypt(""), 5);
        codes.put(StringDecryptor.decrypt(""), 9);

        codes.put(StringDecryptor.decrypt(""), 3);
        codes.put(StringDecryptor.decrypt(""), 3);
        codes.put(StringDecryptor.decrypt(""), 3);
        codes.put(StringDecryptor.decrypt(""), 22);

        codes.put(StringDecryptor.decrypt(""), 12);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 1);
        codes.put(StringDecryptor.decrypt(""), 2);
        codes.put(StringDecryptor.decrypt(""), 6);
        codes.put(StringDecryptor.decrypt(""), 6);
        codes.put(StringDecryptor.decrypt(""), 24);
        codes.put(StringDecryptor.decrypt(""), 7);
        codes.put(StringDecryptor.decrypt(""), 7);
        codes.put(StringDecryptor.decrypt(""), 7);
        codes.put(StringDecryptor.decrypt(""), 10);
        codes.put(StringDecryptor.decrypt(""), 11);
        codes.put(StringDecryptor.decrypt(""), 19);
        codes.put(StringDecryptor.decrypt(""), 21);
        codes.put(StringDecryptor.decrypt(""), 13);
        codes.put(StringDecryptor.decrypt(""), 20);
        codes.put(StringDecryptor.decrypt(""), 14);
        codes.put(StringDecryptor.decrypt(""), 13);
        codes.put(StringDecryptor.decrypt(""), 15);
        codes.put(StringDecryptor.decrypt(""), 15);
        codes.put(StringDecryptor.decrypt(""), 13);
        codes.put(StringDecryptor.decrypt(""), 16);
        codes.put(StringDecryptor.decrypt(""), 6);
        codes.put(StringDecryptor.decrypt(""), 18);

        codes.put(StringDecryptor.decrypt(""), 0);
        codes.put(StringDecryptor.decrypt(""), 0);
    }

    private String type;
    private String subtype;
    private String value;
    private DynamicConfig first;
    private DynamicConfig second;

    public int getTypeCode() {

        // A null or empty type yields 0, which several table entries also carry, so a result of 0
        // does not prove the type was missing.
        if (TextUtils.isEmpty(this.type)) {
            return 0;
        }
        // For one type name the subtype is appended and written back into the type field, so
        // getType afterwards returns the combined name; a null subtype appends the text "null".
        if (this.type.equals(StringDecryptor.decrypt(""))) {
            this.type = this.type + this.subtype;
        }

        // A name found in the table returns its code, so a type mapped to 8 gives 8; a name absent
        // from the table returns -1.
        if (codes.get(this.type) != null) {
            return codes.get(this.type);
        }

        return -1;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getValue() {
        return value;
    }

    public DynamicConfig getFirst() {
        return first;
    }

    public DynamicConfig getSecond() {
        return second;
    }

    @Override
    public String toString() {
        // Joins labelled fields. Type, subtype and value are each followed by a quote, first and
        // second use their own string form, and null fields print as "null".
        return StringDecryptor.decrypt("") + type + '\'' +
                StringDecryptor.decrypt("") + subtype + '\'' +
                StringDecryptor.decrypt("") + first +
                StringDecryptor.decrypt("") + second +
                StringDecryptor.decrypt("") + value + '\'' +
                '}';
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSecond(DynamicConfig second) {
        this.second = second;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFirst(DynamicConfig first) {
        this.first = first;
    }

    /**
     * Does nothing if either argument is null. Type falls back to a default string when absent,
     * while subtype and value become empty strings, as optString returns for missing keys. Missing
     * objects are passed to DynamicConfig.fromJson as null.
     */
    public static void fillFrom(JSONObject jo, NodeInfo in) {
        if (jo == null || in == null) {
            return;
        }
        in.setType(jo.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        in.setSubtype(jo.optString(StringDecryptor.decrypt("")));
        in.setValue(jo.optString(StringDecryptor.decrypt("")));
        DynamicConfig firstConfig = DynamicConfig.fromJson(jo.optJSONObject(StringDecryptor.decrypt("")));
        DynamicConfig secondConfig = DynamicConfig.fromJson(jo.optJSONObject(StringDecryptor.decrypt("")));
        in.setFirst(firstConfig);
        in.setSecond(secondConfig);
    }

}
