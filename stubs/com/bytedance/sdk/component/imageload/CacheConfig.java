// Stand-in for the ad SDK's image cache choice (not served): whether the memory and the disk cache are used.
package com.bytedance.sdk.component.imageload;

public class CacheConfig {
    private final boolean memoryCacheEnabled;
    private final boolean diskCacheEnabled;

    public CacheConfig(boolean memoryCacheEnabled, boolean diskCacheEnabled) {
        this.memoryCacheEnabled = memoryCacheEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
    }

    public boolean isMemoryCacheEnabled() {
        return memoryCacheEnabled;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }
}
