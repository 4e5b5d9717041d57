/*
 * Drives a reward ad's web content inside a host Activity. It finds a main SSWebView and a landing
 * SSWebView, builds a z bridge for each that shares one tracker, and can add a g instance for
 * material where n.a(m) is true. Calls must come in order: a(ad, tag, orientation, isPlayable)
 * binds the material and finds the views, b(first, second) and h() build the url, and a(Boolean,
 * ...) creates the bridges and tracker. Then a(String, a_2) installs the clients and starts
 * loading. Later, l(), m() and i() forward pause, resume and release, and most members null-check
 * because a stage may be skipped.
 */
package com.bytedance.sdk.openadsdk.component.reward.a;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.event.n;
import com.bytedance.sdk.openadsdk.c.t;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.z;
import com.bytedance.sdk.openadsdk.callback.h;
import com.bytedance.sdk.openadsdk.device2.g;
import com.bytedance.sdk.openadsdk.device3.i;
import com.bytedance.sdk.openadsdk.device3.r;
import com.bytedance.sdk.openadsdk.device3.s;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    /**
     * Logger adapter that forwards both overloads to l.b and l.c unchanged. It is registered with
     * j.f only in a(clickListener, enableBridge), and only when h_2.d().s() returns true.
     */
    private static final com.bytedance.sdk.openadsdk.j.f.a_2 G = new com.bytedance.sdk.openadsdk.j.f.a_2() {
        @Override
        public void a(String tag, String msg) {
            l.b(tag, msg);
        }

        @Override
        public void a(String tag, String msg, Throwable tr) {
            l.c(tag, msg, tr);
        }
    };

    /**
     * Raw Y of the last ACTION_DOWN on the main web view, paired with z (raw X) and B (down time).
     * The touch listener later reports them as the gesture's start.
     */
    private float A;
    private long B;
    /**
     * Bridge for the main web view, created in a(Boolean, ...). It is null before that, so every
     * method that sends a message to the page checks it first or relies on a surrounding catch.
     */
    z a;
    /**
     * Bridge for the landing web view, configured like a but without the size provider or extras.
     * It shares the same tracker.
     */
    z b;
    /**
     * Set only by a(clickListener, enableBridge), which runs only for material where n.a(m) is
     * true. It stays null if building it throws, so every use is guarded.
     */
    private g w;
    private View x;
    private SSWebView webView;
    /**
     * Appended to the url before q in h(). It holds the second argument of b(first, second).
     */
    private int r_2;
    /**
     * Holds the first argument of b(first, second). It is appended after r_2 in h().
     */
    private int q;
    /**
     * Guard so that a(ad, tag, orientation, isPlayable) binds material and finds views only on its
     * first call. Later calls return without changing anything.
     */
    private boolean v = false;
    protected String url;
    private SSWebView landingWebView;
    private View y;
    private Activity activity;
    private int orientation;
    private String tag;
    protected t tracker;
    /**
     * Starts true and is cleared by the error callbacks when a load failure is not filtered out.
     * j() returns it, and nothing shown sets it back to true.
     */
    AtomicBoolean loadSuccess = new AtomicBoolean(true);
    /**
     * Last error code from an error callback. For an HTTP error it is the status code, set only
     * when the failing request is the page url itself.
     */
    int errorCode = 0;
    String errorMessage = "";
    /**
     * Set by b() when the url contains a certain marker. In that case b() returns without loading,
     * and u() reports the skip.
     */
    boolean j = false;
    /**
     * Auto-load switch written by a(boolean). b() loads the url only while it is true.
     */
    protected boolean c = true;
    private float z;
    /**
     * Makes the click report in the touch listener fire at most once for this instance. It is set
     * after the first qualifying ACTION_UP.
     */
    private boolean u = false;
    private com.bytedance.sdk.openadsdk.core.f.l m;
    /**
     * Playable flag from a(ad, ...). It picks the label string in z() and the event label sent on
     * the first click.
     */
    private boolean p;
    n webListener;

    /**
     * Per-gesture touch samples keyed by masked action. Each ACTION_DOWN replaces the array, so
     * only the latest sample per action type survives until the report.
     */
    private SparseArray<com.bytedance.sdk.openadsdk.core.b.c_2.a_2> C = new SparseArray<>();
    /**
     * Becomes false once a move lands o.a or more from the down point on either axis. Reported as
     * 1 while true and 2 otherwise.
     */
    private boolean D = true;
    /**
     * Accumulated horizontal movement of the current gesture, starting at -1 on each ACTION_DOWN.
     * F below does the same for the vertical axis.
     */
    private float E = -1.0F;
    private float F = -1.0F;

    public f(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when the url parses and has a query parameter whose name comes from
     * StringDecryptor. A null url or a parse exception gives false. a(String, a_2) uses the result
     * to replace the caller's page source.
     */
    private boolean y() {
        boolean hasParam = false;
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                return uri.getQueryParameterNames().contains(StringDecryptor.decrypt(""));
            } catch (Exception e) {
                return false;
            }
        }
        return hasParam;
    }

    /**
     * Builds the tracker with source type 3 when n.a(m) is true and 2 otherwise. The label string
     * depends on p.
     */
    private t z() {
        int sourceType = 2;
        if (com.bytedance.sdk.openadsdk.core.f.n.a(m)) {
            sourceType = 3;
        }
        return new t(sourceType, StringDecryptor.decrypt(p ? "" : ""), m);
    }

    public void r() {
        if (tracker != null) {
            tracker.i();
        }
    }

    public void s() {
        if (tracker != null) {
            tracker.h();
        }
    }

    /**
     * Passes the current wall-clock time in milliseconds to the web listener. It does nothing
     * until a(String, a_2) has created that listener.
     */
    public void t() {
        if (webListener != null) {
            webListener.a(System.currentTimeMillis());
        }
    }

    public boolean u() {
        return j;
    }

    public void v() {
        if (tracker != null) {
            tracker.c();
            tracker.d();
        }
    }

    public void w() {
        if (tracker != null) {
            tracker.k();
        }
    }

    /**
     * False whenever the bridge has not been built yet. Otherwise it returns the bridge's own i()
     * result.
     */
    public boolean x() {
        return a != null && a.i();
    }

    public z e() {
        return a;
    }

    public z f() {
        return b;
    }

    public n g() {
        return webListener;
    }

    /**
     * Requires m to be bound first, because m.aj() is read before any check. For a non-empty url,
     * orientation 1 appends one of two suffixes, chosen by whether the url already contains a
     * marker. The url then gets a marker-dependent separator plus r_2, q and the ratio. For
     * example, after b(1080, 1920) the value 1920 is written before 1080. Finally, material where
     * n.a(m) is false is passed through l.b_2.a, even when the url was empty.
     */
    public void h() {
        url = com.bytedance.sdk.openadsdk.core.f.n.d(m);
        float ratio = m.aj();
        if (!TextUtils.isEmpty(url)) {
            if (orientation == 1) {
                if (url.contains(StringDecryptor.decrypt(""))) {
                    url = url + StringDecryptor.decrypt("");
                } else {
                    url = url + StringDecryptor.decrypt("");
                }
            }
            if (url.contains(StringDecryptor.decrypt(""))) {
                url = url + StringDecryptor.decrypt("") + r_2 + StringDecryptor.decrypt("") + q + StringDecryptor.decrypt("") + ratio;
            } else {
                url = url + StringDecryptor.decrypt("") + r_2 + StringDecryptor.decrypt("") + q + StringDecryptor.decrypt("") + ratio;
            }
        }
        if (!com.bytedance.sdk.openadsdk.core.f.n.a(m)) {
            url = com.bytedance.sdk.openadsdk.l.b_2.a(url);
        }
    }

    /**
     * Clears webView first, so the h callbacks, the global-layout listener and k see null and do
     * nothing after release. Then it releases the tracker, bridge, listener and g in turn.
     */
    public void i() {
        webView = null;
        if (tracker != null) {
            tracker.a(true);
            tracker.m();
        }
        if (a != null) {
            a.m();
        }
        if (webListener != null) {
            webListener.e();
        }
        if (w != null) {
            w.v();
        }
    }

    public boolean j() {
        return loadSuccess.get();
    }

    public void k() {
        if (tracker != null) {
            tracker.j();
        }
        if (webListener != null) {
            webListener.d();
        }
    }

    /**
     * Pause path: pauses the web view and bridge, then tells the page it is hidden and paused
     * through c(false) and a(true, false). This mirrors the hidden branch of m().
     */
    public void l() {
        if (webView != null) {
            webView.g();
        }
        if (a != null) {
            a.l();
            a.b(false);
            c(false);
            a(true, false);
        }
        if (w != null) {
            w.q();
            w.b(false);
        }
    }

    /**
     * Resume path: resumes the web view and bridge. It reports visible and playing only when the
     * web view is VISIBLE, and hidden and paused otherwise. g is told it is visible only when
     * s.d(webView) holds.
     */
    public void m() {
        if (webView != null) {
            webView.e();
        }
        if (a != null) {
            a.k();
            if (webView != null) {
                if (webView.getVisibility() == View.VISIBLE) {
                    a.b(true);
                    c(true);
                    a(false, true);
                } else {
                    a.b(false);
                    c(false);
                    a(true, false);
                }
            }
        }
        if (webListener != null) {
            webListener.c();
        }
        if (w != null) {
            w.r();
            if (s.d(webView)) {
                w.b(true);
            }
        }
    }

    public int n() {
        return errorCode;
    }

    public String o() {
        return errorMessage;
    }

    public String p() {
        return url;
    }

    public SSWebView c() {
        return webView;
    }

    public SSWebView d() {
        return landingWebView;
    }

    /**
     * Loads the url through i.a, but only when the web view exists and auto-load is on. A url
     * containing the marker sets j instead and loads nothing. An empty or null url skips the
     * marker check.
     */
    public void b() {
        if (!TextUtils.isEmpty(url) && url.contains(StringDecryptor.decrypt(""))) {
            j = true;
            return;
        }

        if (webView != null) {
            if (c) {
                i.a(webView, url);
            }
        }
    }

    /**
     * Sends the visibility to g and then to the page as 1 or 0 under a fixed key. Any exception,
     * including one raised while the bridge is absent, is printed and swallowed.
     */
    public void c(boolean visible) {
        try {
            if (w != null) {
                w.b(visible);
            }

            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), visible ? 1 : 0);
            a.a(StringDecryptor.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a bridge or while the activity is finishing. Otherwise it forwards the
     * focus flag to g and to the page as a boolean.
     */
    public void d(boolean hasFocus) {
        if (a == null || activity.isFinishing()) {
            return;
        }
        if (w != null) {
            w.a(hasFocus);
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), hasFocus);
            a.a(StringDecryptor.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the ad material, tag, orientation and playable flag, then looks up the views through
     * a(). Because of v, only the first call has any effect.
     */
    public void a(com.bytedance.sdk.openadsdk.core.f.l ad, String tag, int orientation, boolean isPlayable) {
        if (v) {
            return;
        }
        v = true;
        this.m = ad;
        this.tag = tag;
        this.orientation = orientation;
        this.p = isPlayable;
        a();
    }

    /**
     * Order matters: first goes to q and second to r_2, and h() appends r_2 before q.
     */
    public void b(int first, int second) {
        q = first;
        r_2 = second;
    }

    /**
     * Mute changes are dropped when there is no bridge or the activity is finishing. Exceptions
     * from the bridge are printed and swallowed.
     */
    public void b(boolean mute) {
        if (a == null || activity.isFinishing()) {
            return;
        }
        try {
            a.b(mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * x is the activity's content root, and the touch listener reports its position and size. Both
     * web views are looked up by resource names resolved through t.e, so either may be null if the
     * layout lacks them.
     */
    void a() {
        x = activity.findViewById(android.R.id.content);
        webView = activity.findViewById(com.bytedance.sdk.component.utils.t.e(activity,
                StringDecryptor.decrypt("")));
        landingWebView = activity.findViewById(com.bytedance.sdk.component.utils.t.e(activity,
                StringDecryptor.decrypt("")));
        if (webView != null) {
            // One-shot listener: it removes itself on the first layout pass, using the pre-API-16
            // method name on older systems. It reports the measured size to the page only if the
            // web view is visible then.
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (f.this.webView == null || f.this.webView.getViewTreeObserver() == null) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 16) {
                        f.this.webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        f.this.webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int width = f.this.webView.getMeasuredWidth();
                    int height = f.this.webView.getMeasuredHeight();
                    if (f.this.webView.getVisibility() == View.VISIBLE) {
                        f.this.a(width, height);
                    }
                }
            });
        }
        if (landingWebView != null) {
            landingWebView.setLandingPage(true);
            // The landing view gets the caller's tag for material where n.a(m) is true, and a
            // fixed string otherwise. m is null here only when a null ad was bound.
            landingWebView.setTag(com.bytedance.sdk.openadsdk.core.f.n.a(m) ? tag :
                    StringDecryptor.decrypt(""));
            if (m != null) {
                landingWebView.setMaterialMeta(m.as());
            }
        }
    }

    /**
     * Requires a(ad, ...) first, since m.V() is read unguarded. isPlayableAutoGen must be non-null
     * because it is unboxed. It selects type 7 for true and 5 for false on both bridges.
     */
    public void a(Boolean isPlayableAutoGen,
                  String tag,
                  final boolean enableBridge,
                  final com.bytedance.sdk.openadsdk.g.e clickListener) {
        // Extra values passed only to the main bridge. The tag is included when non-empty,
        // together with a type that is 3 for material where n.a(m) is true and 2 otherwise,
        // matching z().
        Map<String,Object> extras = new HashMap<>();
        if (!TextUtils.isEmpty(tag)){
            extras.put(StringDecryptor.decrypt(""),tag);
        }
        if (com.bytedance.sdk.openadsdk.core.f.n.a(m)){
            extras.put(StringDecryptor.decrypt(""),3);
        }else {
            extras.put(StringDecryptor.decrypt(""),2);
        }

        tracker = z();
        a = new z(activity);
        a.b(webView).a(m)
                .b(m.V())
                .c(m.Y())
                .b(isPlayableAutoGen ? 7 : 5)
                .a(k).d(r.f(m))
                .a(webView).a(extras)
                .a(tracker);
        b = new z(activity);
        b.b(landingWebView).a(m)
                .b(m.V())
                .c(m.Y())
                .b(isPlayableAutoGen ? 7 : 5)
                .a(landingWebView).d(r.f(m)).a(tracker);

        // g and its bridge handlers exist only for this material type. Other ads never get w.
        if (com.bytedance.sdk.openadsdk.core.f.n.a(m)) {
            a(clickListener, enableBridge);
        }
        // Callbacks from the bridge act on the web view. webView is read again on each call
        // because i() may have set it to null, in which case they only log.
        a.a(new h() {
            @Override
            public void a() {
                SSWebView view = f.this.webView;
                if (view == null) {
                    l.b(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    return;
                }
                view.g();
                l.b(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }

            @Override
            public void b() {
                SSWebView view = f.this.webView;
                if (view == null) {
                    l.b(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    return;
                }
                view.j();
                l.b(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            }
        });
    }

    /**
     * Reads webView and url unguarded inside the try, so a missing view or url leaves w null
     * instead of throwing. That null case queues a background task that reports a failure flag.
     */
    public void a(final com.bytedance.sdk.openadsdk.g.e clickListener,
                  final boolean enableBridge) {
        if (h_2.d().s()) {
            com.bytedance.sdk.openadsdk.j.f.a(G);
        }
        com.bytedance.sdk.openadsdk.j.a_2 handler = new com.bytedance.sdk.openadsdk.j.a_2() {

            @Override
            public com.bytedance.sdk.openadsdk.j.d a() {
                // Maps the type name from a_2.f() onto one of six d constants by comparing it to
                // five fixed strings. Any other name falls through to d.f.
                String typeName = com.bytedance.sdk.openadsdk.a.a_2.f();
                com.bytedance.sdk.openadsdk.j.d result;
                if (typeName.equals(StringDecryptor.decrypt(""))) {
                    result = com.bytedance.sdk.openadsdk.j.d.a;
                } else if (typeName.equals(StringDecryptor.decrypt(""))) {
                    result = com.bytedance.sdk.openadsdk.j.d.b;
                } else if (typeName.equals(StringDecryptor.decrypt(""))) {
                    result = com.bytedance.sdk.openadsdk.j.d.c;
                } else if (typeName.equals(StringDecryptor.decrypt(""))) {
                    result = com.bytedance.sdk.openadsdk.j.d.d;
                } else if (typeName.equals(StringDecryptor.decrypt(""))) {
                    result = com.bytedance.sdk.openadsdk.j.d.e;
                } else {
                    result = com.bytedance.sdk.openadsdk.j.d.f;
                }
                return result;
            }

            @Override
            public void a(JSONObject container) {
            }

            // Marks the main bridge through d(true) before notifying the optional click listener.
            @Override
            public void b() {
                f.this.a.d(true);
                if (clickListener != null) {
                    clickListener.a();
                }
            }

            @Override
            public void c(JSONObject result) {
                com.bytedance.sdk.openadsdk.c.e.b(o.a(),
                        f.this.m, f.this.tag,
                        StringDecryptor.decrypt(""),
                        result);
            }

            @Override
            public void b(JSONObject result) {

            }
        };
        // Events emitted by g are forwarded unchanged to the main bridge's a(event, data).
        com.bytedance.sdk.openadsdk.j.c_2 listener = new com.bytedance.sdk.openadsdk.j.c_2() {
            @Override
            public void a(String event, JSONObject data) {
                f.this.a.a(event, data);
            }
        };
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecryptor.decrypt(""), m.V());
            args.put(StringDecryptor.decrypt(""), m.Y());
            w = g.a(o.a(),
                    webView.getWebView(), listener, handler).f(url).e(
                    com.bytedance.sdk.openadsdk.a.a_2.a(o.a()))
                    .a(com.bytedance.sdk.openadsdk.a.a_2.a())
                    .a(args)
                    .a(StringDecryptor.decrypt(""), com.bytedance.sdk.openadsdk.a.a_2.c())
                    .b(com.bytedance.sdk.openadsdk.a.a_2.e()).d(com.bytedance.sdk.openadsdk.a.a_2.d())
                    .c(false)
                    .a(enableBridge);
        } catch (Throwable ignored) {
        } finally {
            if (w == null) {
                com.bytedance.sdk.component.f.e.a(new com.bytedance.sdk.component.f.g(StringDecryptor.decrypt("")) {

                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(StringDecryptor.decrypt(""),
                                    true);
                            com.bytedance.sdk.openadsdk.h.b_2.a().a(
                                    StringDecryptor.decrypt(""), jsonObject);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        }
        if (w != null) {
            // n.b(m) is evaluated twice, once for the emptiness test and once for the value. w.c
            // is called only when that value is non-empty.
            if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.f.n.b(m))) {
                w.c(com.bytedance.sdk.openadsdk.core.f.n.b(m));
            }
        }
        if (w != null) {
            Set<String> handlers = w.j();
            // The weak reference keeps these bridge handlers from holding w alive. After w is
            // collected, each handler returns null.
            final WeakReference<g> reference =
                    new WeakReference<>(w);
            // Registers each name reported by w.j() on the main bridge, except four reserved
            // names. Names are skipped entirely when the bridge's a() returns null. Any throwable
            // inside a handler also gives null instead of propagating.
            for (final String name : handlers) {
                if (StringDecryptor.decrypt("").equals(name)) {
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(name)) {
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(name)) {
                    continue;
                }
                if (StringDecryptor.decrypt("").equals(name)) {
                    continue;
                }
                com.bytedance.sdk.component.jsbridge.r bridge = this.a.a();
                if (bridge != null) {
                    bridge.a(name,
                            new com.bytedance.sdk.component.jsbridge.e<JSONObject, JSONObject>() {
                                @Override
                                public JSONObject a(JSONObject params,
                                                    com.bytedance.sdk.component.jsbridge.f request)
                                        throws Exception {
                                    try {
                                        g real = reference.get();
                                        if (real == null) {
                                            return null;
                                        }
                                        return real.c(a(), params);
                                    } catch (Throwable e) {
                                        return null;
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Size provider for the main bridge. It reports the web view's measured height and width,
     * falling back to s.d(activity) and s.c(activity) when the value is zero or less. That happens
     * before layout, since an unmeasured view gives 0.
     */
    protected com.bytedance.sdk.openadsdk.g.a_2 k = new com.bytedance.sdk.openadsdk.g.a_2() {

        @Override
        public int a() {
            int height = -1;
            if (f.this.webView != null) {
                height = f.this.webView.getMeasuredHeight();
            }
            l.c(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + height);
            if (height <= 0) {
                height = s.d(f.this.activity);
            }
            return height;
        }

        @Override
        public int b() {
            int width = -1;
            if (f.this.webView != null) {
                width = f.this.webView.getMeasuredWidth();
            }
            l.c(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + width);
            if (width <= 0) {
                width = s.c((Context) f.this.activity);
            }
            return width;
        }
    };

    /**
     * Sends width and height to the page under fixed keys. It is skipped without a bridge or while
     * the activity is finishing. The layout listener in a() calls it once after the first layout.
     */
    public void a(int width, int height) {
        if (a == null || activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), width);
            json.put(StringDecryptor.decrypt(""), height);
            a.a(StringDecryptor.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void a(boolean autoLoad) {
        this.c = autoLoad;
    }

    /**
     * Applies the visibility to both the wrapper and its inner WebView. For material where m.B()
     * or n.a(m) is true, it also marks the main view as a landing page with the same tag rule as
     * the landing view.
     */
    public void a(int show) {
        s.a(webView, show);
        if (webView != null) {
            s.a(webView.getWebView(), show);
        }
        if (webView != null && m != null) {
            if (m.B() || com.bytedance.sdk.openadsdk.core.f.n.a(m)) {
                webView.setLandingPage(true);
                webView.setTag(
                        com.bytedance.sdk.openadsdk.core.f.n.a(m) ? tag :
                                StringDecryptor.decrypt(""));
                if (m != null) {
                    webView.setMaterialMeta(m.as());
                }
            }
        }
    }

    public void a(float alpha) {
        s.a(webView, alpha);
    }


    /**
     * Without a usable web view it only runs b(), which at most sets j, and returns. Otherwise it
     * wires clients and touch handling and ends by loading. Requires m to be bound.
     */
    public void a(String pageSource,
                  final a_2 listener) {
        if (webView == null || webView.getWebView() == null) {
            b();
            return;
        }

        // Created here rather than in the constructor because it needs the inner WebView. Both the
        // web view client and the chrome client share it.
        webListener = new n(activity, m, webView.getWebView()).a(true);
        webListener.a(true);
        webListener.a(y() ? StringDecryptor.decrypt("") : pageSource);

        webView.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.a.d(activity,
                this.a, m.V(),
                webListener) {
            // The tracker, then g, then the caller's listener are notified, each skipped when
            // null. onPageStarted below follows the same order.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                t tracker = f.this.tracker;
                if (tracker != null) {
                    tracker.f();
                }
                if (f.this.w != null) {
                    f.this.w.h(url);
                }
                if (listener != null) {
                    listener.a(webView, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                t tracker = f.this.tracker;
                if (tracker != null) {
                    tracker.e();
                }
                if (f.this.w != null) {
                    f.this.w.g(url);
                }
                if (listener != null) {
                    listener.a(view, url, favicon);
                }
            }

            // Legacy error callback. Failures accepted by a(failingUrl) are ignored entirely.
            // Others clear loadSuccess and store the code and description. The tracker gets the
            // code and description only on API 23 or later, and an empty object otherwise.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.i(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + description + StringDecryptor.decrypt("")
                                + failingUrl);
                if (f.this.a(failingUrl)) {
                    return;
                }
                f.this.loadSuccess.set(false);
                f.this.errorCode = errorCode;
                f.this.errorMessage = description;
                try {
                    if (f.this.w != null) {
                        f.this.w.a(errorCode, description, failingUrl);
                    }
                } catch (Throwable ignore) {
                }
                if (f.this.tracker != null) {
                    try {
                        JSONObject data = new JSONObject();
                        if (Build.VERSION.SDK_INT >= 23) {
                            data.put(StringDecryptor.decrypt(""), errorCode);
                            data.put(StringDecryptor.decrypt(""), description);
                        }
                        f.this.tracker.a(data);
                    } catch (JSONException ignored) {
                    }
                }
                super.onReceivedError(view, errorCode, description,
                        failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                // The main-frame flag, URL and status go to g first. A null request or response
                // throws here and is swallowed by the catch.
                try {
                    if (f.this.w != null) {
                        f.this.w.a(request.isForMainFrame(),
                                request.getUrl().toString(),
                                errorResponse.getStatusCode());
                    }
                } catch (Throwable ignore) {
                }
                if (request != null && request.getUrl() != null) {
                    Log.i(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + request.getUrl().toString());
                }
                // Only an HTTP error on the exact page url marks the load as failed. Errors on
                // images, scripts or other subresources are logged and tracked but leave
                // loadSuccess true. The message becomes a fixed string rather than the reason
                // phrase.
                if (request != null && f.this.url.equals(
                        String.valueOf(request.getUrl()))) {
                    f.this.loadSuccess.set(false);
                    if (errorResponse != null) {
                        f.this.errorCode = errorResponse.getStatusCode();
                        f.this.errorMessage = StringDecryptor.decrypt("");
                    }
                }
                if (f.this.tracker != null) {
                    try {
                        JSONObject data = new JSONObject();
                        if (Build.VERSION.SDK_INT >= 21 && errorResponse != null) {
                            data.put(StringDecryptor.decrypt(""), errorResponse.getStatusCode());
                            data.put(StringDecryptor.decrypt(""),
                                    errorResponse.getReasonPhrase());
                        }
                        f.this.tracker.a(data);
                    } catch (JSONException ignored) {
                    }
                }
                if (request != null) {
                    super.onReceivedHttpError(view, request,
                            errorResponse);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // For material where n.a(m) is true, requests are served from the cache keyed by
                // m.G().y() and m.G().z(). Status is 1 on a hit and 2 on a miss. A miss returns
                // null, which lets WebView fetch the URL normally.
                if (com.bytedance.sdk.openadsdk.core.f.n.a(f.this.m)) {
                    long startTime = System.currentTimeMillis();
                    String fileName = f.this.m.G().y();
                    String string = f.this.m.G().z();
                    WebResourceResponse webResourceResponse =
                            com.bytedance.sdk.openadsdk.core.video.b.a_2.a().a(string, fileName, url);
                    long endTime = System.currentTimeMillis();
                    if (f.this.tracker != null) {
                        com.bytedance.sdk.component.adexpress.c.c_2.a_2 requestType =
                                com.bytedance.sdk.component.adexpress.c.c_2.a(url);
                        int status = 2;
                        if (webResourceResponse != null) {
                            status = 1;
                        }
                        // Timing is recorded only for the two request types a and c. Any other
                        // type is served or passed through without a tracker call.
                        if (requestType == com.bytedance.sdk.component.adexpress.c.c_2.a_2.a) {
                            f.this.tracker.a(url, startTime,
                                    endTime, status);
                        } else if (requestType == com.bytedance.sdk.component.adexpress.c.c_2.a_2.c) {
                            f.this.tracker.b(url, startTime,
                                    endTime, status);
                        }
                    }
                    return webResourceResponse;
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Delegates to the String overload so both API levels share one cache path. Any
                // throwable, such as one from a null request, is logged and falls back to the
                // default handling.
                try {
                    return shouldInterceptRequest(view, request.getUrl().toString());
                } catch (Throwable e) {
                    l.c(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), e);
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request,
                                        WebResourceError error) {
                if (error != null && request != null && request.getUrl() != null) {
                    Log.i(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("") + error.getDescription() + StringDecryptor.decrypt(
                                    "") + request.getUrl().toString());
                }
                // Same filter as the legacy callback. Unlike onReceivedHttpError, this clears
                // loadSuccess for every failing request, not just the main page.
                if (request != null && request.getUrl() != null && f.this.a(request.getUrl().toString())) {
                    return;
                }
                f.this.loadSuccess.set(false);
                if (f.this.tracker != null) {
                    try {
                        JSONObject data = new JSONObject();
                        if (Build.VERSION.SDK_INT >= 23
                                && error != null) {
                            data.put(StringDecryptor.decrypt(""), error.getErrorCode());
                            data.put(StringDecryptor.decrypt(""),
                                    error.getDescription());
                        }
                        f.this.tracker.a(data);
                    } catch (JSONException ignored) {

                    }
                }
                if (error != null) {
                    f.this.errorCode = error.getErrorCode();
                    f.this.errorMessage = String.valueOf(error.getDescription());
                }
                // super is skipped for a null request. By then the failure has already been
                // recorded.
                if (request == null) {
                    return;
                }
                super.onReceivedError(view, request, error);
            }

        });

        // Touch tracking is installed only for material where m.B() is true. It feeds the one-time
        // click report below.
        if (m.B()) {
            if (webView != null && webView.getWebView() != null) {
                webView.getWebView()
                        .setOnTouchListener(new View.OnTouchListener() {
                            // Gesture phase code stored with each sample. The values are 0 for
                            // down, 1 for a drag, 2 for other moves, 3 for up, 4 for cancel and -1
                            // for anything else.
                            int key = -1;
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                try {
                                    int actionMasked = event.getActionMasked();
                                    switch (actionMasked) {
                                        case MotionEvent.ACTION_DOWN:
                                            C = new SparseArray<>();
                                            z = event.getRawX();
                                            A = event.getRawY();
                                            B = System.currentTimeMillis();
                                            E = -1.0F;
                                            F = -1.0F;
                                            key = 0;
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            key = 3;
                                            break;
                                        case MotionEvent.ACTION_MOVE:
                                            float rawX = event.getRawX();
                                            float rawY = event.getRawY();
                                            if (Math.abs(rawX - z) >= o.a || Math.abs(rawY - A) >= o.a) {
                                                D = false;
                                            }
                                            // The drag test uses both time and distance. For
                                            // example, if a move 250 ms after the down adds 10 px
                                            // horizontally, E goes from -1 to 9. That exceeds 8
                                            // after more than 200 ms, so key becomes 1. A move
                                            // within 200 ms stays 2 however far it goes.
                                            E += Math.abs(event.getX() - z);
                                            F += Math.abs(event.getY() - A);
                                            if (System.currentTimeMillis() - B > 200 && (E > 8 || F > 8)) {
                                                key = 1;
                                            } else {
                                                key = 2;
                                            }
                                            break;
                                        case MotionEvent.ACTION_CANCEL:
                                            key = 4;
                                            break;
                                        default:
                                            key = -1;
                                            break;
                                    }
                                    C.put(event.getActionMasked(),
                                            new com.bytedance.sdk.openadsdk.core.b.c_2.a_2(key, event.getSize(),
                                                    event.getPressure(),
                                                    System.currentTimeMillis()));
                                    // Reports only the first ACTION_UP on a visible view whose
                                    // alpha truncates to 1. An alpha of 0.99 truncates to 0 and
                                    // sends nothing. The report covers start and end points and
                                    // times, the bounds of view y and root x when present, the
                                    // input source, the C summary and the D flag.
                                    if (event.getAction() == MotionEvent.ACTION_UP
                                            && v.getVisibility() == View.VISIBLE
                                            && Float.valueOf(v.getAlpha()).intValue() == 1 && !u) {
                                        JSONObject object = new JSONObject();
                                        object.put(StringDecryptor.decrypt(""), z);
                                        object.put(StringDecryptor.decrypt(""), A);
                                        object.put(StringDecryptor.decrypt(""), B);

                                        object.put(StringDecryptor.decrypt(""), event.getRawX());
                                        object.put(StringDecryptor.decrypt(""), event.getRawY());
                                        object.put(StringDecryptor.decrypt(""), System.currentTimeMillis());

                                        int[] location = new int[2];
                                        y = activity.findViewById(com.bytedance.sdk.component.utils.t.e(o.a(),
                                                StringDecryptor.decrypt("")));
                                        if (y != null) {
                                            y.getLocationOnScreen(location);
                                            object.put(StringDecryptor.decrypt(""), location[0]);
                                            object.put(StringDecryptor.decrypt(""), location[1]);
                                            object.put(StringDecryptor.decrypt(""), y.getWidth());
                                            object.put(StringDecryptor.decrypt(""), y.getHeight());
                                        }
                                        if (x != null) {
                                            int[] parentLocation = new int[2];
                                            x.getLocationOnScreen(parentLocation);
                                            object.put(StringDecryptor.decrypt(""), parentLocation[0]);
                                            object.put(StringDecryptor.decrypt(""), parentLocation[1]);
                                            object.put(StringDecryptor.decrypt(""), x.getWidth());
                                            object.put(StringDecryptor.decrypt(""), x.getHeight());
                                        }
                                        object.put(StringDecryptor.decrypt(""),
                                                event.getToolType(0));
                                        object.put(StringDecryptor.decrypt(""), event.getDeviceId());
                                        object.put(StringDecryptor.decrypt(""), event.getSource());

                                        object.put(StringDecryptor.decrypt(""), com.bytedance.sdk.openadsdk.core.f.e.a(C, h_2.d().b() ? 1 : 2));

                                        object.put(StringDecryptor.decrypt(""), D ? 1 : 2);
                                        object.put(StringDecryptor.decrypt(""), 2);

                                        // The event label depends on p. Setting u right after
                                        // ensures that later taps never report again.
                                        if (p) {
                                            com.bytedance.sdk.openadsdk.c.e.a(activity, m, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), object);
                                        } else {
                                            com.bytedance.sdk.openadsdk.c.e.a(activity, m, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), object);
                                        }
                                        u = true;
                                    }
                                } catch (Throwable t) {
                                    Log.e(StringDecryptor.decrypt(""),
                                            StringDecryptor.decrypt(""), t);
                                }
                                // Returning false leaves the touch to the WebView, so page
                                // interaction is unaffected by the tracking.
                                return false;
                            }
                        });
            }
        }

        // Forwards progress to the caller after the base client, which shares the bridge and web
        // listener, has handled it.
        webView.setWebChromeClient(
                new com.bytedance.sdk.openadsdk.core.widget.a.c_2(this.a, webListener) {

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (listener != null) {
                            listener.a(view, newProgress);
                        }
                    }
                });
        a(webView);
        // Software layer on API 24 and later, then white background and no zoom controls. The
        // final b() starts loading only after every client is installed, so the first page events
        // are tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setBackgroundColor(Color.WHITE);
        webView.setDisplayZoomControls(false);
        b();
    }

    /**
     * True means ignore the failure. That applies to an empty URL, and, for material where m.B()
     * is true, to URLs ending in one fixed suffix. All other failures count.
     */
    private boolean a(String failingUrl) {
        if (TextUtils.isEmpty(failingUrl)) {
            return true;
        }
        return m != null && m.B() &&
                failingUrl.endsWith(StringDecryptor.decrypt(""));
    }


    /**
     * Ignored when either the web view or the listener is null.
     */
    public void a(DownloadListener listener) {
        if (webView != null && listener != null) {
            webView.setDownloadListener(listener);
        }
    }

    public void a(SSWebView ssWebView) {
        if (ssWebView == null) {
            return;
        }
        // Applies the settings builder with both flags off to the inner WebView. The user agent
        // comes from l.h.a called with the fixed value 4252.
        com.bytedance.sdk.openadsdk.core.widget.a.b_2.a(activity)
                .a(false)
                .b(false)
                .a(ssWebView.getWebView());
        ssWebView.setUserAgentString(
                com.bytedance.sdk.openadsdk.l.h.a(ssWebView.getWebView(), 4252));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置混合内容模式，兼容模式下允许 HTTPS 页面加载 HTTP 图片、媒体等被动内容
            ssWebView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Sends the pause and playing flags to the page together under fixed keys. l() passes (true,
     * false), and m() passes (false, true) or (true, false) depending on visibility. Exceptions
     * are printed and swallowed.
     */
    public void a(boolean isPause, boolean isPlaying) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), isPause);
            json.put(StringDecryptor.decrypt(""), isPlaying);
            a.a(StringDecryptor.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports the load outcome to the tracker: b() on success, or a(errorCode, errorMessage) on
     * failure. Nothing happens before the tracker exists.
     */
    public void a(boolean success, int errorCode,
                  String errorMessage) {
        if (tracker == null) {
            return;
        }
        if (success) {
            tracker.b();
        } else {
            tracker.a(errorCode, errorMessage);
        }
    }

    public void q() {

    }

    public interface a_2 {
        /**
         * 页面加载进度变化
         *
         * @param webView  WebView
         * @param progress 加载进度 0-100
         */
        void a(WebView webView, int progress);

        /**
         * Called from onPageFinished after the tracker and g have been notified.
         */
        void a(WebView webView, String url);

        /**
         * Called from onPageStarted after the tracker and g have been notified.
         */
        void a(WebView view, String url, Bitmap favicon);
    }

}
