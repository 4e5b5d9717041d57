// Stand-in for Ogury crash-report SDK info (not served): name, key and instance id of the reporting SDK.
package com.ogury.core.internal.crash;

public final class SdkInfo {
    private final String name;
    private final String key;
    private final String instanceId;

    public SdkInfo(String name, String key, String instanceId) {
        this.name = name;
        this.key = key;
        this.instanceId = instanceId;
    }
}
