/*
 * Forwards SDK settings to static methods of com.ironsource.mediationsdk.adunit.a.a_2, each under
 * its own decrypted key, and sends HTTP requests. The nested builder a_2.a_3 collects the URL,
 * method, body, headers, timeouts and charset, and a_2 copies them into a request. a(String,
 * String, List) fills a builder and passes the built request to a(a_2), which validates it, opens
 * an HttpURLConnection, applies headers, writes the body for one decrypted method name, and reads
 * the status and response into a c_2. Statuses of 400 and above come back as a result, not as an
 * exception.
 */
package com.ironsource.d;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.environment.a_2$1;
import com.ironsource.sdk.utils.SDKUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class b_2 {

    private com.ironsource.mediationsdk.adunit.a.a_2 a = new com.ironsource.mediationsdk.adunit.a.a_2();

    public void a(int param) {
        // The int is boxed to Integer before it goes to the key-value call.
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Integer.valueOf(param));
    }

    public void a(Context context) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(context);
    }

    public void a(com.ironsource.c.b_2 adSdkConfig) {
        // Builds a three-entry map of SDK identity values, including SDKUtils.getSDKVersion(); any
        // exception is swallowed, so a failure reports nothing and the caller is not told.
        try {
            HashMap<String, Object> sdkInfo = new HashMap<>();
            String firstKey = StringDecryptor.decrypt("");
            String firstValue = com.ironsource.sdk.e.a.a_2.a;
            sdkInfo.put(firstKey, firstValue);
            sdkInfo.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            String sdkVersionKey = StringDecryptor.decrypt("");
            String sdkVersion = SDKUtils.getSDKVersion();
            sdkInfo.put(sdkVersionKey, sdkVersion);
            com.ironsource.mediationsdk.adunit.a.a_2.a(sdkInfo);
        } catch (Exception ignored) {
        }
    }


    public void a(Boolean Param) {
        // A null Boolean is passed through as is, unlike the primitive overloads, which always box
        // a definite value.
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Param);
    }

    public void a(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }

    public void a(JSONObject param) {
        // The cast to Object selects the Object-valued overload of the key-value call.
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), (Object) param);
    }

    public void a(boolean Param) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Boolean.valueOf(Param));
    }

    public void b(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }

    public void b(JSONObject param) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), (Object) param);
    }

    public void b(boolean Param) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), Boolean.valueOf(Param));
    }

    public void c(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }

    public void d(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }

    public void e(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }

    public void f(String option) {
        com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), option);
    }


    // HTTP request description
    public final static class a_2 {

        // Builder of a request
        public final static class a_3 {

            public a_3() {
                // Defaults are an empty mutable header list, a decrypted method, 15000 ms connect
                // and read timeouts, and a decrypted charset; URL and body start null and must be
                // set before building.
                this.a = new ArrayList<>();
                this.c = StringDecryptor.decrypt("");
                this.e = 15000;
                this.f = 15000;
                this.g = StringDecryptor.decrypt("");
            }

            // request URL
            public String b;
            // request method
            public String c;
            // request body
            public String d;
            // headers
            List<Pair<String, String>> a;
            // connect timeout
            int e;
            // read timeout
            int f;
            // body charset
            String g;

            public final a_3 a(List<Pair<String, String>> headers) {
                // Headers are appended, so repeated calls accumulate; a null list makes
                // ArrayList.addAll throw NullPointerException.
                this.a.addAll(headers);
                return this;
            }

            public final a_2 a() {
                return new a_2(this);
            }
        }

        // request URL
        final String a;
        // request method
        final String b;
        // request body
        final String c;
        // headers
        ArrayList<Pair<String, String>> g;
        // connect timeout
        final int d;
        // read timeout
        final int e;
        // body charset
        final String f;

        public a_2(a_3 builder) {
            this.a = builder.b;
            this.b = builder.c;
            this.c = builder.d;
            // The header list is copied, so later additions to the builder do not change a request
            // that has already been built.
            this.g = new ArrayList<>(builder.a);
            this.d = builder.e;
            this.e = builder.f;
            this.f = builder.g;
        }
    }

    public static c_2 a(String URL, String requestBody,
                        List<Pair<String, String>> headers) throws IOException {
        a_2.a_3 builder = new a_2.a_3();

        builder.b = URL;
        builder.d = requestBody;
        // Replaces the builder's default method with a decrypted name.
        builder.c = StringDecryptor.decrypt("");
        builder.a(headers);

        return a(builder.a());
    }

    public static c_2 a(a_2 request) throws IOException {

        String url = request.a;
        String body = request.c;

        // Both URL and body must be non-empty whatever the method; the runtime
        // InvalidParameterException is thrown before any connection is opened.
        final boolean validRequest = url != null && !url.isEmpty() && body != null && !body.isEmpty();
        if (!validRequest) {
            throw new InvalidParameterException(StringDecryptor.decrypt(""));
        }

        c_2 result = new c_2();

        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(request.a).openConnection();

            connection.setConnectTimeout(request.d);
            connection.setReadTimeout(request.e);
            connection.setRequestMethod(request.b);

            // Headers must be set before the connection is made, because setRequestProperty throws
            // IllegalStateException once connected.
            b(connection, request.g);

            // The body is written only for this one method name. Content-Length counts encoded
            // bytes, not characters: a two-character body whose characters each encode to two
            // bytes in charset f gets a length of 4.
            if (StringDecryptor.decrypt("").equals(request.b)) {
                byte[] data = request.c.getBytes(request.f);
                final int length = data.length;
                connection.setRequestProperty(StringDecryptor.decrypt(""), Integer.toString(length));
                c(connection, data);
            }

            in = connection.getInputStream();
            // getInputStream throws IOException for error statuses, so in that case this line is
            // skipped and the status is read in the catch block instead.
            result.a = connection.getResponseCode();

            if (in != null) {
                // The response body is set only when a stream was obtained; otherwise result.b
                // keeps its default.
                result.b = a_2$1.a(in);
            }
        } catch (IOException e) {
            // error responses are logged and returned, other failures are rethrown
            if (connection != null) {
                // For a 404, the code is stored, a debug line with the URL and status is logged,
                // and the result is returned without a body. getResponseCode can itself throw
                // here, and that exception propagates.
                result.a = connection.getResponseCode();
                if (result.a >= 400) {
                    Log.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + request.a + StringDecryptor.decrypt("") + result.a);
                } else {
                    // Failures with a status below 400 are rethrown to the caller.
                    throw e;
                }
            } else {
                throw e;
            }
        } finally {
            // Runs on every path, including rethrows, so the stream is closed and the connection
            // released.
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    // private static helpers

    private static void b(HttpURLConnection urlConnection, List<Pair<String, String>> headers) {
        for (Pair<String, String> header : headers) {
            // setRequestProperty overwrites, so a later header with the same name replaces an
            // earlier one.
            urlConnection.setRequestProperty(header.first, header.second);
        }
    }

    private static void c(HttpURLConnection urlConnection, byte[] data) throws IOException {
        // setDoOutput must come before getOutputStream, which opens the connection and would
        // otherwise refuse to provide a body stream.
        urlConnection.setDoOutput(true);

        DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
        try {
            dataOutputStream.write(data);
            dataOutputStream.flush();
        } finally {
            // Closing in finally releases the stream even when write or flush throws; the
            // exception still reaches a(a_2).
            dataOutputStream.close();
        }
    }
}
