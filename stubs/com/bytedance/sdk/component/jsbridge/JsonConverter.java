// Stand-in for the ad SDK's JS bridge JSON converter interface (not served): JSON text to an object of a type and back.
package com.bytedance.sdk.component.jsbridge;

import java.lang.reflect.Type;

public interface JsonConverter {
    <T> T fromJson(String json, Type type);

    <T> String toJson(T object);
}
