// Stand-in for myTarget internal ImageData (not served): members its callers use; answers as no ad is served.
package com.my.target.common.models;

public class ImageData {
    public android.graphics.Bitmap getBitmap() {
        return null;
    }
    public int getWidth() {
        return 0;
    }
    public int getHeight() {
        return 0;
    }
    public static com.my.target.common.models.ImageData newImageData(String a0, int a1, int a2) {
        return new ImageData();
    }
    public static float newImageData(String a0) {
        return 0f;
    }
}
