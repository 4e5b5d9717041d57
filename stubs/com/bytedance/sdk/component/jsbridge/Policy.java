// Stand-in for the ad SDK's JS bridge access level (not served): DENY below ALLOW; parse reads a level by name, unknown names deny.
package com.bytedance.sdk.component.jsbridge;

public enum Policy {
    DENY, ALLOW;

    public static Policy parse(String name) {
        for (Policy p : values()) {
            if (p.name().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return DENY;
    }
}
