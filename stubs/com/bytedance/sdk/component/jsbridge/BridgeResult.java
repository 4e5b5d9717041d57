// Stand-in for the ad SDK's bridge result (not served): carries the time value a tracker reads.
package com.bytedance.sdk.component.jsbridge;

public class BridgeResult {
    private final long time;

    public BridgeResult(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
