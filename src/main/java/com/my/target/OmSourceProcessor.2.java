package com.my.target;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.ScriptInjector;

public final class OmSourceProcessor {

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * "safe" method instead of {@link ScriptInjector#injectScriptContentIntoHtml(String, String)}
   */
  public static String injectScriptIntoHtml(String content) {
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    try {
      return ScriptInjector.injectScriptContentIntoHtml(StringDecryptor.decrypt(""), content);
    } catch (Throwable t) {
      Logger2.log(StringDecryptor.decrypt("") + t.getMessage());
    }
    return null;
  }

}
