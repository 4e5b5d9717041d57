// Stand-in for the ad SDK's hidden-key holder of the network core (not served): hands back the key it is given.
package com.bytedance.sdk.component.network.core;

public class ErrorTags {
    public static String decodeString(String p0) { return p0; }
}
