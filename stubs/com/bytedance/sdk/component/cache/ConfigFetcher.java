// Stand-in for the ad SDK's hidden-key holder of the config fetcher (not served): hands back the key it is given.
package com.bytedance.sdk.component.cache;

public class ConfigFetcher {
    public static String decodeString(String p0) { return p0; }
}
