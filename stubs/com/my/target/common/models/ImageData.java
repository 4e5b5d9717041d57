// Stand-in for myTarget internal ImageData (not served): an image's url and size; no bitmap is loaded into it here.
package com.my.target.common.models;

public class ImageData {
    private String url;
    private int width;
    private int height;
    public android.graphics.Bitmap getBitmap() {
        return null;
    }
    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public static com.my.target.common.models.ImageData newImageData(String a0, int a1, int a2) {
        ImageData image = new ImageData();
        image.url = a0;
        image.width = a1;
        image.height = a2;
        return image;
    }
    public static com.my.target.common.models.ImageData newImageData(String a0) {
        return newImageData(a0, 0, 0);
    }
}
