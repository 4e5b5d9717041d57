/*
 * Sends a POST request whose body is written by the given s.a_2. The body can be gzip-compressed,
 * and the OkHttp client is fetched from the provider on each call. Method a builds the whole body
 * in memory and runs the call synchronously on the current thread. It reports the outcome through
 * an s.b_2 result instead of throwing. Any response received is closed in the finally block.
 */
package com.my.tracker.obfuscated;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpPostTask extends s<String> {

    final s.a_2 requestBody;

    final MyTrackerConfig.OkHttpClientProvider clientProvider;
    final boolean useGzip;
    /**
     * Parsed once when the class loads and shared by every request.
     */
    static final MediaType MEDIA_TYPE = MediaType.parse(StringDecryptor.decrypt(""));

    HttpPostTask(s.a_2 requestBody, MyTrackerConfig.OkHttpClientProvider clientProvider, boolean useGzip) {
        this.requestBody = requestBody;
        this.clientProvider = clientProvider;
        this.useGzip = useGzip;
    }

    @Override
    public s.b_2<String> a(String url) {
        s.b_2<String> result = s.b_2.c();
        Response response = null;
        try {
            s0.a(StringDecryptor.decrypt("") + url);
            ByteArrayOutputStream byteStream = null;
            GZIPOutputStream gzipStream = null;
            Request request;
            try {
                byteStream = new ByteArrayOutputStream();
                if (this.useGzip) {
                    s0.a(StringDecryptor.decrypt(""));
                    // finish writes the gzip trailer into byteStream before toByteArray is read;
                    // without it the posted bytes would lack the end of the gzip stream.
                    gzipStream = new GZIPOutputStream(byteStream);
                    this.requestBody.a(gzipStream);
                    gzipStream.finish();
                } else {
                    s0.a(StringDecryptor.decrypt(""));
                    this.requestBody.a(byteStream);
                    byteStream.flush();
                }
                request = new Request.Builder().url(url).header(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).post(RequestBody.create(byteStream.toByteArray(), MEDIA_TYPE)).build();
            } finally {
                if (gzipStream != null) {
                    gzipStream.close();
                }
                if (byteStream != null) {
                    byteStream.close();
                }
            }
            response = this.clientProvider.getOkHttpClient().newCall(request).execute();
            int code = response.code();
            // Both 200 and 204 set result.a to true. Only 200 goes on to read a body, since a 204
            // response carries none.
            if (code == 200 || code == 204) {
                s0.a(StringDecryptor.decrypt(""));
                result.a = true;
            } else {
                s0.a(StringDecryptor.decrypt("") + code);
                result.a = false;
            }
            if (code == 200) {
                s0.a(StringDecryptor.decrypt(""));
                ResponseBody body = response.body();
                // body.string() consumes the stream, so it is read once. A null or empty body
                // leaves result.b unset.
                String bodyText = body != null ? body.string() : null;
                if (!TextUtils.isEmpty(bodyText)) {
                    result.b = bodyText;
                } else {
                    s0.a(StringDecryptor.decrypt(""));
                }
            }
        } catch (Throwable e) {
            // A failure anywhere, from writing the body to executing the call, sets result.a to
            // false and fills result.c. The result is still returned.
            s0.a(StringDecryptor.decrypt(""), e);
            result.a = false;
            result.c = StringDecryptor.decrypt("");
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return result;
    }
}
