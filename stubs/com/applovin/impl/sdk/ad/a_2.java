// Stand-in for AppLovin SDK internal HTML ad a_2 (not served): an HTML ad with an optional video, read from its JSON.
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.adsession.HtmlAdSessionTracker;
import com.applovin.impl.sdk.n;

import org.json.JSONObject;

public class a_2 extends e {
    private volatile String html;
    private volatile Uri videoUri;
    private volatile boolean cached;

    public a_2(JSONObject adObject, JSONObject fullResponse, b_2 source, n sdk) {
        super(adObject, fullResponse, source, sdk);
        this.html = getStringFromAdObject("html", "");
    }

    @Override
    protected com.applovin.impl.sdk.a.b_2 createAdSessionTracker() {
        return new HtmlAdSessionTracker(this);
    }

    public String b() {
        return html;
    }

    public void a(String html) {
        this.html = html;
    }

    public void a(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public void a(boolean cached) {
        this.cached = cached;
    }

    public boolean c() {
        return cached;
    }

    public String e() {
        return getStringFromAdObject("video", "");
    }

    public String i() {
        return getStringFromAdObject("video", "");
    }

    public void g() {
        putStringInAdObject("html", html);
    }

    public String au() {
        return getStringFromAdObject("base_url", "/");
    }

    @Override
    public void a() {
        this.videoUri = null;
    }

    @Override
    public Uri h() {
        return videoUri;
    }

    @Override
    public Uri k() {
        String click = getStringFromAdObject("click_url", null);
        return click != null && !click.isEmpty() ? Uri.parse(click) : null;
    }

    @Override
    public boolean hasVideoUrl() {
        return videoUri != null || (e() != null && !e().isEmpty());
    }
}
