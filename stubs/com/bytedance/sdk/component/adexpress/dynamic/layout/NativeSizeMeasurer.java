// Stand-in for the ad SDK's native text measurer of dynamic layouts (not served): the host measurer is not here, so every text measures 0 by 0.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

class NativeSizeMeasurer {
    static NodeSizeCalculator.Size measure(String id, String type, String params, boolean clickable, boolean loop, int minWidth) {
        return new NodeSizeCalculator.Size(0f, 0f);
    }
}
