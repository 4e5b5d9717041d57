// Stand-in for the ad SDK's hidden-key holder of the net base package (not served): hands back the key it is given.
package com.bytedance.sdk.component.net.base;

public class ErrorTags {
    public static String decodeTag(String p0) { return p0; }
}
