// Stand-in for the ad SDK's JS bridge release hook (not served).
package com.bytedance.sdk.component.jsbridge;

public interface Releasable {
    void release();
}
