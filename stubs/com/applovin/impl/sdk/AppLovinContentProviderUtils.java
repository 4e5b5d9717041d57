// Stand-in for AppLovin SDK internal AppLovinContentProviderUtils (not served): there is no AppLovin content provider here,
// so no shareable image URI can be made.
package com.applovin.impl.sdk;

import android.graphics.Bitmap;
import android.net.Uri;

public class AppLovinContentProviderUtils {
    public static Uri cacheJPEGImageWithFileName(Bitmap bitmap, String fileName) {
        return null;
    }
}
