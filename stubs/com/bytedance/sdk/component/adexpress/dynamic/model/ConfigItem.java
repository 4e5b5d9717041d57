// Stand-in for the ad SDK's dynamic layout config item (not served): ParsedConfig's entry (type, data) with an animation duration in seconds.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ConfigItem extends ParsedConfig.ConfigEntry {
    private double duration;

    public double getDuration() {
        return duration;
    }
}
