package com.my.tracker.obfuscated;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UrlRequestTask extends UploadClient<String> {

  final MyTrackerConfig.OkHttpClientProvider clientProvider;

  UrlRequestTask(MyTrackerConfig.OkHttpClientProvider clientProvider) {
    super();
    this.clientProvider = clientProvider;
  }

  @Override
  public UploadResult<String> send(String url) {
    UploadResult<String> uploadResult = UploadResult.create();
    Response response = null;
    try {
      DbLogger.debug(StringDecryptor.decrypt("") + url);

      final Request request = new Request.Builder()
          .url(url)
          .get()
          .build();

      final OkHttpClient okHttpClient = clientProvider.getOkHttpClient();

      response = okHttpClient.newCall(request).execute();
      final int responseCode = response.code();

      if (responseCode == 200) {
        DbLogger.debug(StringDecryptor.decrypt(""));
        uploadResult.success = true;
      } else {
        DbLogger.debug(StringDecryptor.decrypt("") + responseCode);
        uploadResult.success = false;
      }

      String responseText = null;
      if (responseCode == 200) {
        DbLogger.debug(StringDecryptor.decrypt(""));

        final ResponseBody body = response.body();
        if (body != null) {
          responseText = body.string();
        }
        if (!TextUtils.isEmpty(responseText)) {
          uploadResult.value = responseText;
        } else {
          DbLogger.debug(StringDecryptor.decrypt(""));
        }
      }
    } catch (Throwable th) {
      DbLogger.debug(StringDecryptor.decrypt(""), th);
      uploadResult.success = false;
      uploadResult.errorMessage = StringDecryptor.decrypt("");
    } finally {
      if (response != null) {
        response.close();
      }
    }
    return uploadResult;
  }

}
