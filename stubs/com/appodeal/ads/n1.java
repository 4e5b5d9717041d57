// Stand-in for Appodeal internal preferences holder (not served): a named SharedPreferences file.
package com.appodeal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class n1 {
    private final SharedPreferences preferences;

    private n1(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static n1 c(Context context, String name) {
        return new n1(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SharedPreferences d() {
        return preferences;
    }

    public SharedPreferences.Editor a() {
        return preferences.edit();
    }
}
