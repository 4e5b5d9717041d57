// Stand-in for myTarget internal ImageCacher (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class ImageCacher {
    public static void cancel(com.my.target.common.models.ImageData a0, com.my.target.PlaceholderImageView a1) {
    }
    public static void load(com.my.target.common.models.ImageData a0, android.widget.ImageView a1, com.my.target.ImageCacher.LoadCallback a2) {
    }
    public static void load(com.my.target.common.models.ImageData a0, android.widget.ImageView a1) {
    }
    public static interface LoadCallback {
        void a(boolean a0);
    }
}
