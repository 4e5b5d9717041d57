// Stand-in for AppLovin SDK internal core n (not served): holds the context, settings and services the SDK parts ask for.
// It is never initialised against a server here: c()/d() answer false, so network tasks stop with their "SDK not ready" error.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.MediationInitializer;
import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.c.c_2;
import com.applovin.impl.sdk.c.d;
import com.applovin.impl.sdk.network.PostbackServiceImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.util.List;

public class n {
    private final Context context;
    private final String sdkKey;
    private final long launchMillis = System.currentTimeMillis();
    private final w logger = new w();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final com.applovin.sdk.AppLovinUserSegment userSegment = new com.applovin.sdk.AppLovinUserSegment();
    private final com.applovin.impl.sdk.e.n taskManager = new com.applovin.impl.sdk.e.n();
    private final AppSessionState sessionState = new AppSessionState();
    private volatile boolean initialized;
    private volatile boolean enabled = true;
    private volatile String mediationProvider = "";
    private com.applovin.impl.sdk.c.e prefs;
    private c_2 settingsManager;
    private com.applovin.impl.sdk.d.g statsManager;
    private com.applovin.impl.sdk.d.c_2 adStatsManager;
    private com.applovin.impl.sdk.network.b_2 connectionManager;
    private PostbackServiceImpl postbackService;
    private p dataCollector;
    private a_2 lifecycleManager;
    private i ringerModeManager;
    private AppLovinBroadcastManager broadcastManager;
    private com.applovin.impl.sdk.a.f omidManager;
    private com.applovin.impl.mediation.debugger.a_2 mediationDebugger;
    private com.applovin.impl.mediation.h mediationEvents;
    private MediationServiceImpl mediationService;
    private MediationInitializer mediationInitializer;
    private r fileManager;
    private s cacheManager;
    private AppLovinSdk sdk;
    private final AppLovinAdServiceImpl adService = new AppLovinAdServiceImpl();
    private final EventServiceImpl eventService = new EventServiceImpl();
    private final TestModeService testModeService = new TestModeService();
    private final AdShowTracker shownAds = new AdShowTracker();
    private final AdShowTracker currentAd = new AdShowTracker();
    private final NetworkEventReporter eventReporter = new NetworkEventReporter();
    private final SessionTracker sessionTracker = new SessionTracker();
    private final com.applovin.impl.mediation.MediatedAdRegistry mediatedAds = new com.applovin.impl.mediation.MediatedAdRegistry();

    public n(Context context, String sdkKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkKey = sdkKey;
    }

    public w A() { return logger; }

    public synchronized MediationInitializer D() {
        if (mediationInitializer == null) mediationInitializer = new MediationInitializer(this);
        return mediationInitializer;
    }

    public synchronized MediationServiceImpl E() {
        if (mediationService == null) mediationService = new MediationServiceImpl(this);
        return mediationService;
    }

    public synchronized com.applovin.impl.mediation.debugger.a_2 G() {
        if (mediationDebugger == null) mediationDebugger = new com.applovin.impl.mediation.debugger.a_2(this);
        return mediationDebugger;
    }

    public synchronized com.applovin.impl.mediation.h H() {
        if (mediationEvents == null) mediationEvents = new com.applovin.impl.mediation.h();
        return mediationEvents;
    }

    public synchronized c_2 K() {
        if (settingsManager == null) settingsManager = new c_2(this);
        return settingsManager;
    }

    public Context L() { return context; }

    public long O() { return launchMillis; }

    public synchronized com.applovin.impl.sdk.network.b_2 R() {
        if (connectionManager == null) connectionManager = new com.applovin.impl.sdk.network.b_2(this);
        return connectionManager;
    }

    public com.applovin.impl.sdk.e.n S() { return taskManager; }

    public synchronized com.applovin.impl.sdk.d.g T() {
        if (statsManager == null) statsManager = new com.applovin.impl.sdk.d.g(this);
        return statsManager;
    }

    public synchronized PostbackServiceImpl U() {
        if (postbackService == null) postbackService = new PostbackServiceImpl(this);
        return postbackService;
    }

    public synchronized p V() {
        if (dataCollector == null) dataCollector = new p(this);
        return dataCollector;
    }

    public synchronized AppLovinSdk Y() {
        if (sdk == null) sdk = new AppLovinSdk(this);
        return sdk;
    }

    public synchronized s aa() {
        if (cacheManager == null) cacheManager = new s(this);
        return cacheManager;
    }

    public synchronized r ab() {
        if (fileManager == null) fileManager = new r(this);
        return fileManager;
    }

    public synchronized com.applovin.impl.sdk.d.c_2 ac() {
        if (adStatsManager == null) adStatsManager = new com.applovin.impl.sdk.d.c_2(this);
        return adStatsManager;
    }

    public AppSessionState ad() { return sessionState; }

    public AdShowTracker ae() { return shownAds; }

    public NetworkEventReporter ag() { return eventReporter; }

    public SessionTracker ah() { return sessionTracker; }

    public AdShowTracker ak() { return currentAd; }

    public com.applovin.impl.mediation.MediatedAdRegistry F() { return mediatedAds; }

    public TestModeService J() { return testModeService; }

    public AppLovinAdServiceImpl u() { return adService; }

    public EventServiceImpl w() { return eventService; }

    public String n() { return ""; }

    public String o() { return ""; }

    public synchronized a_2 af() {
        if (lifecycleManager == null) lifecycleManager = new a_2(context);
        return lifecycleManager;
    }

    public synchronized i ai() {
        if (ringerModeManager == null) ringerModeManager = new i(context);
        return ringerModeManager;
    }

    public synchronized AppLovinBroadcastManager aj() {
        if (broadcastManager == null) broadcastManager = AppLovinBroadcastManager.getInstance(context);
        return broadcastManager;
    }

    public synchronized com.applovin.impl.sdk.a.f al() {
        if (omidManager == null) omidManager = new com.applovin.impl.sdk.a.f(this);
        return omidManager;
    }

    public Activity an() { return af().a(); }

    public <T> T a(b_2<T> key) { return K().a(key); }

    public List<String> b(b_2<String> key) { return K().b(key); }

    public <T> void a(d<T> key, T value) { prefs().a(key, value); }

    public <T> T b(d<T> key, T defaultValue) { return prefs().b(key, defaultValue); }

    public <T> void b(d<T> key) { prefs().a(key); }

    public <T> void a(String key, T value, SharedPreferences.Editor editor) { prefs().a(key, value, editor); }

    public <T> T a(String key, T defaultValue, Class type, SharedPreferences from) {
        return com.applovin.impl.sdk.c.e.a(key, defaultValue, type, from);
    }

    public void a(SharedPreferences from) { prefs().a(from); }

    private synchronized com.applovin.impl.sdk.c.e prefs() {
        if (prefs == null) prefs = new com.applovin.impl.sdk.c.e(this);
        return prefs;
    }

    public void a(boolean initialised) { this.initialized = initialised; }

    public void a(long ttlMillis) { }

    public boolean c() { return initialized; }

    public boolean d() { return initialized && enabled; }

    public boolean e() { return false; }

    public boolean P() { return false; }

    public boolean Q() { return enabled; }

    public String m() { return null; }

    public boolean f() { return false; }

    public void h() { w.a(true); }

    public AppLovinSdkSettings p() { return settings; }

    public com.applovin.sdk.AppLovinUserSegment q() { return userSegment; }

    public String t() { return mediationProvider; }

    public void c(String provider) { this.mediationProvider = provider; }

    public String z() { return sdkKey; }
}
