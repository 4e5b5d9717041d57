// Stand-in for ironSource internal banner manager (not served): the state, events and helpers the banner tasks P$b, P$c and P$c$a work on.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class P {
    final Reloader f_3 = new Reloader();
    BannerSmash j_3;
    int k_2;
    IronSourceBannerLayout g;
    Object h_3;
    final List<Object> v = new ArrayList<>();
    final Queue t = new Queue();
    final Config d_3 = new Config();
    long w;
    final List<String> l = new ArrayList<>();
    h r;
    String c;
    private e state = e.a;
    private final Context context;

    public P(Context context) {
        this.context = context;
    }

    // a: not initiated; b: ready to load; e: loading; h: reloading.
    enum e {
        a,
        b,
        e,
        h
    }

    void k(e newState) {
        state = newState;
    }

    synchronized boolean q(e expected, e next) {
        if (state == expected) {
            state = next;
            return true;
        }
        return false;
    }

    void h(int eventId) {
        i(eventId, null);
    }

    void i(int eventId, Object[][] data) {
        Log.d("ironSource BN", "event " + eventId + (data == null ? "" : " " + Arrays.deepToString(data)));
    }

    void j(int eventId, Object[][] data, int sessionDepth) {
        i(eventId, data);
    }

    Context u() {
        return context;
    }

    static String access$8900(P manager) {
        return manager.c;
    }

    // Banner reload timer.
    static final class Reloader {
        private P owner;

        void a(P manager) {
            owner = manager;
        }

        void d() {
            owner = null;
        }
    }

    // Banner network instance.
    static class BannerSmash {
        int m() {
            return 0;
        }

        String p() {
            return "";
        }

        void a() {
        }
    }

    // Queue of banner events waiting to be sent.
    static final class Queue {
        final List<Object> sent = new ArrayList<>();

        void a(List<Object> events) {
            sent.addAll(events);
        }
    }

    static final class Config {
        long delay;

        long d() {
            return delay;
        }
    }

    // Stand-in for ironSource internal banner reload task (not served): runs the banner manager's waterfall fetch again when the delay is over.
    static final class d extends TimerTask {
        private final P manager;

        d(P manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            new P$c(manager).run();
        }
    }
}
