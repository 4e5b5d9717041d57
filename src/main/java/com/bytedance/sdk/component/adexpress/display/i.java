/*
 * Builds one animator that swings a view property out to d() and back, twice in each run.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.view.View;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class i extends d
{
  public i(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    super(view, info);
  }

  @Override
  List<ObjectAnimator> a()
  {
    float d = this.b.d() * 1.0F;

    // The keyframes are 0, d, 0, d, 0, so a d() of 10 moves the value 0, 10, 0, 10, 0 and it ends
    // where it began.
    ObjectAnimator animator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { 0.0F, d, 0.0F, d, 0.0F }).setDuration((int)(this.b.i() * 1000.0D));

    List<ObjectAnimator> list = new ArrayList<>();
    list.add(a(animator));
    return list;
  }
}
