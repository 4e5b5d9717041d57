// Stand-in for the ad SDK's image blur helper (not served): a box-blurred copy of a bitmap with the given radius, or null.
package com.bytedance.sdk.component.adexpress.c;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {
    public static Bitmap a(Context context, Bitmap source, int radius) {
        if (source == null || radius < 1) {
            return source;
        }
        try {
            int w = source.getWidth();
            int h = source.getHeight();
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            source.getPixels(in, 0, w, 0, 0, w, h);
            blur(in, out, w, h, radius);
            blur(out, in, h, w, radius);
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(in, 0, w, 0, 0, w, h);
            return result;
        } catch (Throwable t) {
            return null;
        }
    }

    // One horizontal box-blur pass that writes its result transposed.
    private static void blur(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    int p = in[y * w + k];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                out[x * h + y] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
