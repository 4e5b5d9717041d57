// Stand-in for the ad SDK's image-loader IO helper (not served): closes a stream and ignores the error.
package com.bytedance.sdk.component.d.c.c;

import java.io.Closeable;

public class b_2 {
    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
