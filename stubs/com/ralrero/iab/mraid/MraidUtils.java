// Stand-in for the MRAID library's URL helper (not served): a resource URL is used as given, trimmed.
package com.ralrero.iab.mraid;

public final class MraidUtils {
    public static String resolveUrl(String url) {
        return url.trim();
    }
}
