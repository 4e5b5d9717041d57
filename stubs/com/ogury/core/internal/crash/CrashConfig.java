// Stand-in for Ogury crash-report config (not served): the report key, package and limits.
package com.ogury.core.internal.crash;

public final class CrashConfig {
    private final String key;
    private final String packageName;
    private final int maxPerDay;
    private final int maxStored;

    public CrashConfig(String key, String packageName, int maxPerDay, int maxStored) {
        this.key = key;
        this.packageName = packageName;
        this.maxPerDay = maxPerDay;
        this.maxStored = maxStored;
    }
}
