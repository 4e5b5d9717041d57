// Stand-in for the ad SDK's hidden-key holder of the preference config store (not served): hands back the key it is given.
package com.bytedance.sdk.component.cache;

public class PreferenceConfigStore {
    public static String decodeString(String p0) { return p0; }
}
