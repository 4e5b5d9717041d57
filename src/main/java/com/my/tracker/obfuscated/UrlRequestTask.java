/*
 * Performs a blocking HTTP GET with the OkHttpClient from clientProvider and packs the outcome
 * into the object from s.b_2.c(). Field a is true only for status 200. Field b gets the body text
 * when the status is 200 and the body is non-empty. Any Throwable sets a to false and writes a
 * string into c. The response is closed in finally on every path where one was received.
 */
package com.my.tracker.obfuscated;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UrlRequestTask extends s<String> {

  final MyTrackerConfig.OkHttpClientProvider clientProvider;

  UrlRequestTask(MyTrackerConfig.OkHttpClientProvider clientProvider) {
    super();
    this.clientProvider = clientProvider;
  }

  @Override
  public s.b_2<String> a(String url) {
    s.b_2<String> uploadResult = s.b_2.c();
    Response response = null;
    try {
      s0.a(StringDecryptor.decrypt("") + url);

      final Request request = new Request.Builder()
          .url(url)
          .get()
          .build();

      final OkHttpClient okHttpClient = clientProvider.getOkHttpClient();

      // execute blocks the calling thread until the response headers arrive or the call fails.
      response = okHttpClient.newCall(request).execute();
      final int responseCode = response.code();

      // Only exactly 200 counts; other 2xx codes such as 204 set a to false.
      if (responseCode == 200) {
        s0.a(StringDecryptor.decrypt(""));
        uploadResult.a = true;
      } else {
        s0.a(StringDecryptor.decrypt("") + responseCode);
        uploadResult.a = false;
      }

      String responseText = null;
      if (responseCode == 200) {
        s0.a(StringDecryptor.decrypt(""));

        final ResponseBody body = response.body();
        if (body != null) {
          // body.string() reads the whole body into memory and decodes it as text.
          responseText = body.string();
        }
        // An empty body leaves b untouched even though a is true.
        if (!TextUtils.isEmpty(responseText)) {
          uploadResult.b = responseText;
        } else {
          s0.a(StringDecryptor.decrypt(""));
        }
      }
    } catch (Throwable th) {
      s0.a(StringDecryptor.decrypt(""), th);
      uploadResult.a = false;
      uploadResult.c = StringDecryptor.decrypt("");
    } finally {
      if (response != null) {
        // Closing releases the connection whether or not the body was read.
        response.close();
      }
    }
    return uploadResult;
  }

}
