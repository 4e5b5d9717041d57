/*
 * Drives the ad loading and refresh cycle for one MyTargetView. k() sends a request, and the
 * callback passes a response to b(x2). That method tears down the previous ad object f, builds a
 * new one in a(x2), attaches an a_2 listener and starts it. The ad object's callbacks come back
 * through a_2 into h(), a(String), e(), g() and f(), and report load, no-ad, show and click to the
 * view's listener. Visibility, window focus and lifecycle flags kept in b_2 decide when f is
 * started, paused, resumed or stopped. The runnable d is posted on the view after i milliseconds
 * to trigger the next load.
 */
package com.my.target;

import android.app.Activity;

import com.my.target.ads.MyTargetView;

import java.lang.ref.WeakReference;

import com.beldetec.vpn.StringDecryptor;

public class k1 {
    /**
     * Configuration; its refresh flag and format decide whether timed refresh is used.
     */
    public final com.my.target.a_2 b;
    /**
     * Current ad object built from the last response, or null before the first response, after
     * teardown, or when a response had nothing to show.
     */
    public s0 f;
    public final l3.a_2 e;
    /**
     * Refresh runnable posted on the view; it is removed before every repost, pause and stop.
     */
    public final c_2 d;
    /**
     * Whether timed refresh is active for the current ad.
     */
    public boolean h;
    public final b_2 c;
    public final MyTargetView a;
    /**
     * Wall-clock time in milliseconds when the next refresh is due; pause uses it to work out the
     * time left.
     */
    public long j;
    /**
     * Refresh milliseconds left over from a pause, replayed once by m() and then reset to 0.
     */
    public long k;
    /**
     * Refresh interval in milliseconds; -1 until a response sets it, so no refresh is posted
     * before then.
     */
    public int i;
    // true until the first load result has been reported to the listener
    public boolean g;

    /**
     * Outside an Activity, window focus cannot be relied on, so b_2's flag g is set to true, which
     * makes every focus test in b_2 pass.
     */
    public k1(MyTargetView view, com.my.target.a_2 config, l3.a_2 provider) {
        this.c = new b_2();
        this.g = true;
        this.i = -1;
        this.a = view;
        this.b = config;
        this.e = provider;
        this.d = new c_2(this);
        if (!(view.getContext() instanceof Activity)) {
            e0.a(StringDecryptor.decrypt(""));
            this.c.c(true);
        } else {
            this.c.c(false);
        }
    }

    public static k1 a(MyTargetView view, com.my.target.a_2 config, l3.a_2 provider) {
        return new k1(view, config, provider);
    }

    /**
     * Request callback: a non-null response is shown, and a null one only schedules a retry if
     * refresh is active.
     */
    private void a(x2 response, String error) {
        if (response != null) {
            b(response);
        } else {
            e0.a(StringDecryptor.decrypt(""));
            n();
        }
    }

    /**
     * Only the first load marks the state as loaded and calls onLoad; after that, each load only
     * tries to start the ad if the state allows it.
     */
    public void h() {
        if (this.g) {
            this.c.e(true);
            MyTargetView.MyTargetViewListener listener = this.a.getListener();
            if (listener != null) {
                listener.onLoad(this.a);
            }
            this.g = false;
        }
        if (this.c.c()) {
            o();
        }
    }

    public static void a(k1 controller) {
        controller.i();
    }

    public static void b(k1 controller) {
        controller.d();
    }

    public final void i() {
        MyTargetView.MyTargetViewListener listener = this.a.getListener();
        if (listener != null) {
            listener.onShow(this.a);
        }
    }

    public final void d() {
        MyTargetView.MyTargetViewListener listener = this.a.getListener();
        if (listener != null) {
            listener.onClick(this.a);
        }
    }

    /**
     * Resume callback: clears the stopped flag, then resumes only if the ad is loaded, started,
     * focused (or not in an Activity) and paused.
     */
    public void e() {
        this.c.b(false);
        if (this.c.b()) {
            m();
        }
    }

    /**
     * Pause callback: pauses a running ad only while the window lacks focus, or always outside an
     * Activity, then marks it stopped.
     */
    public void g() {
        if (this.c.a()) {
            j();
        }
        this.c.b(true);
    }

    public void f() {
        l();
    }

    /**
     * Full stop: stops a started ad, clears the stopped and loaded flags, then destroys the ad
     * object and empties the view.
     */
    public void a() {
        if (this.c.d()) {
            p();
        }
        this.c.f();
        l();
    }

    /**
     * Starting takes priority over resuming, and resuming over pausing, so a focus change triggers
     * at most one transition.
     */
    public void b(boolean focused) {
        this.c.d(focused);
        if (this.c.c()) {
            o();
        } else if (this.c.b()) {
            m();
        } else if (this.c.a()) {
            j();
        }
    }

    /**
     * Focus is read again from the view here, because a visibility change can come before any
     * focus callback.
     */
    public void a(boolean visible) {
        this.c.a(visible);
        this.c.d(this.a.hasWindowFocus());
        if (this.c.c()) {
            o();
        } else if (!visible && this.c.d()) {
            p();
        }
    }

    /**
     * The request is built from the provider each time, so every refresh asks again with current
     * parameters.
     */
    public void k() {
        e0.a(StringDecryptor.decrypt(""));
        l3 request = this.e.a();
        b0.a(this.b, this.e)
                .a((b0.b_2) (response, error) -> a(response, error))
                .b(request, this.a.getContext());
    }

    public void a(MyTargetView.AdSize size) {
        s0 engine = this.f;
        if (engine != null) {
            engine.a(size);
        }
    }

    /**
     * The old ad is stopped and destroyed before the new one is built, so only one ad object
     * exists at a time. If the state is paused when refresh is active, the whole interval is saved
     * in k so that the next resume posts it. For example, with i = 30000 it is m() that posts
     * 30000 ms, not o().
     */
    public void b(x2 response) {
        if (this.c.d()) {
            p();
        }
        l();
        a(response);
        if (this.f != null) {
            this.f.a(new a_2(this));
            this.j = System.currentTimeMillis() + ((long) this.i);
            this.k = 0;
            if (this.h && this.c.e()) {
                this.k = (long) this.i;
            }
            this.f.i();
        }
    }

    /**
     * Refresh needs all three conditions. With no l2 and no m2 the listener gets onNoAd and f
     * stays null, so b(x2) skips starting. For an m2, a() counts seconds, so 30 gives i = 30000; a
     * value of 0 or less turns refresh off. For an l2, getTimeout() also gives seconds, but h is
     * left as it was.
     */
    public final void a(x2 response) {
        this.h = response.d() && this.b.isRefreshAd() && !this.b.getFormat().equals(StringDecryptor.decrypt(""));
        l2 adResponse = response.c();
        if (adResponse == null) {
            m2 placeholder = response.b();
            if (placeholder == null) {
                MyTargetView.MyTargetViewListener listener = this.a.getListener();
                if (listener != null) {
                    listener.onNoAd(StringDecryptor.decrypt(""), this.a);
                }
                return;
            }
            this.f = e1.a(this.a, placeholder, this.b, this.e);
            if (this.h) {
                this.i = placeholder.a() * 1000;
                this.h = this.i > 0;
            }
        } else {
            this.f = j1.a(this.a, adResponse, this.e);
            this.i = adResponse.getTimeout() * 1000;
        }
    }

    /**
     * Before the first result this reports no-ad to the listener; after it, the failed ad is torn
     * down and a retry is scheduled with the full interval.
     */
    public void a(String reason) {
        if (this.g) {
            this.c.e(false);
            MyTargetView.MyTargetViewListener listener = this.a.getListener();
            if (listener != null) {
                listener.onNoAd(reason, this.a);
            }
            this.g = false;
        } else {
            l();
            n();
        }
    }

    /**
     * Replays the time left from a pause: with k = 12000 the refresh is reposted for 12000 ms and
     * the deadline moved forward. A leftover of 0 or less is not reposted.
     */
    public void m() {
        if (this.k > 0 && this.h) {
            this.j = System.currentTimeMillis() + this.k;
            this.a.postDelayed(this.d, this.k);
            this.k = 0;
        }
        if (this.f != null) {
            this.f.a();
        }
        this.c.f(false);
    }

    /**
     * Saves the time left before the deadline so m() can resume the countdown instead of
     * restarting it.
     */
    public void j() {
        this.a.removeCallbacks(this.d);
        if (this.h) {
            this.k = this.j - System.currentTimeMillis();
        }
        if (this.f != null) {
            this.f.b();
        }
        this.c.f(true);
    }

    /**
     * Removing first keeps a single refresh pending when a retry is scheduled while another is
     * already posted.
     */
    public void n() {
        if (this.h && this.i > 0) {
            this.a.removeCallbacks(this.d);
            this.a.postDelayed(this.d, (long) this.i);
        }
    }

    /**
     * Start posts a full interval and clears the paused flag through b_2.g(true).
     */
    public void o() {
        if (this.i > 0 && this.h) {
            this.a.postDelayed(this.d, (long) this.i);
        }
        if (this.f != null) {
            this.f.f();
        }
        this.c.g(true);
    }

    /**
     * Stop clears the started and paused flags and cancels any pending refresh.
     */
    public void p() {
        this.c.g(false);
        this.a.removeCallbacks(this.d);
        if (this.f != null) {
            this.f.e();
        }
    }

    /**
     * The listener is detached after destroy so that late callbacks from the old object no longer
     * reach this controller.
     */
    public void l() {
        if (this.f != null) {
            this.f.destroy();
            this.f.a((s0.a_2) null);
            this.f = null;
        }
        this.a.removeAllViews();
    }

    /**
     * Returns 0 when there is no current ad object.
     */
    public float c() {
        if (this.f != null) {
            return this.f.d();
        }
        return 0.0f;
    }

    /**
     * Returns null when there is no current ad object.
     */
    public String b() {
        if (this.f != null) {
            return this.f.c();
        }
        return null;
    }

    /**
     * Lifecycle flags, plus the three predicates built from them that choose between start, resume
     * and pause.
     */
    public static class b_2 {
        // started
        public boolean a;
        // paused while started
        public boolean b;
        // loaded
        public boolean c;
        // visible
        public boolean d;
        // window focused
        public boolean e;
        // stopped
        public boolean f;
        // not attached to an Activity
        public boolean g;

        /**
         * Starting or stopping always clears paused, so paused can only be true while started.
         */
        public void g(boolean started) {
            this.a = started;
            this.b = false;
        }

        public void f(boolean paused) {
            this.b = paused;
        }

        public void c(boolean noActivity) {
            this.g = noActivity;
        }

        public void a(boolean visible) {
            this.d = visible;
        }

        public void d(boolean focused) {
            this.e = focused;
        }

        public void b(boolean stopped) {
            this.f = stopped;
        }

        /**
         * Can pause: started and not yet paused, and either outside an Activity or the window has
         * no focus.
         */
        public boolean a() {
            return !this.b && this.a && (this.g || !this.e);
        }

        /**
         * Can resume: loaded, started, paused, not stopped, and focused or outside an Activity.
         */
        public boolean b() {
            return this.c && this.a && (this.g || this.e) && !this.f && this.b;
        }

        public boolean e() {
            return this.b;
        }

        public boolean d() {
            return this.a;
        }

        /**
         * Can start: visible, loaded, not yet started, and focused or outside an Activity.
         */
        public boolean c() {
            return this.d && this.c && (this.g || this.e) && !this.a;
        }

        public void e(boolean loaded) {
            this.c = loaded;
        }

        /**
         * Reset on full stop: clears stopped and loaded but leaves the visibility and focus
         * readings as they are.
         */
        public void f() {
            this.f = false;
            this.c = false;
        }
    }

    /**
     * Passes the ad object's callbacks to the owning controller: a resumes, b pauses, c tears
     * down, d reports a show, and the rest report click, load and no-ad.
     */
    public static class a_2 implements s0.a_2 {
        public final k1 a;

        public a_2(k1 owner) {
            this.a = owner;
        }

        @Override
        public void a() {
            this.a.e();
        }

        @Override
        public void b() {
            this.a.g();
        }

        @Override
        public void c() {
            this.a.f();
        }

        @Override
        public void d() {
            k1.a(this.a);
        }

        @Override
        public void onClick() {
            k1.b(this.a);
        }

        @Override
        public void onLoad() {
            this.a.h();
        }

        @Override
        public void onNoAd(String reason) {
            this.a.a(reason);
        }
    }

    /**
     * Holds the controller only weakly, so a refresh still posted on the view does not keep a
     * discarded controller alive; if the controller has been collected, run does nothing.
     */
    public static class c_2 implements Runnable {
        public final WeakReference<k1> a;

        public c_2(k1 owner) {
            this.a = new WeakReference<>(owner);
        }

        @Override
        public void run() {
            k1 controller = this.a.get();
            if (controller != null) {
                controller.k();
            }
        }
    }
}
