// Stand-in for Vungle internal ad loader (not served): no ad server, so nothing is loaded and no ad can play.
package com.vungle.warren;

import android.util.Log;

/**
 * Each method here only logs or returns false, and k keeps only the request, size and priority;
 * Vungle's AdLoader instead requests and downloads ads from its server.
 */
public class b_2 {
    private static final String TAG = "AdLoader";

    public void K(String adId) {
        Log.d(TAG, "drop " + adId);
    }

    public void e0(com.vungle.warren.database.l placement, AdConfig.AdSize size, long delay) {
        Log.d(TAG, "no ad to load for " + placement.d());
    }

    public void b0(k request) {
        Log.d(TAG, "no ad to load for " + request.a);
    }

    public void f0(AdRequest2 request) {
        Log.d(TAG, "no ad to play for " + request);
    }

    public boolean G(com.vungle.warren.i0.c_2 advertisement) {
        return false;
    }

    public boolean E(com.vungle.warren.i0.c_2 advertisement) {
        return false;
    }

    public static class k {
        final AdRequest2 a;
        final AdConfig.AdSize b;
        final int k;

        public k(AdRequest2 request, AdConfig.AdSize size, long delay, long retryDelay, int retries, int policy, int priority,
                 boolean logError, int type) {
            this.a = request;
            this.b = size;
            this.k = priority;
        }
    }

    public interface j {
        void a(AdRequest2 request, com.vungle.warren.i0.l placement, com.vungle.warren.i0.c_2 advertisement);

        void b(AdRequest2 request, String placementId);

        void c(com.vungle.warren.error.a_2 exception, AdRequest2 request, String placementId);
    }
}
