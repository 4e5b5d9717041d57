// Stand-in for AppLovin SDK internal connection manager b_2 (not served): performs the request over HttpURLConnection on
// the calling thread (URL with its parameters, method, headers, JSON body, timeout), reads a 2xx body as the request's
// empty response asks (JSONObject, XML node or text) and calls back; otherwise the HTTP code, -1009 when no connection
// could be made, -1001 on a timeout, -1 on any other failure.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class b_2 {
    // Request stats: time taken and response size.
    public static class a_2 {
        private long requestMillis;
        private long responseSize;

        public long a() {
            return requestMillis;
        }

        public long b() {
            return responseSize;
        }
    }

    public interface c_2<T> {
        void a(int errorCode, String message, T response);

        void a(T response, int statusCode);
    }

    private final n sdk;

    public b_2(n sdk) {
        this.sdk = sdk;
    }

    @SuppressWarnings("unchecked")
    public <T> void a(com.applovin.impl.sdk.network.c_2<T> request, a_2 stats, c_2<T> callback) {
        long start = System.currentTimeMillis();
        int code = -1;
        String error = null;
        T response = null;
        HttpURLConnection connection = null;
        try {
            StringBuilder url = new StringBuilder(request.a());
            if (request.parameters != null) {
                for (Map.Entry<String, String> parameter : request.parameters.entrySet()) {
                    url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(parameter.getValue()), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod(request.b());
            if (request.timeoutMillis > 0) {
                connection.setConnectTimeout(request.timeoutMillis);
                connection.setReadTimeout(request.timeoutMillis);
            }
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            JSONObject body = request.e();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (request.gzipBody) connection.setRequestProperty("Content-Encoding", "gzip");
                try (OutputStream out = request.gzipBody ? new GZIPOutputStream(connection.getOutputStream())
                        : connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, read);
                }
            }
            stats.responseSize = bytes.size();
            String text = bytes.toString("UTF-8");
            if (!ok) {
                error = text.isEmpty() ? connection.getResponseMessage() : text;
            } else if (text.isEmpty()) {
                response = request.g();
            } else if (request.g() instanceof JSONObject) {
                response = (T) new JSONObject(text);
            } else if (request.g() instanceof com.applovin.impl.sdk.utils.q) {
                response = (T) com.applovin.impl.sdk.utils.r.a(text, sdk);
            } else {
                response = (T) text;
            }
        } catch (ConnectException | NoRouteToHostException | UnknownHostException e) {
            code = -1009;
            error = e.toString();
        } catch (SocketTimeoutException e) {
            code = -1001;
            error = e.toString();
        } catch (Throwable e) {
            code = -1;
            error = e.toString();
        } finally {
            if (connection != null) connection.disconnect();
            stats.requestMillis = System.currentTimeMillis() - start;
        }
        if (callback == null) return;
        if (error == null) {
            callback.a(response, code);
        } else {
            callback.a(code, error, request.g());
        }
    }
}
