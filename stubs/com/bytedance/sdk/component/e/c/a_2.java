// Stand-in for the ad SDK's network host config fetcher (not served): the config server serves nothing, so a fetch changes nothing.
package com.bytedance.sdk.component.e.c;

public class a_2 {
    public void b(boolean networkAvailable) {
    }

    public static void b(android.app.Activity activity) {
    }
    public static String a1645007836540dc(String p0) { return p0; }

}
