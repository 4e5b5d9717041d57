/*
 * Performs one blocking HTTP request and returns the response body as a String, keeping the status
 * and errors in fields inherited from h3. With a null body it sends HttpURLConnection's default
 * GET; otherwise it writes the body and switches the method. A 200 response is read into d, a 204
 * leaves d untouched, and any other code or any exception sets a to false and stores a message in
 * e. The connection is disconnected on every path before d is returned.
 */
package com.my.target;

import android.content.Context;
import android.os.Build;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * HTTP request implementation: GET, or POST when a body is given
 */

public final class e3 extends h3<String> {

    /**
     * Charset for decoding the response: the UTF_8 constant from API 19 on, otherwise looked up by
     * name.
     */
    public static final Charset f = Build.VERSION.SDK_INT >= 19 ? StandardCharsets.UTF_8 : Charset.forName(StringDecryptor.decrypt(""));
    
    public static e3 d() {
        return new e3();
    }

    @Override
    public String a(String url, String body, Context context) {
        HttpURLConnection httpConnection = null;

        try {
            String method;

            e0.a(StringDecryptor.decrypt("") + url);
            httpConnection = (HttpURLConnection) new URL(url).openConnection();
            // Both read and connect give up after 10000 ms.
            httpConnection.setReadTimeout(10000);
            httpConnection.setConnectTimeout(10000);
            httpConnection.setInstanceFollowRedirects(true);
            httpConnection.setRequestProperty(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));

            if(body == null) {
                method = StringDecryptor.decrypt("") + url;
                httpConnection.connect();
            } else {
                method = StringDecryptor.decrypt("") + body;
                httpConnection.setDoOutput(true);
                httpConnection.setRequestMethod(StringDecryptor.decrypt(""));
                httpConnection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                try(OutputStream o = httpConnection.getOutputStream()) {
                    // getBytes() encodes the body with the platform default charset, while the
                    // response is decoded with f.
                    o.write(body.getBytes());
                }
            }

            e0.a(StringDecryptor.decrypt("") + method);
            // The response code is kept in c so callers can inspect it after the call.
            c = httpConnection.getResponseCode();

            if(c == 200) {
                try(BufferedReader in = new BufferedReader(new InputStreamReader(httpConnection.getInputStream(), f))) {
                    StringBuilder response = new StringBuilder();
                    String inputLine;
                    // readLine drops line terminators, so a body of "a\nb" is stored as "ab".
                    while((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }
                    d = response.toString();
                }
            } else if(c != 204) {
                a = false;
                e = StringDecryptor.decrypt("") + c;
                e0.a(e);
            }
        } catch (Throwable e) {
            a = false;
            this.e = e.getMessage();
            e0.a(StringDecryptor.decrypt("") + this.e);
        }

        if(httpConnection != null) {
            httpConnection.disconnect();
        }

        // On a 204 or a failure, d is returned holding whatever it held before the call.
        return d;
    }
}
