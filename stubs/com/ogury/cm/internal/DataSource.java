// Stand-in for Ogury consent data source (not served): gives the device language.
package com.ogury.cm.internal;

import android.content.Context;

import java.util.Locale;

public final class DataSource {
    public static final DataSource INSTANCE = new DataSource();

    private DataSource() {
    }

    public static void fetchLanguage(Context context, StringCallback callback) {
        callback.onResult(Locale.getDefault().getLanguage());
    }
}
