// Stand-in for ironSource network SDK session service (not served): counts sessions of the app in SharedPreferences.
package com.ironsource.sdk.service;

import android.content.Context;

public class c_2 {
    private int sessions;

    public void a() {
        sessions = 0;
    }

    public void a(Context context) {
        sessions = context.getSharedPreferences("ironsource_sessions", Context.MODE_PRIVATE).getInt("count", 0);
    }

    public void b() {
        sessions++;
    }

    public void c() {
    }

    public void b(Context context) {
        context.getSharedPreferences("ironsource_sessions", Context.MODE_PRIVATE).edit().putInt("count", sessions).apply();
    }
}
