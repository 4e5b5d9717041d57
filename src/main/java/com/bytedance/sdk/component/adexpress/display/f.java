/*
 * Builds one animator that takes a view property from 0 to 1 over i() seconds, and stores g()'s
 * value as a view tag under an id looked up by name. The tag is already in place when c() later
 * starts the animator, because the constructor returns first.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.utils.t;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class f extends d
{
  public f(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    super(view, info);
  }

  @Override
  @SuppressLint({"ObjectAnimatorBinding"})
  List<ObjectAnimator> a()
  {
    ObjectAnimator animator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { 0.0F, 1.0F }).setDuration((int)(this.b.i() * 1000.0D));

    this.c.setTag(t.e(this.c.getContext(), StringDecryptor.decrypt("")), this.b.g());
    List<ObjectAnimator> list = new ArrayList<>();
    list.add(a(animator));
    return list;
  }
}
