// Stand-in for the ad SDK's image type sniffing (not served): GIF by its header; decodable when the bytes start like a PNG, JPEG, GIF, BMP or WebP.
package com.bytedance.sdk.component.imageload.core.util;

public class ImageTypeUtils {
    private static boolean startsWith(byte[] data, int... prefix) {
        if (data == null || data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((data[i] & 0xff) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGif(byte[] data) {
        return startsWith(data, 'G', 'I', 'F', '8');
    }

    public static boolean canDecode(byte[] data) {
        return startsWith(data, 0x89, 'P', 'N', 'G')
                || startsWith(data, 0xff, 0xd8)
                || isGif(data)
                || startsWith(data, 'B', 'M')
                || startsWith(data, 'R', 'I', 'F', 'F');
    }
}
