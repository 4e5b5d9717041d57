/*
 * Drives a web-based ad. It binds to an ad view, chooses a screen orientation and watches an asset
 * folder. It creates or restores a report record and then answers commands sent from the web
 * content. The s method sets the listener, l attaches the view and runs G, start begins showing, f
 * and e save and restore state across recreation, and m or q stop and detach. Commands reaching b
 * are routed by action name, and each change to the report w is written back through the
 * repository z with the shared callback I. Failures are forwarded to the listener as error objects
 * built from numeric codes, and the view is then closed.
 */
package com.vungle.warren.ui.h;

import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.VungleLogger;
import com.vungle.warren.database.i;
import com.vungle.warren.database.l;
import com.vungle.warren.database.n;
import com.vungle.warren.k0.j;
import com.vungle.warren.ui.g.e;
import com.vungle.warren.ui.view.f;
import com.vungle.warren.utility.p;
import com.vungle.warren.z;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 implements e, f.a_2, f.b_2 {
    /**
     * Keys and action names: b and o key values in the saved state, and c through n are action
     * names matched in b and t.
     */
    private static final String b = StringDecryptor.decrypt("");
    private static final String c = StringDecryptor.decrypt("");
    private static final String d = StringDecryptor.decrypt("");
    private static final String e = StringDecryptor.decrypt("");
    private static final String f = StringDecryptor.decrypt("");
    private static final String g = StringDecryptor.decrypt("");
    private static final String h = StringDecryptor.decrypt("");
    private static final String i = StringDecryptor.decrypt("");
    private static final String j = StringDecryptor.decrypt("");
    private static final String k = StringDecryptor.decrypt("");
    private static final String l = StringDecryptor.decrypt("");
    private static final String m = StringDecryptor.decrypt("");
    private static final String n = StringDecryptor.decrypt("");
    private static final String o = StringDecryptor.decrypt("");
    /**
     * Tag used for Android log calls in this class.
     */
    private static final String a = b_2.class.getCanonicalName();
    private com.vungle.warren.i0.c_2 v;
    private final l x;
    private final p p;
    private final com.vungle.warren.g0.a_2 q;
    private final com.vungle.warren.j0.b_2 r;
    private final String[] K;
    private com.vungle.warren.ui.g.b_2.a_2 u;
    private com.vungle.warren.ui.g.f B;
    private j z;
    private com.vungle.warren.utility.c_2.a_2 t;
    private n w;
    private com.vungle.warren.ui.b_2 J;
    private f y;
    /**
     * Gates whether i passes a call to the view. It is set in l from flag bit 2 of the ad config,
     * and set to true in G either at once or after the close delay.
     */
    private boolean C;
    private File A;
    private z E;
    /**
     * One-time flag so that the first positive playback position fires the listener event and the
     * progress URLs only once.
     */
    private boolean F;
    /**
     * Settings records loaded in D, keyed by record id and read by later steps.
     */
    private Map<String, i> s = new HashMap<>();
    /**
     * Records whether the metric sent through q.c has gone out. It is saved in the state so the
     * metric is not sent again after recreation.
     */
    private AtomicBoolean G = new AtomicBoolean(false);
    /**
     * Makes the stop sequence in m run at most once per attach; l resets it.
     */
    private AtomicBoolean H = new AtomicBoolean(false);
    /**
     * Shared repository callback passed to every z.f0 save. Its flag a lets only the first error
     * act: that error reports code 26, is logged, and closes the ad.
     */
    private j.a0 I = new j.a0() {
        boolean a = false;

        @Override
        public void a() {

        }

        @Override
        public void onError(Exception exception) {
            if (a) {
                return;
            }
            a = true;
            F(26);
            VungleLogger.c(b_2.class.getSimpleName(),
                    new com.vungle.warren.error.a_2(26).getLocalizedMessage());

            A();
        }
    };
    /**
     * Duration parsed from an event value. Percent progress divides by it, so while it is zero or
     * below, no percent events or J.d calls happen.
     */
    private long D;

    /**
     * Only stores dependencies and loads settings and any saved report via D. The listener and ad
     * view arrive later through s and l.
     */
    public b_2(com.vungle.warren.i0.c_2 ad, l adRecord, j repository, p
            scheduler, com.vungle.warren.g0.a_2 reportStore, f view, com.vungle.warren.ui.state.a_2 adState, File assetsDir,
            z cache, com.vungle.warren.j0.b_2 analytics, String[] progressUrls) {
        this.v = ad;
        this.z = repository;
        this.x = adRecord;
        this.p = scheduler;
        this.q = reportStore;
        this.y = view;
        this.A = assetsDir;
        E = cache;
        this.r = analytics;
        this.K = progressUrls;
        D(adState);
    }

    /**
     * Common end path: closes the attached view, then calls the scheduler's a.
     */
    private void A() {
        B.close();
        p.a();
    }

    /**
     * Records an event, reports the URL from v.k(true), then opens v.k(false) in the view with a
     * listener wrapper. A missing activity is only logged, so the ad stays open.
     */
    private void B() {
        I(StringDecryptor.decrypt(""), "");

        try {
            q.b(new String[] {v.k(true)});
            B.f(v.k(false),
                    new com.vungle.warren.ui.f(u, x));
        } catch (ActivityNotFoundException exception) {
            VungleLogger.c(b_2.class.getSimpleName() +
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }
    }

    /**
     * Used for web renderer failures. It calls m on the view if one is attached, logs the error
     * text, and then J reports the code and closes.
     */
    private void C(int errorCode) {
        if (B != null) {
            B.m();
        }
        VungleLogger.c(b_2.class.getSimpleName() +
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + new com.vungle.warren.error.a_2(errorCode).getLocalizedMessage());
        J(errorCode);
    }

    /**
     * Loads three settings records synchronously through get(). A saved report is restored only
     * when the state holds a non-empty id that the repository still has; otherwise w stays null
     * and G creates a new one.
     */
    private void D(com.vungle.warren.ui.state.a_2 state) {
        s.put(StringDecryptor.decrypt(""), z.S(StringDecryptor.decrypt(""), i.class).get());
        s.put(StringDecryptor.decrypt(""), z.S(StringDecryptor.decrypt(""), i.class).get());
        s.put(StringDecryptor.decrypt(""), z.S(StringDecryptor.decrypt(""), i.class).get());
        if (state != null) {
            String reportId = state.getString(o);
            n savedReport = TextUtils.isEmpty(reportId) ? null : z.S(reportId, n.class).get();
            if (savedReport != null) {
                w = savedReport;
            }
        }
    }

    /**
     * The path passed in from G lies directly inside A, so its parent is A and the watched folder
     * is a child of A. The returned handle t lets q cancel the watch.
     */
    private void E(File path) {
        File vungleFile = new File(path.getParent());
        final File assetDir = new File(vungleFile.getPath() + File.separator + StringDecryptor.decrypt(""));

        t = com.vungle.warren.utility.c_2.a(assetDir, new com.vungle.warren.utility.c_2.b_2() {
            @Override
            public void a(boolean status) {
                // A false status reports code 27 and then code 10 before closing. A true status
                // passes a prefixed folder path to the view and refreshes the report via H.
                if (!status) {
                    F(27);
                    F(10);

                    B.close();

                } else {
                    B.i(StringDecryptor.decrypt("") + assetDir.getPath());
                    H();
                }
            }
        });

    }

    /**
     * Does nothing when no listener is set; otherwise it passes the error object and x.d() to the
     * listener.
     */
    private void F(int errorValue) {
        if (u != null) {
            u.b(new com.vungle.warren.error.a_2(errorValue), x.d());
        }
    }

    /**
     * Runs once the view is attached. It registers this object as both listeners of y, starts the
     * asset watch, applies settings to the ad, prepares the report and J, and sets up the close
     * gate.
     */
    private void G(com.vungle.warren.ui.state.a_2 state) {
        y.d(this);
        y.b(this);
        E(
                new File(A.getPath() + File.separator + StringDecryptor.decrypt("")));
        i appSettings = s.get(StringDecryptor.decrypt(""));
        if (appSettings != null) {
            String string = appSettings.d(StringDecryptor.decrypt(""));
            String string1 = appSettings.d(StringDecryptor.decrypt(""));
            String string2 = appSettings.d(StringDecryptor.decrypt(""));
            String string3 = appSettings.d(c);
            v.K(string, string1, string2, string3);
        }

        // The user id is null when the settings record is missing, and the new report is then
        // built without one.
        String userID = appSettings == null ? null : appSettings.d(StringDecryptor.decrypt(""));

        // Only a fresh report is created and saved here; a report restored in D is kept as it is.
        if (w == null) {
            w = new n(v, x, System.currentTimeMillis(), userID,
                    E);
            w.l(v.C());
            z.f0(w, I);
        }

        if (J == null) {
            J = new com.vungle.warren.ui.b_2(w, z, I);
        }
        appSettings = s.get(StringDecryptor.decrypt(""));
        if (appSettings != null) {
            // The flag is true only when the record's boolean is set and its string equals a fixed
            // value. When true, three fields are updated and the record is saved, so the stored
            // values change only after it has been passed to the view.
            boolean shownDisclosure =
                    appSettings.a(StringDecryptor.decrypt("")) && StringDecryptor.decrypt("")
                            .equals(appSettings.d(StringDecryptor.decrypt("")));
            y.f(shownDisclosure, appSettings.d(StringDecryptor.decrypt("")),
                    appSettings.d(StringDecryptor.decrypt("")),
                    appSettings.d(StringDecryptor.decrypt("")),
                    appSettings.d(StringDecryptor.decrypt("")));
            if (shownDisclosure) {
                appSettings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                appSettings.e(StringDecryptor.decrypt(""),
                        System.currentTimeMillis() / 1000);
                appSettings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                z.f0(appSettings, I);
            }
        }

        // C is set right away or after the advertisement's delay
        int closeDelay = v.x(x.k());
        // Worked case: a delay of 5000 makes C true only when the scheduled task runs 5000 units
        // later, while a delay of 0 or below sets it immediately. Either way, C ends up true after
        // any value l set.
        if (closeDelay > 0) {
            p.b(new Runnable() {
                @Override
                public void run() {
                    C = true;
                }
            }, closeDelay);
        } else {
            C = true;
        }

        // Tells the view to proceed, then sends a start event to the listener if one is set.
        B.e();
        if (u != null) {
            u.a(StringDecryptor.decrypt(""), null,
                    x.d());
        }
    }

    /**
     * Re-reads the ad from the repository by v.s() and copies its g0 into the report. Nothing is
     * saved if either the ad or the report is missing.
     */
    private void H() {
        com.vungle.warren.i0.c_2 updatedAd =
                (com.vungle.warren.i0.c_2) z.S(v.s(), com.vungle.warren.i0.c_2.class).get();
        if (updatedAd != null && w != null) {
            w.j(updatedAd.g0);
            z.f0(w, I);
        }
    }

    private void J(int error) {
        F(error);
        A();
    }

    /**
     * One special event parses its value as a long into D and saves it through w.m; every other
     * event is appended with the current time. A value that is not a number, or null, makes
     * Long.parseLong throw NumberFormatException.
     */
    public void I(String event, String value) {

        if (event.equals(StringDecryptor.decrypt(""))) {
            D = Long.parseLong(value);
            w.m(D);
            z.f0(w, I);
            return;
        }
        w.f(event, value, System.currentTimeMillis());
        z.f0(w, I);
    }

    /**
     * Passes visibility to the view, then calls J.b when shown and J.c when hidden.
     */
    @Override
    public void a(boolean isVisible) {
        y.a(isVisible);
        if (isVisible) {
            J.b();
        } else {
            J.c();
        }
    }

    /**
     * Returns true for each recognised action and false, with a log line, for any other.
     */
    @Override
    public boolean b(String action, JsonObject args) {

        if (action.equals(c)) {
            I(StringDecryptor.decrypt(""), null);
            A();
            return true;
        } else if (action.equals(d)) {
            // When the settings record is missing, a new one with a fixed id is filled and saved
            // instead.
            i settings = s.get(StringDecryptor.decrypt(""));
            if (settings == null) {
                settings = new i(StringDecryptor.decrypt(""));
            }

            String value = args.get(StringDecryptor.decrypt("")).getAsString();
            settings.e(StringDecryptor.decrypt(""), value);
            settings.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            settings.e(StringDecryptor.decrypt(""),
                    System.currentTimeMillis() / 1000);
            z.f0(settings, I);
            return true;
        } else if (action.equals(e)) {
            String event = args.get(StringDecryptor.decrypt("")).getAsString();
            String stringValue = args.get(StringDecryptor.decrypt("")).getAsString();
            w.f(event, stringValue, System.currentTimeMillis());
            z.f0(w, I);

            // Position events: the first positive position sends a listener event and reports the
            // URLs in K once, guarded by F. A value that does not parse is logged and treated as
            // 0.
            if (event.equals(f)) {
                float currentPosition;
                try {
                    currentPosition = Float.parseFloat(stringValue);
                } catch (NumberFormatException ex) {
                    currentPosition = 0f;
                    Log.e(a, StringDecryptor.decrypt(""));
                }
                if (u != null && currentPosition > 0 && !F) {
                    F = true;
                    u.a(StringDecryptor.decrypt(""),
                            null, x.d());
                    if (K != null) {
                        q.b(K);
                    }
                }
                // Worked case: position 15 with D 60 gives 100*(15/60.0)=25, so the event name
                // ends in 25. Both values must use the same unit, and the cast truncates, so 74.9
                // becomes 74.
                if (D > 0) {
                    int progressPercent = (int) (100 * (currentPosition /
                            D));

                    if (progressPercent > 0) {
                        if (u != null) {
                            String progressEvent =
                                    StringDecryptor.decrypt("") + progressPercent;
                            u.a(progressEvent,
                                    null, x.d());
                        }
                        i settings =
                                s.get(StringDecryptor.decrypt(""));

                        // The metric goes out at most once, only when x.k() holds, progress
                        // exceeds 75 and the setting is on. G.getAndSet runs last, so G is marked
                        // only after the other checks pass.
                        if (x.k() && progressPercent > 75 && settings != null && settings.a(
                                StringDecryptor.decrypt("")) && !G.getAndSet(
                                true)) {
                            JsonObject metricValue = new JsonObject();
                            metricValue.add(StringDecryptor.decrypt(""),
                                    new JsonPrimitive(x.d()));
                            metricValue.add(StringDecryptor.decrypt(""),
                                    new JsonPrimitive(v.h()));
                            metricValue.add(StringDecryptor.decrypt(""),
                                    new JsonPrimitive(w.b()));
                            metricValue.add(StringDecryptor.decrypt(""),
                                    new JsonPrimitive(w.d()));
                            q.c(metricValue);
                        }

                    }

                    // J.d runs on every position event while D is positive, even when the percent
                    // is 0.
                    J.d();
                }
            }
            // The duration event sets D and also records the value through I, which parses and
            // saves it again, then calls y.c(true).
            if (event.equals(StringDecryptor.decrypt(""))) {
                D = Long.parseLong(stringValue);
                I(StringDecryptor.decrypt(""), stringValue);
                y.c(true);

            }

            // Every event action, whatever the event, makes the view visible.
            B.setVisibility(true);

            return true;
        } else if (action.equals(g)) {
            String configSrc = args.get(StringDecryptor.decrypt(""))
                    .getAsString();
            q.b(v.B(configSrc));
            return true;
        } else if (action.equals(h)) {
            return true;
        } else if (action.equals(i) || action.equals(j)) {
            I(StringDecryptor.decrypt(""), null);
            if (i.equalsIgnoreCase(action)) {
                I(StringDecryptor.decrypt(""), null);
            } else if (j.equalsIgnoreCase(action)) {
                I(StringDecryptor.decrypt(""), null);
            }

            String url = args.get(StringDecryptor.decrypt("")).getAsString();
            String event = i;
            if (url == null || url.isEmpty()) {
                Log.e(a, StringDecryptor.decrypt(""));
            } else {
                B.f(url, new com.vungle.warren.ui.f(u, x));
            }

            if (u != null) {
                u.a(event,
                        StringDecryptor.decrypt(""),
                        x.d());
            }

            return true;
        } else if (action.equals(k)) {
            String orientation = args.get(StringDecryptor.decrypt("")).getAsString();
            // Validates only: a value outside the three accepted ones throws
            // IllegalArgumentException out of b.
            if (!orientation.equals(StringDecryptor.decrypt(""))
                    && !orientation.equals(StringDecryptor.decrypt(""))
                    && !orientation.equals(StringDecryptor.decrypt(""))) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("")
                        + orientation);
            }
            return true;
        } else if (action.equals(l)) {
            // Unlike the other actions, the argument is read under the action name l itself.
            String type = args.get(l).getAsString();

            if (!type.equals(StringDecryptor.decrypt(""))
                    && !type.equals(StringDecryptor.decrypt(""))
                    && !type.equals(StringDecryptor.decrypt(""))) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("")
                        + type);
            }
            return true;
        } else if (action.equals(m)) {
            String url = args.get(StringDecryptor.decrypt("")).getAsString();
            B.f(url, new com.vungle.warren.ui.f(u, x));
            return true;
        } else if (action.equals(n)) {
            // Same metric as the position path but with no percent threshold. It shares G, so the
            // metric is sent at most once across both paths.
            if (u != null) {
                u.a(n, null, x.d());
            }
            i settings = s.get(StringDecryptor.decrypt(""));
            if (x.k() && settings != null && settings.a(
                    StringDecryptor.decrypt("")) && !G.getAndSet(true)) {
                JsonObject metricValue = new JsonObject();
                metricValue.add(StringDecryptor.decrypt(""),
                        new JsonPrimitive(x.d()));
                metricValue.add(StringDecryptor.decrypt(""),
                        new JsonPrimitive(v.h()));
                metricValue.add(StringDecryptor.decrypt(""),
                        new JsonPrimitive(w.b()));
                metricValue.add(StringDecryptor.decrypt(""),
                        new JsonPrimitive(w.d()));
                q.c(metricValue);
            }
            return true;
        }
        VungleLogger.c(b_2.class.getSimpleName() + StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        return false;
    }

    /**
     * Records the web error text in the report and saves it. When isShowError is true, it also
     * reports code 38 and closes.
     */
    @Override
    public void c(String message, boolean isShowError) {
        if (w != null) {
            w.g(message);
            z.f0(w, I);
        }
        VungleLogger.c(b_2.class.getSimpleName() + StringDecryptor.decrypt(""),
                message);
        if (isShowError) {
            J(38);
        }
    }

    /**
     * Restores the tracking flag only when it is true, so it never clears a flag already set. If
     * no report exists after restoring, the view is closed.
     */
    @Override
    public void e(com.vungle.warren.ui.state.a_2 adState) {
        if (adState == null) {
            return;
        }
        boolean tracked = adState.getBoolean(b, false);
        if (tracked) {
            G.set(tracked);
        }

        if (w == null) {
            B.close();
            VungleLogger.c(b_2.class.getSimpleName() + StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""));
        }
    }

    /**
     * Saves the report first, then stores its id and the tracking flag, which D and e read back.
     */
    @Override
    public void f(com.vungle.warren.ui.state.a_2 adState) {
        if (adState == null) {
            return;
        }

        z.f0(w, I);

        adState.a(o, w.c());
        adState.b(b, G.get());
    }

    /**
     * Treats renderer termination as code 31, stops and closes through C, and returns true.
     */
    @Override
    public boolean g(WebView view, boolean isTerminate) {
        C(31);
        VungleLogger.c(b_2.class.getSimpleName() +
                        StringDecryptor.decrypt(""),
                new com.vungle.warren.error.a_2(31).getLocalizedMessage());

        return true;
    }

    /**
     * Always returns false; when C is true it first passes a fixed call to the view.
     */
    @Override
    public boolean i() {
        if (C) {
            B.i(StringDecryptor.decrypt(""));
        }
        return false;
    }

    @Override
    public void j() {
        B.e();
        y.c(true);
    }

    /**
     * Worked case: stateToSave 6 sets bits 2 and 4, so mediaControl is false and statusControl and
     * reportEvent are true, and the stop sequence runs with the extra event. A value of 3 sets bit
     * 1, so mediaControl is true and only B.k and the hide step run.
     */
    @Override
    public void m(int stateToSave) {
        boolean mediaControl = ((1 & stateToSave) != 0);
        boolean statusControl = ((1 << 1) & stateToSave) != 0;
        boolean reportEvent = ((1 << 2) & stateToSave) != 0;

        B.k();
        a(false);
        if (!mediaControl && statusControl) {
            // H ensures the sequence runs once: it detaches y's listener, saves the report and
            // sends the listener event, with a fixed second value only when w.e() holds.
            if (!H.getAndSet(true)) {
                if (y != null) {
                    y.d(null);
                }
                if (reportEvent) {
                    I(StringDecryptor.decrypt(""), null);
                }
                z.f0(w, I);
                if (u != null) {
                    u.a(StringDecryptor.decrypt(""),
                            w.e() ? StringDecryptor.decrypt("") : null,
                            x.d());
                }
            }
        }
    }

    /**
     * Cancels the asset watch before stopping so its callback cannot act later, then clears y's
     * other listener and passes r.c() to the view.
     */
    @Override
    public void q(int event) {
        if (t != null) {
            t.a();
        }

        m(event);
        y.e(null);
        long handlerRedirect = r.c();
        B.o(handlerRedirect);
    }

    /**
     * Treats an unresponsive renderer as code 32, stopping and closing through C.
     */
    @Override
    public void r(WebView view, WebViewRenderProcess renderProcess) {
        C(32);
        VungleLogger.c(b_2.class.getSimpleName() +
                        StringDecryptor.decrypt(""),
                new com.vungle.warren.error.a_2(32).getLocalizedMessage());
    }

    @Override
    public void s(com.vungle.warren.ui.g.b_2.a_2 listener) {
        this.u = listener;
    }

    /**
     * If the view's h check fails, reports code 31 and closes. Otherwise it calls the view's n and
     * b, then marks the ad visible.
     */
    @Override
    public void start() {
        if (!B.h()) {
            J(31);
            return;
        }

        B.n();

        B.b();
        a(true);
    }

    /**
     * Action c closes, a second action runs B, and a third is accepted with no effect. Any other
     * action throws IllegalArgumentException.
     */
    @Override
    public void t(String action) {
        if (action.equals(c)) {
            A();
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            B();
        } else if (action.equals(StringDecryptor.decrypt(""))) {
            // accepted without any action
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt("")
                    + action);
        }
    }

    /**
     * Resets the once-only stop guard, binds the view and sends a listener event with v.o(). It
     * then reads the config flags and orientation before running G.
     */
    @Override
    public void l(com.vungle.warren.ui.g.f view, com.vungle.warren.ui.state.a_2 state) {
        H.set(false);
        B = view;
        view.setPresenter(this);
        if (u != null) {
            u.a(StringDecryptor.decrypt(""), v.o(), x.d());
        }
        r.b();
        int flags = v.d().b();
        if (flags > 0) {
            // Flag values of 0 or below leave C unchanged. Worked case: flags 3 has bit 2 set, so
            // C is true, while flags 1 makes C false.
            C = (flags & 2) == 2;
        }
        // Mapping: config 3 follows the ad's own value (0 gives 7, 1 gives 6, anything else gives
        // -1). Config 0 gives 7, config 1 keeps the default 6, and any other config gives 4.
        int orientation = 6;
        int configOrientation = v.d().e();
        if (configOrientation == 3) {
            int adOrientation = v.u();
            if (adOrientation == 0) {
                orientation = 7;
            } else if (adOrientation == 1) {
                orientation = 6;
            } else {
                orientation = -1;
            }
        } else if (configOrientation == 0) {
            orientation = 7;
        } else if (configOrientation != 1) {
            orientation = 4;
        }
        Log.d(a, StringDecryptor.decrypt("") + orientation);
        view.setOrientation(orientation);
        G(state);
    }

}
