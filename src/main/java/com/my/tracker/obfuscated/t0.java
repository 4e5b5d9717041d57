/*
 * Holds one tracker instance's settings: feature flags, clamped timeouts, the user id, the
 * anti-fraud sensor choices, the base URL and optional providers and callbacks. Setters write
 * volatile fields, and the numeric setters first clamp out-of-range input into a fixed range.
 * a(RequestBuilder) is the reading side: it copies the user id and custom params into a request,
 * then adds only the values that differ from the field defaults. The base URL is always produced
 * by the private a(String, String, String) builder, both at construction and whenever b(String) or
 * d(int) changes it.
 */
package com.my.tracker.obfuscated;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerConfig;
import com.my.tracker.MyTrackerParams;
import com.my.tracker.config.AntiFraudConfig;

import java.net.URI;

public final class t0 {

    // custom params
    private final MyTrackerParams a = new MyTrackerParams();

    // user id
    private String b = "";

    /**
     * Replaced wholesale by a(AntiFraudConfig) and read field by field in a(RequestBuilder), so it
     * must never be set to null.
     */
    private AntiFraudConfig c = AntiFraudConfig.newBuilder().build();

    // tracking enabled
    private volatile boolean d = true;

    // events enabled
    private volatile boolean e = true;

    // attribution enabled
    private volatile boolean f = true;

    // ad id enabled
    private volatile boolean g = true;

    // sensors enabled
    private volatile boolean h = true;

    // install tracking enabled
    private volatile boolean i = true;

    // session timeout, seconds
    private volatile int j = 30;

    // delay start, seconds
    private volatile int k = 0;

    // pause timeout, seconds
    private volatile int l = 15*60;

    // custom domain
    private volatile String m = null;

    /**
     * Stays null until a setter stores a provider, and g() hands it out as is, so callers must
     * allow for null.
     */
    private volatile MyTrackerConfig.InstalledPackagesProvider n = null;

    /**
     * Null until set; v copies it once in its constructor, so a later change does not reach an
     * existing v.
     */
    private volatile MyTrackerConfig.OkHttpClientProvider o = null;

    // base url
    private volatile String p = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null);

    /**
     * Set together with r by a(listener, handler); either may be null.
     */
    private volatile MyTracker.AttributionListener q = null;

    // handler for the attribution listener
    private volatile Handler r = null;

    /**
     * Instances come only from s().
     */
    private t0() {
    }

    private static String a(String scheme, String authority, String path) {
        final Uri.Builder builder = new Uri.Builder()
                .scheme(TextUtils.isEmpty(scheme) ? StringDecryptor.decrypt("") : scheme)
                .encodedAuthority(authority);
        // With a null or empty path the builder path stays unset, so the appended segment becomes
        // the whole path.
        if (!TextUtils.isEmpty(path)) builder.encodedPath(path);
        builder.appendEncodedPath(StringDecryptor.decrypt(""));
        return builder.toString();
    }

    public static t0 s() {
        return new t0();
    }

    public AntiFraudConfig a() {
        return c;
    }

    /**
     * Clamps to 1..86400 seconds; 0 becomes 1 and 100000 becomes 86400.
     */
    public void a(int pauseTimeoutSec) {
        if (pauseTimeoutSec > 24*60*60) {
            s0.a(StringDecryptor.decrypt("") + pauseTimeoutSec + StringDecryptor.decrypt("") + (24*60*60));
            pauseTimeoutSec = 24*60*60;
        } else if (pauseTimeoutSec < 1) {
            s0.a(StringDecryptor.decrypt("") + pauseTimeoutSec + StringDecryptor.decrypt("") + 1);
            pauseTimeoutSec = 1;
        }
        this.l = pauseTimeoutSec;
    }

    public void a(MyTracker.AttributionListener listener, final Handler handler) {
        this.q = listener;
        this.r = handler;
    }

    public void a(MyTrackerConfig.InstalledPackagesProvider provider) {
        n = provider;
    }

    public void a(MyTrackerConfig.OkHttpClientProvider provider) {
        o = provider;
    }

    public void a(AntiFraudConfig config) {
        c = config;
    }

    /**
     * Writes only what differs from defaults, so a default-configured instance adds nothing beyond
     * the user id and custom params.
     */
    public void a(RequestBuilder p) {
        // first: own data
        p.setUserId(b);
        // second: custom data
        a.putDataToBuilder(p);
        // Each volatile field is read once into a local so the value compared and the value sent
        // are the same even if a setter runs meanwhile; a session timeout of 45 is sent, 30 is
        // not.
        final int sessionTimeout = j;
        if (sessionTimeout != 30) p.setSessionTimeout(sessionTimeout);
        final int pauseTimeout = l;
        if (pauseTimeout != 15*60) p.setPauseTimeout(pauseTimeout);
        final int delayStart = k;
        if (delayStart != 0) p.setDelayStart(delayStart);
        // All six flags default to true, so only a disabled one is written.
        if (!e) p.disableEvents();
        if (!d) p.disableTracking();
        if (!f) p.disableAttribution();
        if (!g) p.disableAdId();
        if (!h) p.disableSensors();
        if (!i) p.disableInstallTracking();
        // Sensor switches come from the anti-fraud config; this throws if c was set to null.
        if (!c.useLightSensor) p.disableLightSensor();
        if (!c.useMagneticFieldSensor) p.disableMagneticFieldSensor();
        if (!c.useGyroscope) p.disableGyroscope();
        if (!c.usePressureSensor) p.disablePressureSensor();
        if (!c.useProximitySensor) p.disableProximitySensor();
    }

    /**
     * Stores the value unchecked; it must not be null, because u compares it with equals on every
     * launch check.
     */
    void a(String userId) {
        this.b = userId;
    }

    public void a(boolean adIdEnabled) {
        this.g = adIdEnabled;
    }

    public Handler b() {
        return r;
    }

    /**
     * Clamps to 0..432000 seconds (five days); -5 becomes 0 and 500000 becomes 432000.
     */
    public void b(int aDelayStart) {
        if (aDelayStart > 5 * 24 * 60 * 60) {
            s0.a(StringDecryptor.decrypt("") +
                    aDelayStart + StringDecryptor.decrypt("") + "");
            aDelayStart = 5 * 24 * 60 * 60;
        }

        if (aDelayStart < 0) {
            s0.a(StringDecryptor.decrypt("") +
                    aDelayStart + StringDecryptor.decrypt("") + 0);
            aDelayStart = 0;
        }

        k = aDelayStart;
    }

    /**
     * Empty or null input restores the default URL. Otherwise the string is parsed directly if it
     * contains a fixed marker, or with a fixed prefix put in front of it if it does not, and only
     * the parsed scheme, authority and path are kept.
     */
    public void b(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                p = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null);
                return;
            }
            final URI parsedBaseUri;
            if (url.contains(StringDecryptor.decrypt(""))) {
                parsedBaseUri = new URI(url);
            } else {
                parsedBaseUri = new URI(StringDecryptor.decrypt("") + url);
            }
            p = a(
                    parsedBaseUri.getScheme(),
                    parsedBaseUri.getAuthority(),
                    parsedBaseUri.getPath()
            );
            s0.a(StringDecryptor.decrypt("") + p);
        } catch (Throwable tr) {
            p = a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), null);
            s0.b(StringDecryptor.decrypt("") + p +
                    StringDecryptor.decrypt(""));
        }
    }

    public void b(boolean attributionEnabled) {
        this.f = attributionEnabled;
    }

    public MyTracker.AttributionListener c() {
        return q;
    }

    /**
     * Clamps to 30..7200 seconds; 10 becomes 30 and 9000 becomes 7200.
     */
    public void c(int sessionTimeout) {
        if (sessionTimeout > 2*60*60) {
            s0.a(StringDecryptor.decrypt("") + sessionTimeout + StringDecryptor.decrypt("") + 2*60*60);
            sessionTimeout = 2*60*60;
        } else if (sessionTimeout < 30) {
            s0.a(StringDecryptor.decrypt("") + sessionTimeout + StringDecryptor.decrypt("") + 30);
            sessionTimeout = 30;
        }
        this.j = sessionTimeout;
    }

    public void c(String customDomain) {
        this.m = customDomain;
    }

    public void c(boolean trackingEnabled) {
        this.d = trackingEnabled;
    }

    public int d() {
        return l;
    }

    /**
     * Presets 0 and 1 pick fixed URLs; any other value passes null, which b(String) treats as
     * empty and answers with the default URL.
     */
    public void d(int preset) {
        final String presetUrl;
        switch (preset) {
            case 0:
                presetUrl = StringDecryptor.decrypt("");
                break;
            case 1:
                presetUrl = StringDecryptor.decrypt("");
                break;
            default:
                presetUrl = null;
        }
        b(presetUrl);
    }

    public void d(boolean eventsEnabled) {
        this.e = eventsEnabled;
    }

    public int e() {
        return k;
    }

    public void e(boolean sensorsEnabled) {
        this.h = sensorsEnabled;
    }

    public String f() {
        return b;
    }

    public void f(boolean installTrackingEnabled) {
        this.i = installTrackingEnabled;
    }

    public MyTrackerConfig.InstalledPackagesProvider g() {
        return n;
    }

    public int h() {
        return j;
    }

    public MyTrackerParams i() {
        return a;
    }

    public MyTrackerConfig.OkHttpClientProvider j() {
        return o;
    }

    /**
     * v reads this once in its constructor, so URL changes made after that do not affect an
     * existing v.
     */
    public String k() {
        return p;
    }

    public String l() {
        return m;
    }

    public boolean m() {
        return g;
    }

    public boolean n() {
        return f;
    }

    public boolean o() {
        return d;
    }

    public boolean p() {
        return e;
    }

    public boolean q() {
        return h;
    }

    public boolean r() {
        return i;
    }

    /**
     * Replaces any custom domain set through c(String) with a fixed value.
     */
    public void t() {
        m = StringDecryptor.decrypt("");
    }
}
