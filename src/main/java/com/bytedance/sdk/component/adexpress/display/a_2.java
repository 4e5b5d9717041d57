/*
 * Builds one animator that moves a single view property between two configured values, each
 * divided by 100, over i() seconds.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.view.View;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends d
{
  public a_2(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    super(view, info);
  }

  @Override
  List<ObjectAnimator> a()
  {
    // The values are scaled by 1/100, so a q() of 50 starts the animation at 0.5.
    float startFloat = this.b.q() / 100.0F;
    float endFloat = this.b.r() / 100.0F;

    ObjectAnimator animator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { startFloat, endFloat }).setDuration((int)(this.b.i() * 1000.0D));

    List<ObjectAnimator> list = new ArrayList<>();
    list.add(a(animator));
    return list;
  }
}
