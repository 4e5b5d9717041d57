/*
 * Adds the screen width and height as two string parameters, and adds neither when either size is
 * zero.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Point;

import com.beldetec.vpn.StringDecryptor;

public class ScreenSizeCollector extends BaseCollector {
    @Override
    public synchronized void collectData(Context context) {
        Point screenSize = ViewUtils.getScreenSize(context);
        int width = screenSize.x;
        int height = screenSize.y;
        if (width != 0 && height != 0) {
            addParam(StringDecryptor.decrypt(""), String.valueOf(width));
            addParam(StringDecryptor.decrypt(""), String.valueOf(height));
        }
    }
}
