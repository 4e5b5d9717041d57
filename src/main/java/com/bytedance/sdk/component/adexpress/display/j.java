/*
 * Builds two animators of equal duration that bring two view properties to 0. Their start values
 * come from passing e() and f() through c.b_2.a.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.view.View;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class j extends d
{
  public j(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    super(view, info);
  }

  @Override
  List<ObjectAnimator> a()
  {
    // Only the start value depends on e(); the end is fixed at 0, so each run leaves the property
    // at 0.
    ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { com.bytedance.sdk.component.adexpress.c.b_2.a(com.bytedance.sdk.component.adexpress.c_2.a(), this.b.e()), 0.0F }).setDuration((int)(this.b.i() * 1000.0D));

    ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { com.bytedance.sdk.component.adexpress.c.b_2.a(com.bytedance.sdk.component.adexpress.c_2.a(), this.b.f()), 0.0F }).setDuration((int)(this.b.i() * 1000.0D));

    List<ObjectAnimator> list = new ArrayList<>();
    list.add(a(firstAnimator));
    list.add(a(secondAnimator));
    return list;
  }
}
