/*
 * Wraps a NativeExpressView built from ad material `l` and shows it as an interstitial inside a
 * lazily created dialog. The constructor creates the view, then wires a backup listener, resolves
 * an AdAction and attaches an EmptyView whose callbacks time visibility and report the show.
 * showInteractionExpressAd must be called on the main thread; the dialog's container callback adds
 * the view and only then installs the click handlers, and close or certain creative clicks dismiss
 * the dialog. The field visibleSince is shared by the EmptyView callbacks, and the win and loss
 * flags make each report one-shot.
 */
package com.bytedance.sdk.openadsdk.core.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.action.AdAction;
import app.ads.action.AdActionFactory;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.event.e;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.m;
import com.bytedance.sdk.openadsdk.device3.n;
import com.bytedance.sdk.openadsdk.device3.r;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class b_2 extends m {
  protected final Context b;
  protected NativeExpressView a;
  protected l material;

  protected com.bytedance.sdk.openadsdk.dislike.b_2 f;
  protected Dialog g;
  protected FrameLayout h;
  protected TTNativeExpressAd.AdInteractionListener adListener;
  protected TTNativeExpressAd.ExpressAdInteractionListener expressListener;
  a_2 i;
  private AdAction k;
  // Time in ms when the ad became visible, 0 when not being shown.
  private long visibleSince = 0L;
  /**
   * Bid price from setPrice, passed with the show report; stays null if setPrice is never called.
   */
  private Double o = null;
  private String p = StringDecryptor.decrypt("");
  /**
   * Set once win has reported, so later win calls are ignored.
   */
  private boolean m;
  private boolean lossReported;
  /**
   * Guards the web-view report in the show callback so it runs at most once per instance.
   */
  private final java.util.concurrent.atomic.AtomicBoolean j = new java.util.concurrent.atomic.AtomicBoolean(false);

  public b_2(final Context context, final l material, final AdSlot slot) {
    this.b = context;
    this.material = material;
    // Overridable factory that assigns `a`; it must run before the next line, which dereferences
    // `a` to set its backup listener.
    a(context, material, slot, p);
    a(a, this.material);
  }

  @Override
  public void destroy() {
    if (a != null) {
      a.k();
    }
  }

  @Override
  public String getAdCreativeToken() {
    return material.k();
  }

  @Override
  public View getExpressAdView() {
    return a;
  }

  @Override
  public List<FilterWord> getFilterWords() {
    return material == null ? null : material.aa();
  }

  @Override
  public int getImageMode() {
    if (material == null) return -1;
    return material.Z();
  }

  @Override
  public int getInteractionType() {
    if (material == null) {
      return -1;
    }
    return material.I();
  }

  @Override
  public Map<String, Object> getMediaExtraInfo() {
    return material != null ? material.af() : null;
  }

  @Override
  public void loss(Double price, String info, String extra) {
    // Only the first loss call reports; repeats are dropped.
    if (!lossReported) {
      n.a(material, price, info, extra);
      lossReported = true;
    }
  }

  @Override
  public void render() {
    // Assumes the constructor assigned `a`; there is no null check here, unlike destroy.
    a.i();
  }

  @Override
  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    if (callback == null || activity == null) {
      return;
    }
    a(activity, callback);
  }

  @Override
  public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    if (dialog == null) {
      com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""));
      return;
    }
    dialog.setMaterialMeta(material);
    if (a != null) {
      a.setOuterDislike(dialog);
    }
  }

  @Override
  public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener expressListener) {
    this.expressListener = expressListener;
    a.setExpressInteractionListener(expressListener);
  }

  @Override
  public void setExpressInteractionListener(TTNativeExpressAd.AdInteractionListener adListener) {
    this.adListener = adListener;
    expressListener = adListener;
    a.setExpressInteractionListener(adListener);
  }

  @Override
  public void setPrice(Double price) {
    this.o = price;
  }

  @Override
  public void showInteractionExpressAd(Activity activity) {
    // Returns silently when the activity is gone or finishing, and when called off the main
    // thread, so nothing is shown in those cases.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (Looper.getMainLooper() != Looper.myLooper()) {
      com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""));
      return;
    }
    a(activity);
  }

  @Override
  public void win(Double price) {
    if (!m) {
      n.a(material, price);
      m = true;
    }
  }

  private void b() {
    if (g != null) {
      g.dismiss();
    }
  }

  /**
   * The tag argument is not used; the view is built with the field `p`.
   */
  protected void a(final Context context, final l material, final AdSlot slot, final String tag) {
    a = new NativeExpressView(context, material, slot, p);
  }

  private void a(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    // The dislike dialog is created once with the first activity; later calls only swap its
    // callback.
    if (f == null) {
      f = new com.bytedance.sdk.openadsdk.dislike.b_2(activity, material);
    }
    f.setDislikeInteractionCallback(callback);
    if (a != null) {
      a.setDislike(f);
    }
  }

  private AdAction a(l material) {
    // Only interaction type 4 gets an AdAction; for every other type `k` stays null and is passed
    // as null to the click handlers.
    if (material.I() == 4) {
      return AdActionFactory.create(b, material, p);
    }
    return null;
  }

  @SuppressLint({"ClickableViewAccessibility"})
  private void a(NativeExpressView expressView, l material) {
    this.material = material;
    this.a.setBackupListener(new com.bytedance.sdk.component.adexpress.b.c_2() {
      @Override
      public boolean a(ViewGroup viewGroup, int view) {
        // Returns true when the backup view `i` was built, false if any exception was thrown,
        // leaving `i` as it was.
        try {
          b_2.this.a.l();
          b_2.this.i = new a_2(expressView.getContext());
          b_2.this.i.a(b_2.this.material, b_2.this.a, b_2.this.k);
          return true;
        } catch (Exception e) {
          return false;
        }
      }
    });
    k = a(material);
    e.a(material);
    // Reuses an EmptyView already inside the express view and adds a new one only if none is
    // found.
    EmptyView emptyView = a(expressView);
    if (emptyView == null) {
      emptyView = new EmptyView(b, expressView);
      expressView.addView(emptyView);
    }
    emptyView.setCallback(new EmptyView.a_2() {
      @Override
      public void a(boolean videoVisible) {
        com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + videoVisible);

        // Example: timer started at 1000 ms and visibility lost at 4000 ms reports "3000" and
        // resets to 0. Any other case restarts the timer at the current time.
        if (!videoVisible && visibleSince > 0L) {
          e.a("" + (System.currentTimeMillis() - visibleSince),
                  material, p, expressView.getAdShowTime());
          visibleSince = 0L;
        } else {
          visibleSince = System.currentTimeMillis();
        }
      }

      @Override
      public void b() {
        // Reports the elapsed time only if a timer is running, then clears it so it is not
        // reported twice.
        if (visibleSince > 0L) {
          e.a("" + (System.currentTimeMillis() - visibleSince),
                  material, p, expressView.getAdShowTime());
          visibleSince = 0L;
        }
      }

      @Override
      public void a() {}

      @Override
      public void a(View emptyView) {
        com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));

        // Starts the visibility timer that the callbacks above read.
        visibleSince = System.currentTimeMillis();

        Map<String, Object> adShowType = new HashMap<>();
        if (b_2.this.a != null) {
          adShowType.put(StringDecryptor.decrypt(""), b_2.this.a.getDynamicShowType());
        }

        Map<String, String> viewMap = new HashMap<>();
        if (emptyView != null) {
          JSONObject viewJson = new JSONObject();
          try {
            viewJson.put(StringDecryptor.decrypt(""), emptyView.getWidth());
            viewJson.put(StringDecryptor.decrypt(""), emptyView.getHeight());
            viewJson.put(StringDecryptor.decrypt(""), emptyView.getAlpha());
          } catch (Throwable ignored) {
          }
          viewMap.put(StringDecryptor.decrypt(""), viewJson.toString());
        }

        // Reports the show with the dynamic show type and the price `o`, which may be null.
        e.a(b, material, p, adShowType, o);

        if (expressListener != null) {
          // Passes the material's interaction type, the same value getInteractionType returns.
          expressListener.onAdShow(emptyView, material.I());
        }

        if (material.ae()) {
          r.a(material, emptyView);
        }

        if (!j.getAndSet(true)) {
          if (b_2.this.a != null && b_2.this.a.getWebView() != null) {
            s.a(b, b_2.this.material, p, b_2.this.a.getWebView().getWebView());
          }
        }

        if (b_2.this.a != null) {
          b_2.this.a.j();
          b_2.this.a.h();
        }
      }
    });
    // Enabled only after the callback is set, so a show detected at once reaches the callback.
    emptyView.setNeedCheckingShow(true);
  }

  // Returns the first EmptyView child of the group, or null if there is none.
  private EmptyView a(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof EmptyView) {
        return (EmptyView) child;
      }
    }
    return null;
  }

  private void a(Activity activity) {
    // The dialog and its listeners are built once and reused on later calls.
    if (g == null) {
      g = new com.bytedance.sdk.openadsdk.core.m(activity);
      g.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          if (adListener != null) {
            adListener.onAdDismiss();
          }
        }
      });

      ((com.bytedance.sdk.openadsdk.core.m) g).a(true, new com.bytedance.sdk.openadsdk.core.m.a_2() {
        @Override
        public void a(ImageView backIcon, ImageView titleView, FrameLayout container) {
          h = container;
          h.addView(b_2.this.a, new FrameLayout.LayoutParams(-1, -1));
          // Click handlers are attached only once the view sits in the dialog container.
          b_2.this.a();
        }

        @Override
        public void a(View view) {
          // The close action dismisses the dialog, which in turn fires onAdDismiss through the
          // dismiss listener.
          b_2.this.b();
          e.c(b, material, StringDecryptor.decrypt(""));
          com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""),
                  StringDecryptor.decrypt(""));
        }
      });
    }

    // `i` exists only if the backup listener ran successfully; it is then bound to the dialog.
    if (i != null) {
      i.a(g);
    }

    // Shows the dialog only if it is not already showing and the h_2 check returns false.
    if (!g.isShowing() && !h_2.d().a()) {
      g.show();
    }
  }

  private void a() {
    // Both handlers are built with the same context, material, tag and the constant 3.
    com.bytedance.sdk.openadsdk.core.nativeexpress.d clickHandler = new com.bytedance.sdk.openadsdk.core.nativeexpress.d(
            b, material, p, 3);
    clickHandler.a(a);
    clickHandler.a(k);
    clickHandler.a(this);
    a.setClickListener(clickHandler);

    com.bytedance.sdk.openadsdk.core.nativeexpress.c_2 creativeHandler = new com.bytedance.sdk.openadsdk.core.nativeexpress.c_2(
            b, material, p, 3);
    creativeHandler.a(a);
    creativeHandler.a(this);
    creativeHandler.a(k);

    creativeHandler.a(new com.bytedance.sdk.openadsdk.core.b.b_2.a_2() {
      @Override
      public void a(View view, int clickType) {
        // Click types 2, 3 and 5 close the interstitial; any other type leaves the dialog open.
        if (clickType == 2 || clickType == 3 || clickType == 5) {
          b_2.this.b();
        }
      }
    });
    a.setClickCreativeListener(creativeHandler);
  }
}
