/*
 * Takes attribution from a deep link URL or from a JSON response and reports the first non-empty
 * value to the listener once. Both entry points stop early when isAttributed finds the in-memory
 * flag or a non-empty prefsStore.getStringF(). handleAttribution lets one caller pass a
 * compare-and-set on received. That caller stores the JSON with setStringI, but only while
 * getStringF is still empty. The listener from options.c() is then posted to options.b()'s
 * handler, or to TaskExecutor.handler if that is null. Anything the listener throws is caught.
 */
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
  final t0 options;

  /**
   * Goes from false to true once and never resets. It is set by the first call that reaches the
   * compare-and-set, even if that call saves nothing.
   */
  final AtomicBoolean received = new AtomicBoolean(false);

  AttributionHandler(
      t0 options,
      Context context) {
    this.options = options;
    // The application context is kept so this object does not hold an Activity alive.
    this.context = context.getApplicationContext();
  }

  public static AttributionHandler create(
      t0 options,
      Context context) {
    return new AttributionHandler(options, context);
  }

  /**
   * Catches everything so a failing listener cannot throw into the handler's thread.
   */
  private static void notifyListener(
      MyTracker.AttributionListener listener,
      MyTrackerAttribution attribution) {
    try {
      listener.onReceiveAttribution(attribution);
    } catch (Throwable th) {
      s0.b(StringDecryptor.decrypt(""));
    }
  }

  public void handleDeepLink(String deepLinkUrl) {
    if (TextUtils.isEmpty(deepLinkUrl)) {
      s0.a(StringDecryptor.decrypt(""));
      return;
    }
    if (isAttributed()) {
      s0.a(StringDecryptor.decrypt(""));
      return;
    }
    try {
      // The URL is decoded first, then prefixed and parsed as a Uri so one query parameter can be
      // read.
      String decodedUrl = URLDecoder.decode(deepLinkUrl, StringDecryptor.decrypt(""));

      Uri uri = Uri.parse(StringDecryptor.decrypt("") + decodedUrl);
      String parameterValue = uri.getQueryParameter(StringDecryptor.decrypt(""));

      if (TextUtils.isEmpty(parameterValue)) {
        s0.a(StringDecryptor.decrypt(""));
        return;
      }
      // The value is wrapped in a JSON object so it follows the same path as a server response.
      final JSONObject response = new JSONObject()
          .put(StringDecryptor.decrypt(""), parameterValue);
      handleAttribution(response);
    } catch (Throwable throwable) {
      s0.b(StringDecryptor.decrypt(""), throwable);
    }
  }

  void handleAttribution(final JSONObject response) {
    // optString gives an empty string for a missing key, which the isEmpty check below rejects.
    final String attributionValue = response.optString(StringDecryptor.decrypt(""));
    if (TextUtils.isEmpty(attributionValue)) {
      s0.a(StringDecryptor.decrypt(""));
      return;
    }

    boolean isSaved = false;

    // Only the first attribution is stored and reported
    if (received.compareAndSet(false, true)) {
      final SharedPrefsStore prefsStore = SharedPrefsStore.getInstance(context);

      String savedAttribution = prefsStore.getStringF();

      // An already stored attribution blocks saving, and received stays true. Later calls, even
      // with other values, are then dropped.
      if (TextUtils.isEmpty(savedAttribution)) {
        prefsStore.setStringI(response.toString());
        isSaved = true;
      }
    }

    if (!isSaved) {
      s0.a(StringDecryptor.decrypt(""));
      return;
    }

    // With no listener the attribution is still stored but not reported.
    final MyTracker.AttributionListener attributionListener = options.c();
    if (attributionListener == null) {
      return;
    }

    final Handler handler = options.b();
    final Handler callerHandler = handler == null ? TaskExecutor.handler : handler;

    // The attribution is built before posting, so the lambda captures a ready value.
    final MyTrackerAttribution trackerAttribution = MyTrackerAttribution.newAttribution(attributionValue);
    try {
      callerHandler.post(() -> notifyListener(attributionListener, trackerAttribution));
    } catch (Throwable throwable) {
      s0.b(StringDecryptor.decrypt(""), throwable);
    }
  }

  /**
   * The cheap in-memory flag is checked first. The stored value then makes an attribution saved in
   * an earlier process block new ones too.
   */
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
      s0.a(StringDecryptor.decrypt(""));
      return;
    }
    try {
      // Text that is not valid JSON throws here and ends in the catch below.
      final JSONObject jsonObject = new JSONObject(value);

      final JSONObject attributionObject = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
      if (attributionObject == null) {
        s0.a(StringDecryptor.decrypt(""));
        return;
      }

      // If the attribution object has this key, the method reads only the integer code and stops,
      // so no attribution is saved.
      if (attributionObject.has(StringDecryptor.decrypt(""))) {
        int errorCode = attributionObject.optInt(StringDecryptor.decrypt(""));
        s0.a(StringDecryptor.decrypt("") + errorCode);
        return;
      }

      handleAttribution(attributionObject);
    } catch (Throwable throwable) {
      s0.b(StringDecryptor.decrypt(""), throwable);
    }
  }
}
