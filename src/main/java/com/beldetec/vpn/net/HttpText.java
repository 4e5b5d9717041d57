/*
 * Fetches a URL with HttpURLConnection using 10-second connect and read timeouts, and returns the
 * whole body decoded as UTF-8, whatever charset the response declares.
 */
package com.beldetec.vpn.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads a URL's body as text. */
public final class HttpText {

    private static final int TIMEOUT_MS = 10000;

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // An error status makes getInputStream throw an IOException, so callers never see an error
        // body; disconnect in finally releases the connection either way.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
