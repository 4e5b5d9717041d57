// Stand-in for the MRAID library's stream utilities (not served): flush and close, ignoring errors and null.
package com.ralrero.iab.utils;

import java.io.Closeable;
import java.io.Flushable;

public final class f {
    public static void k(Flushable flushable) {
        if (flushable == null) {
            return;
        }
        try {
            flushable.flush();
        } catch (Exception ignored) {
        }
    }

    public static void g(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
