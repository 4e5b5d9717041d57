// Stand-in for Ogury consent crash reporter (not served): remembers the app context it is attached to; reports nothing.
package com.ogury.cm.internal;

import android.content.Context;

public final class CrashReporter {
    private Context context;

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }
}
