/*
 * Acts as a front object for the tracker: it builds components that share one EventTracker and
 * routes public calls to them once startup has run. The static factory first gives the key to the
 * settings, then the constructor creates the components in dependency order. The list-taking
 * method starts them, and only once. Until then most calls log and return without doing anything.
 * Some calls are also gated by the settings' m() flag: activity results and ready events pass only
 * when it is true, and JSON tracking passes only when it is false.
 */
package com.my.tracker.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.ads.AdEvent;
import com.my.tracker.miniapps.MiniAppEvent;
import com.my.tracker.plugins.MyTrackerPluginConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class y {
    
    /**
     * The key is handed to the settings before the constructor runs, so every component created
     * there receives settings that already hold it.
     */
    public static @NonNull y a(
            @NonNull String key,
            final @NonNull t0 settings,
            final @NonNull Application application
    ) {
        settings.a(key);
        return new y(settings,application);
    }
    
    @NonNull final Application c;
    
    @NonNull final t0 b;
    
    @NonNull final EventTracker d;
    
    @NonNull final SessionTracker sessionTracker;
    
    @NonNull final q0 sensors;
    
    @NonNull final AttributionHandler f;
    
    @NonNull final ResultHandler h;
    
    @NonNull final DeepLinkParser g;
    
    /**
     * Started flag: false from construction until the start method first succeeds, and read by b()
     * on each gated call.
     */
    @NonNull final AtomicBoolean a;
    
    /**
     * Stays null unless the start method received a non-empty config list.
     */
    PluginLoader j;
    
    y(
            @NonNull t0 settings,
            @NonNull Application application
    ) {
        a = new AtomicBoolean();
        this.b = settings;
        this.c = application;
        s0.c(StringDecryptor.decrypt(""));
        // Creation order follows the dependencies: q0 takes the tracker, and SessionTracker takes
        // both of them. The listener reads sessionTracker and f, which are only assigned after
        // this line.
        d = EventTracker.create(settings, new a_2(), application);
        sensors = q0.a(d,settings.a(),application);
        sessionTracker = SessionTracker.create(d, settings, sensors, application);
        f = AttributionHandler.create(settings, application);
        g = DeepLinkParser.create(d);
        h = ResultHandler.create(d,application);
    }
    
    @Nullable
    public String a(@NonNull Intent intent) {
        // Not gated by the started flag, so deep links can be parsed before startup.
        return g.parseDeepLink(intent);
    }
    
    public void a() {
        if (b()) {
            return;
        }
        d.flush();
    }
    
    public void a(int requestCode, @Nullable Intent data) {
        if (b()) {
            return;
        }
        // Results are forwarded only when the settings' m() is true; otherwise a message is logged
        // and the data is dropped.
        if (!b.m()){
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        h.onActivityResult(requestCode, data);
    }
    
    public void a(int requestCode, @Nullable List<Object> results) {
        if (b()) {
            return;
        }
        if (!b.m()){
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        h.onEventsReady(requestCode, results);
    }
    
    public void a(int intEvent, @Nullable Map<String, String> params) {
        if (b()) {
            return;
        }
        d.trackMapWithIdAsync(intEvent, params);
    }
    
    public void a(@NonNull Activity activity) {
        if (b()) {
            return;
        }
        sessionTracker.postActivityStart(activity);
    }
    
    public void a(@NonNull AdEvent adEvent) {
        if (b()) {
            return;
        }
        d.trackAdEventAsync(adEvent);
    }
    
    public void a(@NonNull MiniAppEvent miniAppsEvent) {
        if (b()) {
            return;
        }
        d.trackMiniAppEventAsync(miniAppsEvent);
    }
    
    public void a(
            @NonNull String category,
            @NonNull String action,
            @Nullable Map<String, String> params
    ) {
        if (b()) {
            return;
        }
        d.trackMapPairAsync(category, action, params);
    }
    
    public void a(@NonNull String eventName, @Nullable Map<String, String> params) {
        if (b()) {
            return;
        }
        d.trackNamedMapAsync(eventName, params);
    }
    
    // 只能启动一次
    public void a(@NonNull List<MyTrackerPluginConfig> backingConfigs) {
        // compareAndSet lets exactly one caller pass, even across threads. A first call moves the
        // flag from false to true and continues, while any later call sees true, logs and returns,
        // so the components are never registered twice.
        if (!a.compareAndSet(false, true)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        s0.c(StringDecryptor.decrypt("") + b.f());
        x.a(c);
        // The flag is already true here, so calls that arrive while startup runs pass the b()
        // check.
        d.initStoreAsync();
        u.a(b, d, sensors, c);
        InstallReferrerHandler.start(d, f, c);
        sessionTracker.register();
        h.start();
        // An empty list skips plugin loading entirely.
        if (!backingConfigs.isEmpty()) {
            j = PluginLoader.create(d, c);
            j.start(backingConfigs);
        }
    }
    
    public void a(@Nullable Map<String, String> params) {
        if (b()) {
            return;
        }
        d.trackMapAsync(params);
    }
    
    // 与上面两个方法相反：仅在 b.m() 为 false 时处理
    public void a(
            @Nullable JSONObject eventsData,
            @Nullable JSONObject purchaseInfo,
            @Nullable String adjustAdId,
            @Nullable Map<String, String> params
    ) {
        if (b()) {
            return;
        }
        // Inverse of the activity-result gates: JSON data passes only when m() is false.
        if (b.m()){
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        h.trackJson(eventsData, purchaseInfo, adjustAdId, params);
    }
    
    public void b(
            @NonNull String category,
            @NonNull String action,
            @Nullable Map<String, String> params
    ) {
        if (b()) {
            return;
        }
        // Same inputs as the category/action method above, but routed to the tracker's delayed
        // variant.
        d.trackMapPairDelayedAsync(category, action, params);
    }
    
    public void b(@Nullable Map<String, String> data) {
        if (b()) {
            return;
        }
        d.trackMapDelayedAsync(data);
    }
    
    // 尚未启动时记录日志并返回 true
    boolean b() {
        // Depends only on the flag: after startup this never logs and always returns false.
        boolean notStarted = a.get() == false;
        if (notStarted) {
            s0.b(StringDecryptor.decrypt(""));
        }
        return notStarted;
    }
    
    final class a_2 implements EventTracker.FlushListener {
        
        @Override
        public void onFlush() {
            sessionTracker.rescheduleSend();
        }
        
        @Override
        public void onToken(@NonNull String token) {
            f.handleResponse(token);
        }
    }
}
