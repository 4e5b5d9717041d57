/*
 * Collects device, display, locale, time-zone, memory, battery and telephony readings from the
 * Android platform, and holds advertising-ID and app-set-ID values that are fetched
 * asynchronously. d() gathers the readings into a new f1 on each call, b() and c() wrap the stored
 * IDs, and t() and c(long) merge these records through c0.a. a(Context, y) and b(Context, y) run
 * the two ID queries; each one writes false through a(boolean) or b(boolean) when it starts and
 * true when it ends, whether it succeeds or fails. N() and O() read those same objects, and the
 * Callables from a(long) and b(long) consult them before building their record.
 */
package com.adcolony.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

@SuppressLint("ObsoleteSdkInt")
class q {
    /**
     * Read by N() and written by a(boolean). While N() is false, the Callable from a(long) calls
     * a.a(timeout) before it builds its record.
     */
    private final f a = new f();
    /**
     * Counterpart of field a for the app set ID. It is read by O(), written by b(boolean), and
     * passed the timeout by the Callable from b(long).
     */
    private final f b = new f();
    /**
     * Advertising ID, set by a(String). It starts empty, so a(Context, y) clears readiness and b()
     * adds the Android-ID fallback until a fetch stores a value.
     */
    private String c = "";
    /**
     * App set ID, set by b(String) and read through k(). While it is empty, b(Context, y) starts a
     * new AppSet query; once it is filled, later calls reuse it.
     */
    private String e = "";
    /**
     * Limit-ad-tracking flag from the last advertising-ID fetch that found an ID. It is written by
     * c(boolean), read by A(), and placed in the record built by b().
     */
    private boolean d;
    /**
     * Replaced by a(f1) and returned by z(); d() passes it to c0 as one of its entries.
     */
    private f1 f = c0.b();
    /**
     * Custom ID, written by c(String) and returned by o(); no other member of this class reads it.
     */
    private String g = "";

    boolean A() {
        return d;
    }

    String C() {
        return Build.MANUFACTURER;
    }

    int D() {
        Context context = a_2.a();
        // With no context, 0 is returned. If the service lookup yields null, the result is also 0;
        // otherwise it is getMemoryClass, the per-app heap limit in megabytes.
        if (context == null) return 0;

        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        return (manager != null) ? manager.getMemoryClass() : 0;
    }

    long E() {
        Runtime runtime = Runtime.getRuntime();
        long total = runtime.totalMemory();
        long freeBytes = runtime.freeMemory();
        // Result is the heap in use, in whole megabytes, truncated. For example, a total of
        // 50331648 bytes with 21495808 free gives 28835840 / 1048576 = 27.5, which truncates to
        // 27.
        return (total - freeBytes) / (1024 * 1024);
    }

    String F() {
        return Build.MODEL;
    }

    @SuppressLint("SwitchIntDef")
    int G() {
        Context context = a_2.a();
        // Returns 0 for portrait, 1 for landscape, and 2 for any other orientation or when there
        // is no context.
        if (context == null) return 2;

        int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return 0;
            case Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            default:
                return 2;
        }
    }

    String H() {
        return Build.VERSION.RELEASE;
    }

    String I() {
        return StringDecryptor.decrypt("");
    }

    String J() {
        Context context = a_2.a();
        // Returns an empty string when there is no context or the telephony service lookup returns
        // null.
        if (context == null) return "";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
        return tm != null ? tm.getSimCountryIso() : "";
    }

    int K() {
        // getOffset(15L) gives the zone's offset at 15 ms after the epoch, not at the current
        // time, so present-day DST shifts are not included here; q() reports DST separately.
        // Dividing by 60000 turns milliseconds into minutes, so 19800000 becomes 330.
        return TimeZone.getDefault().getOffset(15L) / 60000;
    }

    String L() {
        return TimeZone.getDefault().getID();
    }

    void M() {
        // Both readiness states are set to false before the callback is registered, so N() and O()
        // report false until a fetch later writes true.
        a(false);
        b(false);

        a fetchCallback = new a(this);
        a_2.a(StringDecryptor.decrypt(""), fetchCallback);
    }

    boolean N() {
        return a.a();
    }

    boolean O() {
        return b.a();
    }

    boolean P() {
        Context context = a_2.a();
        if (context == null) return false;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The variable holds the squared diagonal in square inches: pixels divided by physical dpi
        // gives inches on each axis. For example, 1080x2340 at 400 dpi gives 2.7 and 5.85 inches,
        // so 7.29 + 34.22 = 41.51.
        float inches = ((metrics.widthPixels / metrics.xdpi) * (metrics.widthPixels / metrics.xdpi)) +
                ((metrics.heightPixels / metrics.ydpi) * (metrics.heightPixels / metrics.ydpi));

        // Continuing the example, sqrt(41.51) is about 6.44, which is at least 6, so the device
        // counts as large. This result selects the string returned by u().
        return Math.sqrt(inches) >= 6;
    }

    void c(boolean collecting) {
        d = collecting;
    }

    f1 d() {
        // A fresh f1 is built on every call. controller is dereferenced without a null check, so
        // a_2.b() must return non-null before d() runs.
        f1 info = c0.b();
        k controller = a_2.b();

        String carrierName = m();
        c0.a(info, StringDecryptor.decrypt(""), carrierName);

        String mediation = controller.z().b();
        c0.a(info, StringDecryptor.decrypt(""), mediation);

        int sdkVersion = j();
        c0.b(info, StringDecryptor.decrypt(""), sdkVersion);

        Rect screenRect = w();
        int width = screenRect.width();
        c0.b(info, StringDecryptor.decrypt(""), width);
        int height = screenRect.height();
        c0.b(info, StringDecryptor.decrypt(""), height);
        int dpi = v();
        c0.b(info, StringDecryptor.decrypt(""), dpi);

        String screenSizeType = u();
        c0.a(info, StringDecryptor.decrypt(""), screenSizeType);

        String language = y();
        c0.a(info, StringDecryptor.decrypt(""), language);
        // y(), p(), C() and F() are each called twice, so the same reading is stored under two
        // separate keys.
        String language2 = y();
        c0.a(info, StringDecryptor.decrypt(""), language2);

        String country = p();
        c0.a(info, StringDecryptor.decrypt(""), country);
        String country2 = p();
        c0.a(info, StringDecryptor.decrypt(""), country2);

        String buildTag = B();
        c0.a(info, StringDecryptor.decrypt(""), buildTag);

        String mfr = C();
        c0.a(info, StringDecryptor.decrypt(""), mfr);
        String manCode = C();
        c0.a(info, StringDecryptor.decrypt(""), manCode);

        String cacheDir = controller.z().c();
        c0.a(info, StringDecryptor.decrypt(""), cacheDir);
        String documentsPath = controller.z().d();
        c0.a(info, StringDecryptor.decrypt(""), documentsPath);

        int memoryClass = D();
        c0.b(info, StringDecryptor.decrypt(""), memoryClass);
        long usedMemory = E();
        c0.b(info, StringDecryptor.decrypt(""), usedMemory);

        String modelStr = F();
        c0.a(info, StringDecryptor.decrypt(""), modelStr);
        String modelId = F();
        c0.a(info, StringDecryptor.decrypt(""), modelId);

        // Both the key and the value here are fixed strings, unlike the neighbouring entries,
        // which take their value from a reading.
        c0.a(info, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        String platform = I();
        c0.a(info, StringDecryptor.decrypt(""), platform);

        String sdkType = controller.s().e();
        c0.a(info, StringDecryptor.decrypt(""), sdkType);

        String osVersion = H();
        c0.a(info, StringDecryptor.decrypt(""), osVersion);

        c0.a(info, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        c0.a(info, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        String osArch = a();
        c0.a(info, StringDecryptor.decrypt(""), osArch);

        String appVersion = c0.h(controller.u().b(), StringDecryptor.decrypt(""));
        c0.a(info, StringDecryptor.decrypt(""), appVersion);

        String sessionId = controller.u().a();
        c0.a(info, StringDecryptor.decrypt(""), sessionId);

        String networkType = z0.b();
        c0.a(info, StringDecryptor.decrypt(""), networkType);

        String ipAddress = z0.c();
        c0.a(info, StringDecryptor.decrypt(""), ipAddress);

        double battery = l();
        c0.a(info, StringDecryptor.decrypt(""), battery);

        String simCountry = J();
        c0.a(info, StringDecryptor.decrypt(""), simCountry);

        String tzId = L();
        c0.a(info, StringDecryptor.decrypt(""), tzId);

        int tzOffset = K();
        c0.b(info, StringDecryptor.decrypt(""), tzOffset);

        int dstOffset = q();
        c0.b(info, StringDecryptor.decrypt(""), dstOffset);

        // The f1 most recently passed to a(f1) is nested inside this record as a single entry.
        f1 cached = z();
        c0.a(info, StringDecryptor.decrypt(""), cached);

        String bundleName = controller.f();
        c0.a(info, StringDecryptor.decrypt(""), bundleName);

        int orientation = G();
        c0.b(info, StringDecryptor.decrypt(""), orientation);

        boolean cleartext = n();
        c0.b(info, StringDecryptor.decrypt(""), cleartext);

        double density = s();
        c0.a(info, StringDecryptor.decrypt(""), density);

        boolean darkMode = r();
        c0.b(info, StringDecryptor.decrypt(""), darkMode);

        String privacyInfo = e();
        c0.a(info, StringDecryptor.decrypt(""), privacyInfo);

        e1 extras = c0.a();
        // Each of the four z0.c checks that returns true adds one entry to extras. Extras is added
        // to info even when none of the checks pass.
        if (z0.c(StringDecryptor.decrypt(""))) {
            extras.b(StringDecryptor.decrypt(""));
        }
        if (z0.c(StringDecryptor.decrypt(""))) {
            extras.b(StringDecryptor.decrypt(""));
        }
        if (z0.c(StringDecryptor.decrypt(""))) {
            extras.b(StringDecryptor.decrypt(""));
        }
        if (z0.c(StringDecryptor.decrypt(""))) {
            extras.b(StringDecryptor.decrypt(""));
        }

        c0.a(info, StringDecryptor.decrypt(""), extras);

        return info;
    }

    String e() {
        return z0.a(a_2.b().z());
    }

    String f() {
        return c;
    }

    String g() {
        Context context = a_2.a();
        // Returns null rather than an empty string when there is no context. a(Context, y) treats
        // a null ID as a failed lookup.
        if (context == null) return null;

        return Settings.Secure.getString(
                context.getContentResolver(),
                StringDecryptor.decrypt("")
        );
    }

    boolean h() {
        Context context = a_2.a();
        if (context == null) return false;

        // A setting value of 0 means tracking is not limited. If the setting is missing,
        // SettingNotFoundException is thrown and the result stays false.
        boolean limited = false;
        try {
            int limitedTracking = Settings.Secure.getInt(
                    context.getContentResolver(),
                    StringDecryptor.decrypt("")
            );
            limited = (limitedTracking != 0);
        } catch (Settings.SettingNotFoundException ignored) {
        }

        return limited;
    }

    @SuppressLint("HardwareIds")
    String i() {
        Context context = a_2.a();
        // Unlike g(), returns an empty string when there is no context. b() passes this value
        // through z0.b as its fallback ID.
        if (context == null) return "";

        return Settings.Secure.getString(
                context.getContentResolver(),
                StringDecryptor.decrypt("")
        );
    }

    int j() {
        return Build.VERSION.SDK_INT;
    }

    public String k() {
        return e;
    }

    double l() {
        Context context = a_2.a();
        if (context == null) return 0;

        double levelPercent = 0;
        try {
            // Calling registerReceiver with a null receiver registers nothing; it only returns the
            // last sticky broadcast matching the filter, or null.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter(StringDecryptor.decrypt("")));
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(StringDecryptor.decrypt(""), -1);
                int scale = batteryIntent.getIntExtra(StringDecryptor.decrypt(""), -1);

                // The result is a fraction, not a percentage: level 45 with scale 100 gives 0.45.
                // A missing extra reads as -1 and leaves the result at 0.
                if (level >= 0 && scale >= 0) levelPercent = (double) level / scale;
            }
        } catch (RuntimeException ignored) {
        }

        return levelPercent;
    }

    String m() {
        Context context = a_2.a();
        if (context == null) return "";

        TelephonyManager tManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
        String carrierName = tManager != null ? tManager.getNetworkOperatorName() : "";

        // An empty operator name, for example when no network is registered, is replaced with a
        // fixed string from StringDecryptor.
        return carrierName.length() == 0 ? StringDecryptor.decrypt("") : carrierName;
    }

    boolean n() {
        // NetworkSecurityPolicy is unavailable before Marshmallow; cleartext is treated as permitted there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    String o() {
        return g;
    }

    String p() {
        return Locale.getDefault().getCountry();
    }

    int q() {
        TimeZone tz = TimeZone.getDefault();
        // Returns 0 when daylight time is not in effect at the current moment. Otherwise it
        // returns the DST saving in minutes, so 3600000 becomes 60.
        if (!tz.inDaylightTime(new java.util.Date())) return 0;

        return tz.getDSTSavings() / 60000;
    }

    boolean r() {
        Context context = a_2.a();
        if (context == null) return false;

        boolean darkMode = false;
        // Before Android Q, the night-mode bits are never read, so the result is always false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    darkMode = true;
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }
        return darkMode;
    }

    float s() {
        Context context = a_2.a();
        if (context == null) return 0;

        return context.getResources().getDisplayMetrics().density;
    }

    f1 t() {
        // If the advertising ID is not ready, the Callable from a(2000) runs synchronously on the
        // calling thread. If it throws any Exception, control falls through to the path that uses
        // the current b() record.
        if (!N()) {
            try {
                f1 combinedInfo = c0.a(d(), a(2000).call());
                return z0.b(combinedInfo);
            } catch (Exception ignored) {
            }
        }

        // Merges the device record from d() with the advertising-ID record, then passes the result
        // through z0.b.
        f1 combinedInfo = c0.a(d(), b());
        return z0.b(combinedInfo);
    }

    String u() {
        return P() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
    }

    int v() {
        int densityDpi = 0;
        Context context = a_2.a();
        if (context == null) return densityDpi;

        // On API 17 and later, densityDpi comes from the configuration. Earlier versions read it
        // from the default display's metrics, and a RuntimeException there leaves the result at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            densityDpi = context.getResources().getConfiguration().densityDpi;
        } else {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
                if (wm != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    densityDpi = metrics.densityDpi;
                }
            } catch (RuntimeException ignored) {
            }
        }

        return densityDpi;
    }

    Rect w() {
        Rect screenRect = new Rect();

        Context context = a_2.a();
        // With no context, a service lookup that returns null, or a RuntimeException, the result
        // is an empty 0x0 Rect. d() then records width and height as 0.
        if (context == null) return screenRect;

        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (wm != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                screenRect = new Rect(
                        0,
                        0,
                        displayMetrics.widthPixels,
                        displayMetrics.heightPixels
                );
            }
        } catch (RuntimeException ignored) {
        }

        return screenRect;
    }

    Rect x() {
        Rect screenRect = new Rect();

        Context context = a_2.a();
        if (context == null) return screenRect;

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));

            if (windowManager != null) {
                // Before API 17, the value from z0.f is subtracted from the app-area height.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    screenRect = new Rect(
                            0,
                            0,
                            metrics.widthPixels,
                            metrics.heightPixels - z0.f(context)
                    );
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    Display display = windowManager.getDefaultDisplay();

                    display.getMetrics(metrics);
                    display.getRealMetrics(realMetrics);

                    int statusBarHeight = z0.f(context);
                    int navBarHeight = z0.b(context);
                    // The name says has-nav-bar, but the value is a pixel difference: the physical
                    // display height minus the app-area height. It is 0 when nothing is reserved
                    // outside the app area.
                    int hasNavBar = realMetrics.heightPixels - metrics.heightPixels;

                    // When nothing is reserved, only the z0.f value is subtracted from the
                    // app-area height.
                    if (hasNavBar <= 0) {
                        screenRect = new Rect(
                                0,
                                0,
                                metrics.widthPixels,
                                metrics.heightPixels - statusBarHeight
                        );
                    } else {
                        // Both bar heights are subtracted from the physical height only if
                        // navBarHeight is positive and either the reserved difference exceeds
                        // statusBarHeight or navBarHeight is no taller than statusBarHeight. For
                        // example, real 2400, app 2232, status 63 and nav 105 give a difference of
                        // 168, which is more than 63, so the height is 2400 - 168 = 2232.
                        if (navBarHeight > 0 && (hasNavBar > statusBarHeight || navBarHeight <= statusBarHeight))
                            screenRect = new Rect(
                                    0,
                                    0,
                                    metrics.widthPixels,
                                    realMetrics.heightPixels - (statusBarHeight + navBarHeight)
                            );
                        else
                            screenRect = new Rect(
                                    0,
                                    0,
                                    metrics.widthPixels,
                                    realMetrics.heightPixels - statusBarHeight
                            );
                    }
                } else {
                    WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                    try {
                        Point smallestSize = new Point();
                        Point largestSize = new Point();
                        context.getDisplay().getCurrentSizeRange(smallestSize, largestSize);
                        // On API 30 and later, orientation is judged from the current window
                        // bounds: wider than tall counts as landscape.
                        int orientation = windowMetrics.getBounds().width() > windowMetrics.getBounds().height() ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                        // Landscape takes the largest width with the smallest height; portrait
                        // takes the smallest width with the largest height. For example, a
                        // smallest size of (1080, 1000) and a largest of (2300, 2200) in portrait
                        // give 1080x2200.
                        Point adjustedSize = orientation == Configuration.ORIENTATION_LANDSCAPE ? new Point(largestSize.x, smallestSize.y) : new Point(smallestSize.x, largestSize.y);
                        screenRect = new Rect(0, 0, adjustedSize.x, adjustedSize.y);
                    } catch (UnsupportedOperationException e) {
                        // Fall back to the window bounds minus system bar and cutout insets.
                        WindowInsets insets = windowMetrics.getWindowInsets();
                        int flags = WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.statusBars();
                        Insets systemBarsInsets = insets.getInsetsIgnoringVisibility(flags);
                        int width = windowMetrics.getBounds().width() - (systemBarsInsets.right + systemBarsInsets.left);
                        // Insets are subtracted from the window bounds whether or not the bars are
                        // visible. For example, a height of 2400 with top 84 and bottom 48 gives
                        // 2268.
                        int height = windowMetrics.getBounds().height() - (systemBarsInsets.top + systemBarsInsets.bottom);

                        screenRect = new Rect(0, 0, width, height);
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }

        return screenRect;
    }

    String y() {
        return Locale.getDefault().getLanguage();
    }

    f1 z() {
        return f;
    }

    void a(f1 cachedInfo) {
        this.f = cachedInfo;
    }

    public void b(String appSetId) {
        this.e = appSetId;
    }

    void c(String customId) {
        this.g = customId;
    }

    void a(String advertisingId) {
        this.c = advertisingId;
    }

    void b(boolean appSetIdReady) {
        b.a(appSetIdReady);
    }

    f1 c(long timeout) {
        if (timeout <= 0) {
            // A timeout of zero or less merges the device record with the current ID records
            // immediately, without checking readiness.
            return c0.a(d(), b(), c());
        }

        List<f1> data = new ArrayList<>(Collections.singletonList(d()));
        q0<f1> callbacks = new q0<>();

        if (N()) {
            data.add(b());
        } else {
            // For an ID that is not ready, its Callable goes to callbacks rather than being run
            // here. Results are appended only when callbacks.b() is false.
            callbacks.a(a(timeout));
        }

        if (O()) {
            data.add(c());
        } else {
            callbacks.a(b(timeout));
        }

        if (!callbacks.b()) {
            data.addAll(callbacks.a());
        }

        // data always starts with d() and then gains up to two ID records, from direct reads or
        // from callbacks. All of them are merged by c0.a.
        return c0.a(data.toArray(new f1[0]));
    }

    void a(boolean adIdReady) {
        a.a(adIdReady);
    }

    f1 b() {
        f1 info = c0.b();

        String advertId = f();
        c0.a(info, StringDecryptor.decrypt(""), advertId);
        boolean collecting = A();
        c0.b(info, StringDecryptor.decrypt(""), collecting);

        // The Android-ID fallback is added only when no advertising ID is stored, and that
        // includes the initial empty string.
        if (advertId == null || advertId.isEmpty()) {
            String anroidId = z0.b(i());
            c0.a(info, StringDecryptor.decrypt(""), anroidId);
        }

        return info;
    }

    String a() {
        return System.getProperty(StringDecryptor.decrypt("")).toLowerCase(Locale.ENGLISH);
    }

    Callable<f1> a(final long timeout) {
        return new Callable<f1>() {
            @Override
            public f1 call() {
                // The timeout is passed on only while N() is false and the timeout is positive.
                // The record from b() is then built from whatever is stored, which may still be
                // empty.
                if (!N()) {
                    if (timeout > 0) a.a(timeout);
                }

                return b();
            }
        };
    }

    void a(Context context) {
        a(context, null);
    }

    void a(final Context context, final y<String> callback) {
        // A null context reports failure to the callback and then marks the advertising ID ready,
        // so N() turns true even though nothing was fetched.
        if (context == null) {
            if (callback != null)
                callback.a(new Throwable(StringDecryptor.decrypt("")));
            a(true);
        } else {
            // Readiness is cleared only when no ID is stored yet, so an ID that is already stored
            // keeps N() true while it is refreshed.
            if (f().isEmpty()) a(false);

            boolean started = z0.a(new Runnable() {
                @Override
                public void run() {
                    AdvertisingIdClient.Info adInfo = null;
                    String advertisingId = null;
                    boolean limitAdTracking = false;
                    try {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        advertisingId = adInfo.getId();
                        limitAdTracking = adInfo.isLimitAdTrackingEnabled();
                    } catch (NoClassDefFoundError e) {
                        new e0.a_2()
                                .a(StringDecryptor.decrypt(""))
                                .a(e0.f);
                    } catch (NoSuchMethodError e) {
                        new e0.a_2()
                                .a(StringDecryptor.decrypt(""))
                                .a(e0.f);
                    } catch (Exception e) {
                        new e0.a_2()
                                .a(StringDecryptor.decrypt(""))
                                .a(Log.getStackTraceString(e))
                                .a(e0.g);
                    }

                    // The settings-based lookup in g() and h() is tried only when the Play
                    // services lookup gave no ID and the build manufacturer matches a fixed
                    // string.
                    if (advertisingId == null && Build.MANUFACTURER.equals(StringDecryptor.decrypt(""))) {
                        advertisingId = g();
                        limitAdTracking = h();
                    }

                    // A null ID reports failure to the callback, and any stored ID and limit flag
                    // are left unchanged.
                    if (advertisingId == null) {
                        new e0.a_2()
                                .a(StringDecryptor.decrypt(""))
                                .a(StringDecryptor.decrypt(""))
                                .a(e0.f);

                        if (callback != null) callback.a(new Throwable(StringDecryptor.decrypt("")));
                    } else {
                        a(advertisingId);

                        s0 session = a_2.b().q().a();
                        // Only when a_2.b().q().a() returns a session is the new ID also written
                        // into that session's d map.
                        if (session != null)
                            session.d.put(StringDecryptor.decrypt(""), f());

                        c(limitAdTracking);

                        if (callback != null) callback.a(f());
                    }

                    // Readiness is set on both the failure and success paths so that code checking
                    // N() stops waiting either way.
                    a(true);
                }
            });

            // If z0.a did not start the task, the code logs with e0.i, reports failure, and marks
            // the ID ready, just as for a null context.
            if (!started) {
                new e0.a_2()
                        .a(StringDecryptor.decrypt(""))
                        .a(e0.i);

                if (callback != null) callback.a(new Throwable(StringDecryptor.decrypt("")));
                a(true);
            }
        }
    }

    Callable<f1> b(final long timeout) {
        return new Callable<f1>() {
            @Override
            public f1 call() {
                // Mirrors a(long) for the app set ID: the timeout is passed to b only while O() is
                // false, and c() is built from whatever is stored.
                if (!O()) {
                    if (timeout > 0) b.a(timeout);
                }

                return c();
            }
        };
    }

    void b(Context context) {
        b(context, null);
    }

    void b(final Context context, final y<String> callback) {
        if (context == null) {
            // A null context reports failure and marks the app set ID ready without querying.
            if (callback != null) callback.a(new Throwable(StringDecryptor.decrypt("")));
            b(true);
            return;
        }

        if (k().isEmpty()) {
            // Readiness is cleared only when a new query is actually attempted; if the ID is
            // already stored, the else branch reports it directly.
            b(false);
            try {
                AppSet.getClient(context.getApplicationContext()).getAppSetIdInfo()
                        .addOnCompleteListener(new OnCompleteListener<AppSetIdInfo>() {
                            @Override
                            public void onComplete(Task<AppSetIdInfo> task) {
                                // On success the ID is stored before the callback is invoked, so
                                // the callback and k() see the same value.
                                if (task.isSuccessful()) {
                                    b(task.getResult().getId());
                                    if (callback != null) callback.a(k());
                                } else {
                                    Throwable exception = task.getException() != null
                                            ? task.getException()
                                            : new Throwable(StringDecryptor.decrypt(""));
                                    new e0.a_2()
                                            .a(StringDecryptor.decrypt(""))
                                            .a(Log.getStackTraceString(exception))
                                            .a(e0.g);
                                    if (callback != null) callback.a(exception);
                                }
                                // The listener marks the app set ID ready on both outcomes, which
                                // is why the try block returns early rather than reaching the
                                // final b(true).
                                b(true);
                            }
                        });
                // Readiness is reported by the listener once the task completes.
                return;
            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                // If the AppSet classes are missing or their API does not match, this catch logs
                // nothing itself; control falls through to the shared log entry and the failure
                // callback below.
                new EventLogBuilderHolder();
            } catch (Exception e) {
                new e0.a_2()
                        .a(StringDecryptor.decrypt(""))
                        .a(Log.getStackTraceString(e))
                        .a(e0.g);
            }

            new e0.a_2()
                    .a(StringDecryptor.decrypt(""))
                    .a(e0.f);

            if (callback != null) callback.a(new Throwable(StringDecryptor.decrypt("")));
        } else {
            if (callback != null) callback.a(k());
        }

        // This line is reached on every path except a query that started successfully, whose
        // listener sets readiness itself.
        b(true);
    }

    f1 c() {
        f1 bundle = c0.b();
        String appSetId = k();
        // The record holds only the stored app set ID, which may be an empty string if no query
        // has succeeded.
        c0.a(bundle, StringDecryptor.decrypt(""), appSetId);
        return bundle;
    }

    String B() {
        // Always returns an empty string, so d() records an empty value under the build-tag key.
        return "";
    }

    /**
     * Handler that M() registers with a_2.a. Its constructor ignores the q argument, and it holds
     * no state.
     */
    static class a implements j0 {

        a(q outer) {
        }

        @Override
        public void a(h0 message) {
            // The message is wrapped in a q$a$a and passed to z0.a. If z0.a returns false, the
            // failure is logged with e0.i and AdColony.disable() is called.
            if (!z0.a(new q$a$a(this, message))) {
                new e0.a_2().a(StringDecryptor.decrypt(""))
                        .a(e0.i);
                AdColony.disable();
            }
        }
    }
}
