// Stand-in for the ad SDK's bundled HTTP client utilities (not served): c(host) tells whether a host is an IP address literal.
package com.bytedance.sdk.component.b.b.a;

import java.util.regex.Pattern;

public class c_2 {
    private static final Pattern IPV4 = Pattern.compile("([0-9]{1,3}\\.){3}[0-9]{1,3}");

    public static boolean c(String host) {
        return host != null && (IPV4.matcher(host).matches() || host.indexOf(':') != -1);
    }
}
