// Stand-in for Ogury ads app metadata (not served): the app's package and version.
package com.ogury.ed.internal;

public final class AppMetadata {
    private final String packageName;
    private final String versionName;

    public AppMetadata(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }
}
