// Stand-in for Vungle internal report (not served): a play of an ad, its events and where to send it.
package com.vungle.warren.database;

import com.vungle.warren.z;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class n {
    private final String id = UUID.randomUUID().toString();
    private final String adId;
    private final String placementId;
    private final long startTime;
    private final String userId;
    private final List<String> events = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private long adStartTime;
    private long duration;
    private int videoLength;
    private long wakeupTime;
    private int status;
    private String url;

    public n(com.vungle.warren.i0.c_2 advertisement, l placement, long startTime, String userId, z cache) {
        this.adId = advertisement == null ? null : advertisement.s();
        this.placementId = placement == null ? null : placement.d();
        this.startTime = startTime;
        this.userId = userId;
    }

    public String c() {
        return id;
    }

    public String b() {
        return adId;
    }

    public String d() {
        return placementId;
    }

    public void l(long adStartTime) {
        this.adStartTime = adStartTime;
    }

    public void g(String error) {
        errors.add(error);
    }

    public void f(String event, String value, long time) {
        events.add(event + "=" + value + "@" + time);
    }

    public void m(long duration) {
        this.duration = duration;
    }

    public void h(int videoLength) {
        this.videoLength = videoLength;
    }

    public void j(long wakeupTime) {
        this.wakeupTime = wakeupTime;
    }

    public boolean e() {
        return !events.isEmpty();
    }

    public void k(int status) {
        this.status = status;
    }

    public String n() {
        return url;
    }
}
