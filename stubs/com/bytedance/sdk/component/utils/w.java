// Stand-in for the ad SDK's reflection helper (not served): finds a declared method of a named class, or null.
package com.bytedance.sdk.component.utils;

import java.lang.reflect.Method;

public class w {
    public static Method a(String className, String methodName, Class<?>[] parameterTypes) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
