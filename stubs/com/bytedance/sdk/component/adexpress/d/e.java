// Stand-in for the ad SDK's template engine info (not served): no template engine is loaded here, so its versions are empty.
package com.bytedance.sdk.component.adexpress.d;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public String d() {
        return "";
    }

    public String e() {
        return "";
    }
}
