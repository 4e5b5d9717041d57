// Stand-in for AppLovin SDK internal device and app data collector p (not served): reads Build and package facts into maps.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class p {
    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }

    private final n sdk;
    private final Context context;

    public p(n sdk) {
        this.sdk = sdk;
        this.context = sdk.L();
    }

    public Map<String, Object> a(Map<String, String> extra, boolean includeInfo, boolean includeConnection) {
        Map<String, Object> all = new HashMap<>(h());
        all.putAll(c());
        if (includeConnection) all.putAll(b());
        if (extra != null) all.putAll(extra);
        return all;
    }

    public Map<String, Object> b() {
        return new HashMap<>();
    }

    public Map<String, Object> c() {
        Map<String, Object> app = new HashMap<>();
        app.put("package_name", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.put("app_version", info.versionName);
        } catch (Throwable ignored) {
        }
        return app;
    }

    public Map<String, Object> d() {
        return h();
    }

    public void e() {
    }

    public Map<String, Object> h() {
        Map<String, Object> device = new HashMap<>();
        device.put("brand", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("os", Build.VERSION.RELEASE);
        device.put("api_level", Build.VERSION.SDK_INT);
        device.put("locale", Locale.getDefault().toString());
        return device;
    }

    public a_2 k() {
        return new a_2("", "");
    }

    public b_2 l() {
        return null;
    }
}
