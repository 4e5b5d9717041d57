// Stand-in for the myTracker public config (not served): the tracker id held in the settings, and the two provider interfaces.
package com.my.tracker;

import android.content.pm.PackageInfo;

import com.my.tracker.obfuscated.t0;

import java.util.List;

import okhttp3.OkHttpClient;

public final class MyTrackerConfig {

    final t0 settings;

    MyTrackerConfig(t0 settings) {
        this.settings = settings;
    }

    public String getId() {
        return settings.f();
    }

    public interface OkHttpClientProvider {
        OkHttpClient getOkHttpClient();
    }

    public interface InstalledPackagesProvider {
        List<PackageInfo> getInstalledPackages();
    }
}
