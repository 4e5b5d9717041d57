/*
 * Converts between JSON text and Java objects for the bridge. org.json objects and arrays are
 * handled directly, and every other type goes to the wrapped JsonConverter. Both directions run a
 * light shape check that requires fixed opening and closing markers; a failed check throws only
 * while Logger2 is enabled and is otherwise ignored.
 */
package com.bytedance.sdk.component.jsbridge;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonCodec {
    private JsonConverter converter;

    private JsonCodec(JsonConverter converter) {
        this.converter = converter;
    }
    /**
     * 包装一个转换器
     */
    static JsonCodec wrap(JsonConverter converter) {
        return new JsonCodec(converter);
    }

    /**
     * 将json字符串转换为指定类型的对象
     *
     * @param string json字符串
     * @param type 目标类型, {@link JSONObject}及其子类直接解析, 其余交给转换器
     */
    @SuppressWarnings ({"unchecked", "WeakerAccess"})
    <T> T fromJson(String string, Type type) throws JSONException {
        // A null string fails with NullPointerException inside checkJson, because the check calls
        // methods on it.
        checkJson(string);
        // Matches JSONObject and any Class assignable to it, and parses those with org.json.
        // Generic or array types fall through to the converter.
        if (type.equals(JSONObject.class) || (type instanceof Class
                && JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return (T) new JSONObject(string);
        }
        return converter.fromJson(string, type);
    }

    /**
     * 使用codec将对象转换为json字符串
     *
     * @param object 一个对象
     * @return 对象序列化后的json字符串
     */
    @SuppressWarnings ("WeakerAccess")
    <T> String toJson(T object) {
        if (object == null) {
            // Null maps to a fixed string, and that string is returned without the shape check.
            return com.beldetec.vpn.StringDecryptor.decrypt("");
        }
        String result;
        if (object instanceof JSONObject || object instanceof JSONArray) {
            result = object.toString();
        } else {
            result = converter.toJson(object);
        }
        // Converter output is checked too, so a converter that returns a bare scalar string throws
        // when logging is on.
        checkJson(result);
        return result;
    }
    // 简单校验json字符串的正确性
    private static void checkJson(String json) {
        if (!json.startsWith(com.beldetec.vpn.StringDecryptor.decrypt(""))
                || !json.endsWith(com.beldetec.vpn.StringDecryptor.decrypt(""))) {
            Logger2.rethrowIfEnabled(new IllegalArgumentException(
                    com.beldetec.vpn.StringDecryptor.decrypt("") + json));
        }
    }

}
