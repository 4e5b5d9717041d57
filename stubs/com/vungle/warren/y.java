// Stand-in for Vungle internal service locator (not served): one instance of each service class per process.
package com.vungle.warren;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class y {
    private static y instance;
    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private y(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized y f(Context context) {
        if (instance == null) {
            instance = new y(context);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T h(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Unknown service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return (T) service;
    }
}
