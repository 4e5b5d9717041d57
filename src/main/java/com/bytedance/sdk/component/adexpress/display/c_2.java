/*
 * Singleton factory that gets a view ready to animate and picks the animation class whose string
 * matches the config's h() value. The view's parent and grandparent stop clipping their children,
 * so the animated view can draw past its own bounds. The string tests run in order and the first
 * match wins. It returns null when the config is null or when no string matches.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.view.View;
import android.view.ViewGroup;

import com.beldetec.vpn.StringDecryptor;

public class c_2
{
  private static volatile c_2 a;

  /**
   * Double-checked locking: the volatile field lets the second null check see an instance that is
   * fully built.
   */
  public static c_2 a()
  {
    if (a == null) {
      synchronized (c_2.class) {
        if (a == null)
          a = new c_2();
      }
    }
    return a;
  }
  private c_2() {
  }

  public d a(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 config) {
    if (config == null) {
      return null;
    }
    if (view.getParent() != null) {
      ((ViewGroup)view.getParent()).setClipChildren(false);
    }

    if ((view.getParent() != null) && (view.getParent().getParent() != null)) {
      ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
    }

    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new g(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new j(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new f(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new e(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new k(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new h(view, config);
    }

    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new i(view, config);
    }
    if (StringDecryptor.decrypt("").equals(config.h())) {
      return new a_2(view, config);
    }

    return null;
  }
}
