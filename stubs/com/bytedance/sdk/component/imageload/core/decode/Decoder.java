// Stand-in for the ad SDK's image decoder interface (not served): bytes to a bitmap.
package com.bytedance.sdk.component.imageload.core.decode;

import android.graphics.Bitmap;

public interface Decoder {
    Bitmap decode(byte[] data);
}
