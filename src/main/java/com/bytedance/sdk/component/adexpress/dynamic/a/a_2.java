/*
 * Renders a dynamic template into a DynamicRootView and reports the outcome once. a(f) stores the
 * callback, schedules a timeout and, after j() ms, calls f(), which checks the resource cache and
 * asks the template for a node tree. When the tree arrives, the timeout is cancelled, children are
 * sorted and made relative to their parents, and the tree is rendered on the main thread. The root
 * view's render listener, which is this class, then passes success or an error code to the stored
 * callback.
 */
package com.bytedance.sdk.component.adexpress.dynamic.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.b.d;
import com.bytedance.sdk.component.adexpress.b.f;
import com.bytedance.sdk.component.adexpress.b.g;
import com.bytedance.sdk.component.adexpress.b.j;
import com.bytedance.sdk.component.adexpress.b.l;
import com.bytedance.sdk.component.adexpress.b.m;
import com.bytedance.sdk.component.adexpress.dynamic.c.h;
import com.bytedance.sdk.component.adexpress.dynamic.c.i;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver;
import com.bytedance.sdk.component.executor.e;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2
  implements d, j
{
  /**
   * Holds the pending timeout from a(f); h() cancels it once the template delivers its tree.
   */
  private ScheduledFuture<?> g;
  private l f;
  private DynamicRootView a;
  private Context c;
  private f d;
  private g clickListener;
  private i b;
  /**
   * Makes a(m) act on a render result at most once.
   */
  private AtomicBoolean renderHandled = new AtomicBoolean(false);

  public a_2(Context context, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver, boolean isBannerex, i template, l slot, com.bytedance.sdk.component.adexpress.dynamic.d.a_2 opts) {
    this.c = context;
    this.a = new DynamicRootView(context, themeStatusBroadcastReceiver, isBannerex, slot, opts);
    this.b = template;
    this.f = slot;
    this.a.setRenderListener(this);
    this.f = slot;
  }

  private void f()
  {
    this.f.c().c(c());
    if (!com.bytedance.sdk.component.adexpress.cache.ResourceCache.hasValue(this.f.a())) {
      // Error codes come in pairs chosen by template type: 123 when the template is an h,
      // otherwise 113. The same pairing gives 127/117 and 128/118 elsewhere.
      int errCode = this.b instanceof h ? 123 : 113;
      this.a.a(errCode);
      return;
    }
    this.b.a(new com.bytedance.sdk.component.adexpress.dynamic.d.b_2()
    {
      @Override
      public void a(final com.bytedance.sdk.component.adexpress.dynamic.b.h renderObject)
      {
        // Stops the timeout first, so if it has not run yet it no longer reports an error for a
        // tree that did arrive.
        a_2.this.h();
        a_2.this.f.c().d(a_2.this.c());

        a_2.this.a(renderObject);

        a_2.this.b(renderObject);

        // Posted to the main looper, so the views are built on the UI thread whatever thread
        // delivers the tree.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
          @Override
          public void run() {
            a_2.this.c(renderObject);
          }
        });
      }
    });
    this.b.a(this.f);
  }

  private boolean g() {
    if (this.a == null) {
      return false;
    }
    // a(m) treats a root view with no children as a failure.
    return this.a.getChildCount() != 0;
  }

  private void h()
  {
    try {
      if ((this.g != null) && (!this.g.isCancelled())) {
        // cancel(false) leaves a timeout that is already running uninterrupted; any error here is
        // only printed.
        this.g.cancel(false);
        this.g = null;
      }
      com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public View e()
  {
    return a();
  }

  public DynamicRootView d() {
    return this.a;
  }

  // Makes each node's position relative to its parent node.
  private void b(com.bytedance.sdk.component.adexpress.dynamic.b.h renderObject) {
    if (renderObject == null) return;
    List<com.bytedance.sdk.component.adexpress.dynamic.b.h> child = renderObject.g();
    if ((child != null) && (child.size() > 0)) {
      for (com.bytedance.sdk.component.adexpress.dynamic.b.h node : child) {
        b(node);
      }
    }
    // Children are converted first, while this node's coordinates are still absolute. A parent at
    // (100, 50) and a child at (120, 70) leave the child at (20, 20). The root has no parent, so
    // it keeps its absolute position.
    com.bytedance.sdk.component.adexpress.dynamic.b.h parent = renderObject.h();
    if (parent == null) return;
    float x = renderObject.b() - parent.b();
    float y = renderObject.c() - parent.c();
    renderObject.a(x);
    renderObject.b(y);
  }

  @Override
  public void a(f adModel)
  {
    this.d = adModel;
    // The timeout is in milliseconds; a value below zero fails at once with 127 or 117 and no load
    // is attempted.
    int timeout = this.f.d();
    if (timeout < 0)
    {
      int errCode = this.b instanceof h ? 127 : 117;

      this.a.a(errCode);
      return;
    }

    // a_3 with code 2 reports a timeout error if it is still pending when the delay ends.
    this.g = e.d().schedule(new a_3(2), timeout, TimeUnit.MILLISECONDS);

    com.bytedance.sdk.component.utils.h.b().postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        a_2.this.f();
      }
    }
    , this.f.j());
  }

  @Override
  public int c()
  {
    // Returns 3 for an h template and 2 otherwise; this value goes to the calls on f.c() and to
    // the root view's render.
    if ((this.b instanceof h)) {
      return 3;
    }
    return 2;
  }

  private void c(com.bytedance.sdk.component.adexpress.dynamic.b.h resultModel)
  {
    // A null tree reports 123 or 113, the same codes as a cache miss in f().
    if (resultModel == null) {
      int errCode = this.b instanceof h ? 123 : 113;
      this.a.a(errCode);
      return;
    }
    this.f.c().e(c());
    try {
      // Any exception thrown while building views becomes error 128 or 118 instead of propagating.
      this.a.a(resultModel, c());
    } catch (Exception e) {
      int errCode = this.b instanceof h ? 128 : 118;
      this.a.a(errCode);
    }
  }

  private void a(com.bytedance.sdk.component.adexpress.dynamic.b.h renderNode)
  {
    if (renderNode == null) {
      return;
    }
    List<com.bytedance.sdk.component.adexpress.dynamic.b.h> children = renderNode.g();
    if ((children == null) || (children.size() <= 0)) {
      return;
    }

    // Children sort by ascending Y() of their f().e() values, and a pair where either value is
    // null compares as equal. Each subtree is then sorted recursively.
    Collections.sort(children, new Comparator() {
      public int a(com.bytedance.sdk.component.adexpress.dynamic.b.h lhs, com.bytedance.sdk.component.adexpress.dynamic.b.h rhs) {
        com.bytedance.sdk.component.adexpress.dynamic.b.f l = lhs.f().e();
        com.bytedance.sdk.component.adexpress.dynamic.b.f r = rhs.f().e();
        if ((l == null) || (r == null)) {
          return 0;
        }
        if (l.Y() >= r.Y()) {
          return 1;
        }

        return -1;
      }

      @Override
      public int compare(Object lhs, Object rhs) {
        return a((com.bytedance.sdk.component.adexpress.dynamic.b.h) lhs, (com.bytedance.sdk.component.adexpress.dynamic.b.h) rhs);
      }
    });
    for (com.bytedance.sdk.component.adexpress.dynamic.b.h tree : children)
    {
      if (tree != null)
      {
        a(tree);
      }
    }
  }

  /**
   * Walks the whole root view and calls b() on each view that implements dynamicview.b_2, children
   * before their parents.
   */
  public void b()
  {
    a(a());
  }

  public DynamicRootView a() {
    return d();
  }

  private void a(View view) {
    if (view == null) return;
    if ((view instanceof ViewGroup)) {
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
        a(((ViewGroup)view).getChildAt(i));
      }
    }
    if ((view instanceof com.bytedance.sdk.component.adexpress.dynamic.dynamicview.b_2))
    {
      ((com.bytedance.sdk.component.adexpress.dynamic.dynamicview.b_2)view).b();
    }
  }

  public void a(g clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void a(m renderResult)
  {
    if (this.renderHandled.get()) return;
    this.renderHandled.set(true);
    // Success needs both a successful result and a non-empty root. On success the root fills its
    // parent and is passed to the stored callback; otherwise only the result's h() code is passed.
    if ((renderResult.a()) && (g())) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
      this.a.setLayoutParams(params);
      this.d.a(a(), renderResult);
    } else {
      this.d.a(renderResult.h());
    }
  }

  @Override
  public void a(View view, int clickArea, com.bytedance.sdk.component.adexpress.b_2 clickInfo) {
    // Clicks are forwarded only if a listener was set through a(g).
    if (this.clickListener != null)
      this.clickListener.a(view, clickArea, clickInfo);
  }

  // Reports a render timeout when loading has not finished in time.
  private class a_3 implements Runnable
  {
    private int b;

    public a_3(int b)
    {
      this.b = b;
    }

    @Override
    public void run()
    {
      // a(f) creates this task with 2, which is the only code it handles.
      if (this.b == 2)
      {
        com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        int errCode = a_2.this.b instanceof h ? 127 : 117;
        a_2.this.a.a(errCode);
      }
    }
  }
}
