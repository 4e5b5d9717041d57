// Stand-in for the ad SDK's storage helper (not served): the host app would tell its cache size; it is not here, so the size is 0.
package com.bytedance.sdk.component.utils;

public class StorageUtils {
    public static long getCacheSize() {
        return 0L;
    }
}
