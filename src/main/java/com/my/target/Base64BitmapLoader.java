/*
 * Decodes a Base64-embedded image into a Bitmap, scaled from a 420 dpi source to the device
 * density; for example, a 560 dpi device enlarges it by 560/420, about 1.33.
 */
package com.my.target;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.beldetec.vpn.StringDecryptor;

public class Base64BitmapLoader {

    public static Bitmap decodeBitmap() {
        final byte[] bytes = Base64.decode(StringDecryptor.decrypt(""), 0);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 420;
        options.inTargetDensity = DensityUtil.getDensity();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
