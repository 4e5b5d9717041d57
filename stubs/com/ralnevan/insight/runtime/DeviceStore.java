// Stand-in for the crash SDK's device id store (not served): keeps the device UUID in memory for the process.
package com.ralnevan.insight.runtime;

public final class DeviceStore {
    private static final DeviceStore instance = new DeviceStore();
    private String uuid;

    public static DeviceStore getInstance() {
        return instance;
    }

    public synchronized String getUuid(String defaultValue) {
        return uuid != null ? uuid : defaultValue;
    }

    public synchronized void saveUuid(String uuid) {
        this.uuid = uuid;
    }
}
