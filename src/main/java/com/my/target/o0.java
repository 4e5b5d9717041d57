/*
 * Presents a native icon ad inside a host ViewGroup, binding the ad's icon, its ad-choices view
 * and a viewability tracker, and tearing them down again. a(View, List, int) registers the layout
 * and keeps the bound views in an r8 held in h; c() unregisters and clears h. The a9 tracker
 * reports through callback e, which passes the root view to listener a. The p6 view reports
 * visibility changes through f to b(boolean), which starts or stops tracking. Field i becomes true
 * once the ad-choices close action runs, and after that a registration only hides the view.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.views.IconAdView;

import java.util.List;

public class o0 {
    /**
     * Holds the registered views; it is null before registration and after c().
     */
    public r8 h;
    public final k0 c;
    /**
     * Set when adding the p6 view fails, so that tracking starts at registration without waiting
     * for a visibility signal.
     */
    public boolean g;
    public boolean i;
    public final c_2 a;
    public final h2 b;
    public final a9 d;
    public final a9.c_2 e;
    public final p6.a_2 f;

    public static o0 a(h2 nativeBanner, c_2 viewListener) {
        return new o0(nativeBanner, viewListener);
    }

    public o0(h2 nativeBanner, c_2 viewListener) {
        this.a = viewListener;
        this.b = nativeBanner;
        this.c = k0.b(nativeBanner.getAdChoices());
        this.d = a9.a(nativeBanner.getViewability(), nativeBanner.getStatHolder(), true);
        // Tracker callback that forwards to a(), which hands the registered root view to the
        // listener.
        this.e = new a9.c_2() {
            @Override
            public void a() {
                o0.this.a();
            }
        };
        this.f = this::b;
    }

    /**
     * Receives the icon load result; only a successful load notifies the listener.
     */
    private void a(boolean z) {
        if (z) {
            this.a.b();
        }
    }

    public void a() {
        View view;
        if (this.h == null) {
            view = null;
        } else {
            view = this.h.h();
        }
        if (view != null) {
            this.a.a(view);
        }
        if (this.h != null) {
            this.h.a();
        }
    }

    /**
     * Makes the view visible first. A root that is not a ViewGroup, or a layout without an
     * IconAdView, is logged and the method returns early. In the second case h is already
     * assigned, so c() still cleans it up.
     */
    public void a(View view, List<View> list, int i) {
        if (!this.i) {
            view.setVisibility(0);
            if (!(view instanceof ViewGroup)) {
                e0.b(StringDecryptor.decrypt("") + view + StringDecryptor.decrypt(""));
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            this.h = r8.a(viewGroup, list, this.a);
            IconAdView iconAdView = this.h.e();
            if (iconAdView == null) {
                e0.b(StringDecryptor.decrypt("") + viewGroup + StringDecryptor.decrypt(""));
                return;
            }
            w8.c();
            a(iconAdView);
            // The tracker callback is attached before the viewability view and the ad choices are
            // set up.
            this.d.a(this.e);
            a(viewGroup);
            this.c.a(viewGroup, this.h.c(), new b_2(), i);
            // Tracking starts here only if the p6 view already reports true from a() or could not
            // be added; otherwise it waits for b(true) from the p6 listener.
            if (b() || this.g) {
                this.d.b(viewGroup);
                return;
            }
            return;
        }
        e0.b(StringDecryptor.decrypt(""));
        view.setVisibility(4);
    }

    /**
     * Reuses the p6 view held by h or creates one, adds it to the root and stores it in h. If
     * addView throws, g is set and no listener is attached.
     */
    public final void a(ViewGroup viewGroup) {
        if (this.h != null) {
            p6 viewabilityView = this.h.i();
            if (viewabilityView == null) {
                viewabilityView = new p6(viewGroup.getContext());
                y8.b(viewabilityView, StringDecryptor.decrypt(""));
                try {
                    viewGroup.addView(viewabilityView);
                } catch (Throwable th) {
                    e0.a(StringDecryptor.decrypt("") + th.getMessage());
                    this.g = true;
                    return;
                }
                this.h.a(viewabilityView);
            }
            viewabilityView.setViewabilityListener(this.f);
        }
    }

    /**
     * Only a k6 image view gets the icon. The placeholder size comes from the icon and defaults to
     * 100 by 100 when either side is not positive, so 0 by 50 becomes 100 by 100. A missing bitmap
     * is handed to k8.a with a(boolean) as its result callback.
     */
    public final void a(IconAdView iconAdView) {
        ImageView imageView = iconAdView.getImageView();
        if (imageView instanceof k6) {
            k6 placeholderImageView = (k6) imageView;
            ImageData icon = this.b.getIcon();
            if (icon != null) {
                Bitmap bitmap = icon.getBitmap();
                int width = icon.getWidth();
                int height = icon.getHeight();
                if (width <= 0 || height <= 0) {
                    width = 100;
                    height = 100;
                }
                placeholderImageView.setPlaceholderDimensions(width, height);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    k8.a(icon, imageView, z -> a(z));
                }
            } else {
                // With no icon, the image is cleared and the placeholder size is set to zero.
                imageView.setImageBitmap(null);
                placeholderImageView.setPlaceholderDimensions(0, 0);
            }
        }
    }

    /**
     * Undoes the icon binding by removing the click listener and clearing the image and
     * placeholder, then passes the icon and view to k8.a.
     */
    public final void b(IconAdView iconAdView) {
        iconAdView.setOnClickListener(null);
        ImageView imageView = iconAdView.getImageView();
        imageView.setImageBitmap(null);
        if (imageView instanceof k6) {
            ((k6) imageView).setPlaceholderDimensions(0, 0);
        }
        ImageData icon = this.b.getIcon();
        if (icon != null) {
            k8.a(icon, imageView);
        }
    }

    /**
     * true starts tracking on the root if one is registered; false stops tracking.
     */
    public void b(boolean z) {
        ViewGroup viewGroup = null;
        if (z) {
            if (this.h != null) {
                viewGroup = this.h.h();
            }
            if (viewGroup != null) {
                this.d.b(viewGroup);
                return;
            }
            return;
        }
        this.d.b();
    }

    /**
     * True only when h exists, h holds a p6 view, and that view's a() returns true.
     */
    public final boolean b() {
        return this.h != null && this.h.i() != null && this.h.i().a();
    }

    /**
     * Stops tracking and detaches the callback before clearing the views. The root is made visible
     * again because the close action may have hidden it, and h is dropped so that a later
     * registration starts fresh.
     */
    public void c() {
        this.d.b();
        this.d.a((a9.c_2) null);
        if (this.h != null) {
            IconAdView iconAdView = this.h.e();
            if (iconAdView != null) {
                b(iconAdView);
            }
            ViewGroup viewGroup = this.h.h();
            if (viewGroup != null) {
                this.c.a(viewGroup);
                viewGroup.setVisibility(0);
            }
            this.h.b();
            this.h = null;
        }
    }

    /**
     * Static accessors through which the inner class b_2 reaches the presenter's state.
     */
    public static h2 a(o0 presenter) {
        return presenter.b;
    }

    public static boolean a(o0 presenter, boolean z) {
        presenter.i = z;
        return z;
    }

    public static r8 b(o0 presenter) {
        return presenter.h;
    }

    public static a9 c(o0 presenter) {
        return presenter.d;
    }

    /**
     * Runs when the ad-choices close action fires. It sends a stat from the holder through x8.c,
     * stops tracking, marks the ad closed in i and hides the root.
     */
    public class b_2 implements g0.b_2 {
        @Override
        public void a(Context context) {
            x8.c(o0.a(o0.this).getStatHolder().a(StringDecryptor.decrypt("")), context);
            View view = o0.b(o0.this) != null ? o0.b(o0.this).h() : null;
            o0.c(o0.this).b();
            o0.c(o0.this).a((a9.c_2) null);
            o0.a(o0.this, true);
            if (view != null) {
                view.setVisibility(4);
            }
        }
    }

    /**
     * The listener gets the root view through a(View) when the tracker reports and b() after a
     * successful icon load; click handling comes from View.OnClickListener.
     */
    public interface c_2 extends View.OnClickListener {
        void a(View view);

        void b();
    }
}
