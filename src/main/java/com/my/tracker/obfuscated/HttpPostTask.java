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

public final class HttpPostTask extends UploadClient<String> {

    final UploadClient.RequestBody2 requestBody;

    final MyTrackerConfig.OkHttpClientProvider clientProvider;
    final boolean useGzip;
    static final MediaType MEDIA_TYPE = MediaType.parse(StringDecryptor.decrypt(""));

    HttpPostTask(UploadClient.RequestBody2 requestBody, MyTrackerConfig.OkHttpClientProvider clientProvider, boolean useGzip) {
        this.requestBody = requestBody;
        this.clientProvider = clientProvider;
        this.useGzip = useGzip;
    }

    @Override
    public UploadClient.UploadResult<String> send(String url) {
        UploadClient.UploadResult<String> result = UploadClient.UploadResult.create();
        Response response = null;
        try {
            DebugLog.debug(StringDecryptor.decrypt("") + url);
            ByteArrayOutputStream byteStream = null;
            GZIPOutputStream gzipStream = null;
            Request request;
            try {
                byteStream = new ByteArrayOutputStream();
                if (this.useGzip) {
                    DebugLog.debug(StringDecryptor.decrypt(""));
                    gzipStream = new GZIPOutputStream(byteStream);
                    this.requestBody.writeBody(gzipStream);
                    gzipStream.finish();
                } else {
                    DebugLog.debug(StringDecryptor.decrypt(""));
                    this.requestBody.writeBody(byteStream);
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
            if (code == 200 || code == 204) {
                DebugLog.debug(StringDecryptor.decrypt(""));
                result.success = true;
            } else {
                DebugLog.debug(StringDecryptor.decrypt("") + code);
                result.success = false;
            }
            if (code == 200) {
                DebugLog.debug(StringDecryptor.decrypt(""));
                ResponseBody body = response.body();
                String bodyText = body != null ? body.string() : null;
                if (!TextUtils.isEmpty(bodyText)) {
                    result.value = bodyText;
                } else {
                    DebugLog.debug(StringDecryptor.decrypt(""));
                }
            }
        } catch (Throwable e) {
            DebugLog.debug(StringDecryptor.decrypt(""), e);
            result.success = false;
            result.errorMessage = StringDecryptor.decrypt("");
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return result;
    }
}
