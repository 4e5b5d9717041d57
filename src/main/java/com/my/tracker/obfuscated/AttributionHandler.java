package com.my.tracker.obfuscated;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AttributionHandler {

  final Context context;
  final TrackerSettings options;

  final AtomicBoolean received = new AtomicBoolean(false);

  AttributionHandler(
      TrackerSettings options,
      Context context) {
    this.options = options;
    this.context = context.getApplicationContext();
  }

  public static AttributionHandler create(
      TrackerSettings options,
      Context context) {
    return new AttributionHandler(options, context);
  }

  private static void notifyListener(
      MyTracker.AttributionListener listener,
      MyTrackerAttribution attribution) {
    try {
      listener.onReceiveAttribution(attribution);
    } catch (Throwable th) {
      DbLogger.error(StringDecryptor.decrypt(""));
    }
  }

  public void handleDeepLink(String deepLinkUrl) {
    if (TextUtils.isEmpty(deepLinkUrl)) {
      DbLogger.debug(StringDecryptor.decrypt(""));
      return;
    }
    if (isAttributed()) {
      DbLogger.debug(StringDecryptor.decrypt(""));
      return;
    }
    try {
      String decodedUrl = URLDecoder.decode(deepLinkUrl, StringDecryptor.decrypt(""));

      Uri uri = Uri.parse(StringDecryptor.decrypt("") + decodedUrl);
      String parameterValue = uri.getQueryParameter(StringDecryptor.decrypt(""));

      if (TextUtils.isEmpty(parameterValue)) {
        DbLogger.debug(StringDecryptor.decrypt(""));
        return;
      }
      final JSONObject response = new JSONObject()
          .put(StringDecryptor.decrypt(""), parameterValue);
      handleAttribution(response);
    } catch (Throwable throwable) {
      DbLogger.error(StringDecryptor.decrypt(""), throwable);
    }
  }

  void handleAttribution(final JSONObject response) {
    final String attributionValue = response.optString(StringDecryptor.decrypt(""));
    if (TextUtils.isEmpty(attributionValue)) {
      DbLogger.debug(StringDecryptor.decrypt(""));
      return;
    }

    boolean isSaved = false;

    // Only the first attribution is stored and reported
    if (received.compareAndSet(false, true)) {
      final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);

      String savedAttribution = prefsStore.getStringF();

      if (TextUtils.isEmpty(savedAttribution)) {
        prefsStore.setStringI(response.toString());
        isSaved = true;
      }
    }

    if (!isSaved) {
      DbLogger.debug(StringDecryptor.decrypt(""));
      return;
    }

    final MyTracker.AttributionListener attributionListener = options.getAttributionListener();
    if (attributionListener == null) {
      return;
    }

    final Handler handler = options.getHandler();
    final Handler callerHandler = handler == null ? TaskExecutor.handler : handler;

    final MyTrackerAttribution trackerAttribution = MyTrackerAttribution.newAttribution(attributionValue);
    try {
      callerHandler.post(() -> notifyListener(attributionListener, trackerAttribution));
    } catch (Throwable throwable) {
      DbLogger.error(StringDecryptor.decrypt(""), throwable);
    }
  }

  boolean isAttributed() {
    if (received.get()) {
      return true;
    }
    final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);
    String attribution = prefsStore.getStringF();
    return !TextUtils.isEmpty(attribution);
  }

  public void handleResponse(final String value) {
    if (isAttributed()) {
      DbLogger.debug(StringDecryptor.decrypt(""));
      return;
    }
    try {
      final JSONObject jsonObject = new JSONObject(value);

      final JSONObject attributionObject = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
      if (attributionObject == null) {
        DbLogger.debug(StringDecryptor.decrypt(""));
        return;
      }

      if (attributionObject.has(StringDecryptor.decrypt(""))) {
        int errorCode = attributionObject.optInt(StringDecryptor.decrypt(""));
        DbLogger.debug(StringDecryptor.decrypt("") + errorCode);
        return;
      }

      handleAttribution(attributionObject);
    } catch (Throwable throwable) {
      DbLogger.error(StringDecryptor.decrypt(""), throwable);
    }
  }
}
