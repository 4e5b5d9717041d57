// Stand-in for the ad SDK's locale helper (not served): sets the language (and country) of the context's resources.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class i {
    public static void a(Context context, String language, String country) {
        if (context == null || TextUtils.isEmpty(language)) {
            return;
        }
        try {
            Locale locale = TextUtils.isEmpty(country) ? new Locale(language) : new Locale(language, country);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Throwable ignored) {
        }
    }
}
