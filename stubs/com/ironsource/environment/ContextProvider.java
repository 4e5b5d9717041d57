// Stand-in for ironSource's context holder (not served): the app context, once the app gives it.
package com.ironsource.environment;

import android.content.Context;

public class ContextProvider {
    private static final ContextProvider instance = new ContextProvider();
    private Context applicationContext;

    public static ContextProvider getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void updateAppContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
