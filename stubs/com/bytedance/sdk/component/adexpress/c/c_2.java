// Stand-in for the ad SDK's web resource kind helper (not served): tells an HTML page, a style sheet, a script or an image from the URL's ending.
package com.bytedance.sdk.component.adexpress.c;

public class c_2 {
    public enum a_2 {
        a, b, c, d
    }

    public static a_2 a(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        path = path.toLowerCase();
        if (path.endsWith(".html") || path.endsWith(".htm")) {
            return a_2.a;
        }
        if (path.endsWith(".css")) {
            return a_2.b;
        }
        if (path.endsWith(".js")) {
            return a_2.c;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".webp")) {
            return a_2.d;
        }
        return null;
    }
}
