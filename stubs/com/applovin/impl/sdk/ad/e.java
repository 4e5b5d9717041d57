// Stand-in for AppLovin SDK internal full-screen ad e (not served): the settings of a full-screen ad, read from its JSON,
// plus the local resource URIs and reward result kept while it is cached and shown.
package com.applovin.impl.sdk.ad;

import android.graphics.Color;
import android.net.Uri;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e extends AppLovinAdImpl {
    public enum d {
        a,
        b,
        c,
        d,
        e
    }

    private final AtomicBoolean displayed = new AtomicBoolean();
    private final List<Uri> cachedResources = new ArrayList<>();
    private volatile boolean hasShown;
    private Uri muteImageUri;
    private Uri unmuteImageUri;
    private com.applovin.impl.sdk.b.c_2 rewardResult;
    private com.applovin.impl.sdk.a.b_2 adSessionTracker;

    protected e(JSONObject adObject, JSONObject fullResponse, b_2 source, n sdk) {
        super(adObject, fullResponse, source, sdk);
    }

    protected abstract com.applovin.impl.sdk.a.b_2 createAdSessionTracker();

    public com.applovin.impl.sdk.a.b_2 o() {
        synchronized (this) {
            if (adSessionTracker == null) adSessionTracker = createAdSessionTracker();
            return adSessionTracker;
        }
    }

    public abstract Uri h();

    public abstract Uri k();

    public abstract boolean hasVideoUrl();

    public abstract void a();

    public String B() {
        return getStringFromAdObject("video_button_html", "");
    }

    public com.applovin.impl.adview.s C() {
        return new com.applovin.impl.adview.s(JsonUtils.getJSONObject(adObject, "video_button_properties", null));
    }

    public boolean aG() {
        return getBooleanFromAdObject("close_button_overlay", false);
    }

    public int U() {
        return getIntFromAdObject("close_button_size", 30);
    }

    public boolean Y() {
        return getBooleanFromAdObject("close_button_left", false);
    }

    public boolean Z() {
        return getBooleanFromAdObject("skip_button_left", false);
    }

    public boolean D() {
        return getBooleanFromAdObject("show_video_button", false);
    }

    public List<String> G() {
        synchronized (cachedResources) {
            List<String> list = new ArrayList<>(cachedResources.size());
            for (Uri uri : cachedResources) list.add(uri.toString());
            return list;
        }
    }

    public List<String> H() {
        return CollectionUtils.explode(getStringFromAdObject("resource_cache_prefix_backups", ""));
    }

    public String I() {
        return getStringFromAdObject("cache_prefix", "");
    }

    public boolean J() {
        return getBooleanFromAdObject("cache_html_resources", true);
    }

    public String K() {
        return getStringFromAdObject("event_id", "");
    }

    public boolean L() {
        return getBooleanFromAdObject("show_progress_bar", false);
    }

    public int M() {
        try {
            return Color.parseColor(getStringFromAdObject("progress_bar_color", "#C8FFFFFF"));
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    public int N() {
        return getIntFromAdObject("poststitial_shown_percent", 95);
    }

    public int O() {
        return getIntFromAdObject("countdown_duration_percent", 100);
    }

    public long P() {
        return getLongFromAdObject("dismiss_delay_millis", 0L);
    }

    public long Q() {
        return getLongFromAdObject("render_delay_millis", 0L);
    }

    public boolean R() {
        return getBooleanFromAdObject("lock_orientation", true);
    }

    public boolean S() {
        return getBooleanFromAdObject("dismiss_on_click", false);
    }

    public boolean T() {
        return getBooleanFromAdObject("show_countdown", false);
    }

    public void a(com.applovin.impl.sdk.b.c_2 result) {
        this.rewardResult = result;
    }

    public com.applovin.impl.sdk.b.c_2 aE() {
        return rewardResult;
    }

    public Uri aA() {
        return muteImageUri != null ? muteImageUri : uriFromAdObject("mute_image");
    }

    public Uri aB() {
        return unmuteImageUri != null ? unmuteImageUri : uriFromAdObject("unmute_image");
    }

    public boolean aC() {
        return getBooleanFromAdObject("reward_validated", false);
    }

    public boolean aF() {
        return getBooleanFromAdObject("use_exoplayer", false);
    }

    public boolean aI() {
        return getBooleanFromAdObject("stop_video_on_pause", false);
    }

    public boolean aJ() {
        return getBooleanFromAdObject("cache_video_results", false);
    }

    public d aK() {
        String position = getStringFromAdObject("ad_view_position", "");
        for (d value : d.values()) {
            if (value.name().equalsIgnoreCase(position)) return value;
        }
        return d.a;
    }

    public int aa() {
        return getIntFromAdObject("close_delay_percent", -1);
    }

    public int ab() {
        return getIntFromAdObject("video_completion_percent", -1);
    }

    public boolean ac() {
        return getBooleanFromAdObject("expand_animation", false);
    }

    public AtomicBoolean ad() {
        return displayed;
    }

    public boolean ai() {
        return getBooleanFromAdObject("watch_ringer_mode", false);
    }

    public boolean aj() {
        return getBooleanFromAdObject("shown_out_of_context", false);
    }

    public boolean ak() {
        return getBooleanFromAdObject("hide_close_until_video_ends", false);
    }

    public void b(Uri uri) {
        synchronized (cachedResources) {
            cachedResources.add(uri);
        }
    }

    public void c(Uri uri) {
        this.muteImageUri = uri;
    }

    public void d(Uri uri) {
        this.unmuteImageUri = uri;
    }

    public String d() {
        return getStringFromAdObject("full_resource_url", "");
    }

    public boolean f() {
        return getBooleanFromAdObject("video_auto_play", true);
    }

    public String getClCode() {
        return getStringFromAdObject("clcode", "");
    }

    public boolean hasShown() {
        return hasShown;
    }

    public void setHasShown(boolean shown) {
        this.hasShown = shown;
    }

    public long l() {
        return getLongFromAdObject("video_duration_seconds", 0L);
    }

    public long q() {
        return getLongFromAdObject("close_delay_seconds", 0L);
    }

    public long r() {
        return getLongFromAdObject("close_delay_graphic_millis", 0L);
    }

    public long s() {
        return getLongFromAdObject("countdown_delay_seconds", -1L);
    }

    public boolean shouldCancelHtmlCachingIfShown() {
        return getBooleanFromAdObject("cancel_html_caching_if_shown", false);
    }

    public List<Integer> t() {
        JSONArray array = JsonUtils.getJSONArray(adObject, "multi_close_delays", null);
        if (array == null) return null;
        List<Integer> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) list.add(array.optInt(i));
        return list;
    }

    public com.applovin.impl.adview.i.a_2 u() {
        return com.applovin.impl.adview.i.a_2.a(getIntFromAdObject("close_style", 0));
    }

    public List<com.applovin.impl.adview.i.a_2> v() {
        JSONArray array = JsonUtils.getJSONArray(adObject, "multi_close_styles", null);
        if (array == null) return null;
        List<com.applovin.impl.adview.i.a_2> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) list.add(com.applovin.impl.adview.i.a_2.a(array.optInt(i)));
        return list;
    }

    public com.applovin.impl.adview.i.a_2 w() {
        return com.applovin.impl.adview.i.a_2.a(getIntFromAdObject("video_close_style", 0));
    }

    public boolean x() {
        return getBooleanFromAdObject("dismiss_on_skip", false);
    }

    private Uri uriFromAdObject(String key) {
        String value = getStringFromAdObject(key, null);
        return value != null && !value.isEmpty() ? Uri.parse(value) : null;
    }
}
