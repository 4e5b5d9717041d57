// Stand-in for the ad SDK's image-loader result kind (not served): b asks for a decoded Bitmap.
package com.bytedance.sdk.component.d;

public enum t {
    b
}
