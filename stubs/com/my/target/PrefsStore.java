// Stand-in for myTarget internal PrefsStore (not served): writes a value into the SDK's SharedPreferences.
package com.my.target;

import android.content.Context;

public class PrefsStore {
    public static volatile PrefsStore instance;

    public static PrefsStore getInstance() {
        PrefsStore store = instance;
        if (store == null) {
            synchronized (PrefsStore.class) {
                store = instance;
                if (store == null) {
                    instance = store = new PrefsStore();
                }
            }
        }
        return store;
    }

    public void save(String key, String value, Context context) {
        context.getSharedPreferences(PrefsStore.class.getName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
