// Stand-in for the ad SDK's layout template holder (not served): keeps the md5 of the current template.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class LayoutHelper {
    private static String md5;

    public static void setMd5(String value) {
        md5 = value;
    }

    public static String getMd5() {
        return md5;
    }
}
