// Stand-in for the ad SDK's IO helper (not served): closes a stream and ignores the error.
package com.bytedance.sdk.component.util;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
