// Stand-in for myTarget internal InstreamAd (not served): members its callers use; answers as no ad is served.
package com.my.target.instreamads;

/**
 * getListener always answers null here, where the real InstreamAd returns the listener set with
 * setListener; every listener callback has an empty body.
 */
public class InstreamAd {
    public com.my.target.instreamads.InstreamAd.InstreamAdListener getListener() {
        return null;
    }
    public static class InstreamAdBanner {
        public static com.my.target.instreamads.InstreamAd.InstreamAdBanner newBanner(com.my.target.AdSection<com.my.target.common.models.VideoData> a0) {
            return new InstreamAdBanner();
        }
    }
    public static class InstreamAdListener {
        public void onComplete(String a0, com.my.target.instreamads.InstreamAd a1) {
        }
        public void onError(String a0, com.my.target.instreamads.InstreamAd a1) {
        }
        public void onBannerTimeLeftChange(float a0, float a1, com.my.target.instreamads.InstreamAd a2) {
        }
        public void onBannerPause(com.my.target.instreamads.InstreamAd a0, com.my.target.instreamads.InstreamAd.InstreamAdBanner a1) {
        }
        public void onBannerComplete(com.my.target.instreamads.InstreamAd a0, com.my.target.instreamads.InstreamAd.InstreamAdBanner a1) {
        }
        public void onBannerStart(com.my.target.instreamads.InstreamAd a0, com.my.target.instreamads.InstreamAd.InstreamAdBanner a1) {
        }
        public void onBannerResume(com.my.target.instreamads.InstreamAd a0, com.my.target.instreamads.InstreamAd.InstreamAdBanner a1) {
        }
    }
}
