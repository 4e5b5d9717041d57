/*
 * Tags the view with a()'s value, then builds two animators of the same duration that take two
 * view properties from 1 to j() and from 1 to k(). Both go through the shared a(ObjectAnimator)
 * setup, so they keep the same delay, repeats and interpolator. The constructor then turns off
 * clipping on the parent and on up to two enclosing DynamicBaseWidget ancestors.
 */
package com.bytedance.sdk.component.adexpress.display;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.utils.t;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class g extends d
{
  public g(View view, com.bytedance.sdk.component.adexpress.dynamic.b.a_2 info)
  {
    super(view, info);

    // Lets the animated view draw outside its parent and up to two enclosing widgets.
    ViewGroup parent = (ViewGroup)view.getParent();
    if (parent != null) {
      parent.setClipChildren(false);
      parent.setClipToPadding(false);
      ViewGroup p = (ViewGroup)parent.getParent();
      // The walk stops at the first ancestor that is null or is not a DynamicBaseWidget.
      if ((p != null) && ((p instanceof DynamicBaseWidget))) {
        p.setClipChildren(false);
        p.setClipToPadding(false);
        p = (ViewGroup)p.getParent();
        if ((p != null) && ((p instanceof DynamicBaseWidget))) {
          p.setClipChildren(false);
          p.setClipToPadding(false);
        }
      }
    }
  }

  @Override
  List<ObjectAnimator> a()
  {
    this.c.setTag(t.e(this.c.getContext(), StringDecryptor.decrypt("")), this.b.a());

    ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { 1.0F, (float) this.b.j() }).setDuration((int)(this.b.i() * 1000.0D));

    ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(this.c, StringDecryptor.decrypt(""), new float[] { 1.0F, (float) this.b.k() }).setDuration((int)(this.b.i() * 1000.0D));

    List<ObjectAnimator> list = new ArrayList<>();
    list.add(a(firstAnimator));
    list.add(a(secondAnimator));
    return list;
  }
}
