/*
 * Sends one HTTP request to a URL and returns the response body as a single string inside an s.b_2
 * result. The connection uses 3-second connect and read timeouts. On status 200 the result's a is
 * set true and the joined body goes into b. On any other status a is false, and on an exception a
 * is false and c is assigned a string. The connection is disconnected on every path through the
 * finally block.
 */
package com.my.tracker.obfuscated;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher extends s<String> {
    HttpFetcher() {}

    @Override
    public s.b_2<String> a(final String url) {
        final s.b_2<String> result = s.b_2.c();
        HttpURLConnection urlConnection = null;

        try {
            s0.a(StringDecryptor.decrypt("") + url);

            urlConnection = (HttpURLConnection) new URL(url).openConnection();

            // 3000 ms each, so an unreachable host fails after about 3 s, and a stalled body read
            // fails after 3 s without data.
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setRequestMethod(StringDecryptor.decrypt(""));

            // getResponseCode performs the request, so connection and timeout failures throw here
            // and land in the catch block.
            final int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                s0.a(StringDecryptor.decrypt(""));
                // If reading the body then throws, the outer catch resets a to false, so a ends
                // true only when the body was read fully.
                result.a = true;

                BufferedReader streamReader = null;

                try {
                    s0.a(StringDecryptor.decrypt(""));

                    streamReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                    final StringBuilder responseStrBuilder = new StringBuilder();

                    String inputStr;
                    // readLine strips line terminators, so a body sent as lines "{" and "}" is
                    // stored as "{}".
                    while ((inputStr = streamReader.readLine()) != null) {
                        responseStrBuilder.append(inputStr);
                    }

                    // An empty 200 response leaves b unset while a stays true.
                    if (responseStrBuilder.length() > 0) {
                        result.b = responseStrBuilder.toString();
                    } else {
                        s0.a(StringDecryptor.decrypt(""));
                    }
                } finally {
                    if (streamReader != null) {
                        streamReader.close();
                    }
                }
            } else {
                s0.a(StringDecryptor.decrypt("") + responseCode);
                result.a = false;
            }
        } catch (final Exception e) {
            s0.a(StringDecryptor.decrypt(""), e);
            result.a = false;
            result.c = StringDecryptor.decrypt("");
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }
}
