// Stand-in for AppLovin SDK internal VAST ad a_2 (not served): a full-screen ad assembled from the parsed VAST parts by its builder,
// that hands out the trackers of an event and the media file to play.
package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 extends com.applovin.impl.sdk.ad.e {
    // Which part shows first: the video or the companion.
    public enum b_2 {
        a,
        b
    }

    // Tracker groups.
    public enum c_2 {
        a,
        b,
        c,
        d,
        e,
        f
    }

    private final String title;
    private final String videoUrl;
    private final i videoMeta;
    private final m video;
    private final com.applovin.impl.a.d companion;
    private final com.applovin.impl.a.c_2 adVerifications;
    private final Set<j> clickTrackers;
    private final Set<j> eventTrackers;
    private volatile String html;
    private volatile boolean cached;
    private com.applovin.impl.sdk.a.g adSessionTracker;

    private a_2(a_3 builder) {
        super(builder.adObject, builder.fullResponse, builder.source, builder.sdk);
        this.title = builder.title;
        this.videoUrl = builder.videoUrl;
        this.videoMeta = builder.videoMeta;
        this.video = builder.video;
        this.companion = builder.companion;
        this.adVerifications = builder.adVerifications;
        this.clickTrackers = builder.clickTrackers != null ? builder.clickTrackers : new HashSet<j>();
        this.eventTrackers = builder.eventTrackers != null ? builder.eventTrackers : new HashSet<j>();
    }

    @Override
    protected synchronized com.applovin.impl.sdk.a.b_2 createAdSessionTracker() {
        return c();
    }

    public synchronized com.applovin.impl.sdk.a.g c() {
        if (adSessionTracker == null) adSessionTracker = new com.applovin.impl.sdk.a.g(this);
        return adSessionTracker;
    }

    public Set<j> a(c_2 group, String eventName) {
        Set<j> source;
        if (group == c_2.b) {
            source = clickTrackers;
        } else if (group == c_2.e && companion != null) {
            Map<String, Set<j>> byEvent = companion.d();
            Set<j> found = byEvent != null ? byEvent.get(eventName) : null;
            return found != null ? found : Collections.<j>emptySet();
        } else if (group == c_2.f && companion != null) {
            return companion.c();
        } else {
            source = eventTrackers;
        }
        if (!StringUtils.isValidString(eventName)) return source;
        Set<j> matching = new HashSet<>();
        for (j tracker : source) {
            if (eventName.equalsIgnoreCase(tracker.a())) matching.add(tracker);
        }
        return matching;
    }

    public com.applovin.impl.a.d aL() {
        return companion;
    }

    public String aN() {
        return html;
    }

    public Uri aO() {
        return companion != null ? companion.a() : null;
    }

    public boolean aP() {
        return getBooleanFromAdObject("cache_companion_ad", true);
    }

    public boolean aQ() {
        return getBooleanFromAdObject("cache_video", true);
    }

    public com.applovin.impl.a.c_2 aR() {
        return adVerifications;
    }

    public m m() {
        return video;
    }

    public n n() {
        if (video == null) return null;
        List<n> files = video.a();
        return files.isEmpty() ? null : files.get(0);
    }

    public float e() {
        return getFloatFromAdObject("skip_offset", -1f);
    }

    public b_2 g() {
        return "companion_first".equalsIgnoreCase(getStringFromAdObject("vast_display_order", "")) ? b_2.b : b_2.a;
    }

    public boolean i() {
        return cached;
    }

    public String b() {
        return html;
    }

    public void a(String html) {
        this.html = html;
    }

    public void a(boolean cached) {
        this.cached = cached;
    }

    public String getTitle() {
        return title;
    }

    public i getVideoMeta() {
        return videoMeta;
    }

    @Override
    public void a() {
        n file = n();
        if (file != null) file.a(file.b());
    }

    @Override
    public Uri h() {
        n file = n();
        if (file != null) return file.a();
        return StringUtils.isValidString(videoUrl) ? Uri.parse(videoUrl) : null;
    }

    @Override
    public Uri k() {
        String click = getStringFromAdObject("click_url", null);
        return StringUtils.isValidString(click) ? Uri.parse(click) : null;
    }

    @Override
    public boolean hasVideoUrl() {
        return h() != null;
    }

    public static class a_3 {
        private com.applovin.impl.sdk.n sdk;
        private JSONObject adObject;
        private JSONObject fullResponse;
        private com.applovin.impl.sdk.ad.b_2 source;
        private long createdAtMillis;
        private String videoUrl;
        private String title;
        private i videoMeta;
        private m video;
        private com.applovin.impl.a.d companion;
        private com.applovin.impl.a.c_2 adVerifications;
        private Set<j> clickTrackers;
        private Set<j> eventTrackers;

        public a_3 a(com.applovin.impl.sdk.n sdk) {
            this.sdk = sdk;
            return this;
        }

        public a_3 a(JSONObject adObject) {
            this.adObject = adObject;
            return this;
        }

        public a_3 b(JSONObject fullResponse) {
            this.fullResponse = fullResponse;
            return this;
        }

        public a_3 a(com.applovin.impl.sdk.ad.b_2 source) {
            this.source = source;
            return this;
        }

        public a_3 a(long createdAtMillis) {
            this.createdAtMillis = createdAtMillis;
            return this;
        }

        public a_3 a(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public a_3 b(String title) {
            this.title = title;
            return this;
        }

        public a_3 a(i videoMeta) {
            this.videoMeta = videoMeta;
            return this;
        }

        public a_3 a(m video) {
            this.video = video;
            return this;
        }

        public a_3 a(com.applovin.impl.a.d companion) {
            this.companion = companion;
            return this;
        }

        public a_3 a(com.applovin.impl.a.c_2 adVerifications) {
            this.adVerifications = adVerifications;
            return this;
        }

        public a_3 a(Set<j> clickTrackers) {
            this.clickTrackers = clickTrackers;
            return this;
        }

        public a_3 b(Set<j> eventTrackers) {
            this.eventTrackers = eventTrackers;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
