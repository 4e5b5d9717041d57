// Stand-in for AdColony internal global state (not served): the app context, the controller and the message handlers.
package com.adcolony.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class a_2 {
    private static Context context;
    private static k controller;
    private static final Map<String, List<j0>> handlers = new HashMap<>();

    static Context a() {
        return context;
    }

    static void a(Context appContext) {
        context = appContext;
    }

    static synchronized k b() {
        if (controller == null) {
            controller = new k();
        }
        return controller;
    }

    static synchronized void a(String type, j0 handler) {
        List<j0> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }
}
