// Stand-in for the ad SDK's bridge message (not served): carries a result and whether the page is visible.
package com.bytedance.sdk.component.jsbridge;

public class BridgeMessage {
    private final BridgeResult result;
    private final boolean visible;

    public BridgeMessage(BridgeResult result, boolean visible) {
        this.result = result;
        this.visible = visible;
    }

    public BridgeResult getResult() {
        return result;
    }

    public boolean isVisible() {
        return visible;
    }
}
