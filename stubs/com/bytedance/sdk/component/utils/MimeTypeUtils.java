// Stand-in for the ad SDK's MIME type lookup (not served): the MIME type of a URL's file extension, or null.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

public class MimeTypeUtils {
    public static String getMimeType(Context context, String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        return ext == null || ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }
}
