// Stand-in for Vungle internal advertisement (not served): the advertisement model as the presenters read it.
package com.vungle.warren.i0;

import com.vungle.warren.AdConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class c_2 extends com.vungle.warren.database.c_2 {
    public long g0;
    private final List<a_2> progressEvents = new ArrayList<>();

    public Collection<a_2> n() {
        return progressEvents;
    }

    // Whether the assets must be checked before the ad shows.
    public boolean E() {
        return false;
    }

    public String[] B(String event) {
        if (trackingMap == null || trackingMap.get(event) == null) {
            return new String[0];
        }
        return trackingMap.get(event).toArray(new String[0]);
    }

    public String k(boolean tracking) {
        return tracking ? impressionUrl : clickUrl;
    }

    public long C() {
        return lastUpdated;
    }

    public boolean F() {
        return false;
    }

    public boolean p() {
        return false;
    }

    public AdConfig d() {
        return adConfig != null ? adConfig : new AdConfig();
    }

    public String o() {
        return creativeId;
    }

    public int u() {
        return orientation;
    }

    public int x(boolean incentivized) {
        return incentivized ? skipOffset : countdown;
    }

    public String h() {
        return campaign;
    }

    public void K(String title, String body, String keepWatching, String close) {
        headline = title;
        bodyText = body;
    }

    public String A() {
        return templateUrl;
    }

    public void b(AdConfig config) {
        adConfig = config;
    }

    public int f() {
        return templateType;
    }

    public boolean t() {
        return enabled;
    }

    public static class a_2 implements Comparable<a_2> {
        private final int percentage;
        private final String[] urls;

        public a_2(int percentage, String[] urls) {
            this.percentage = percentage;
            this.urls = urls;
        }

        public int b() {
            return percentage;
        }

        public String[] c() {
            return urls;
        }

        @Override
        public int compareTo(a_2 other) {
            return Integer.compare(percentage, other.percentage);
        }
    }
}
