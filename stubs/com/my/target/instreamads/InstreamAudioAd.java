// Stand-in for myTarget internal InstreamAudioAd (not served): members its callers use; answers as no ad is served.
package com.my.target.instreamads;

/**
 * getListener always answers null here, where the real InstreamAudioAd returns the listener set
 * with setListener; newBanner ignores its section.
 */
public class InstreamAudioAd {
    public com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdListener getListener() {
        return null;
    }
    public static class InstreamAdCompanionBanner {
    }
    public static class InstreamAudioAdBanner {
        public java.util.List<com.my.target.instreamads.InstreamAudioAd.InstreamAdCompanionBanner> companionBanners;
        public static com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdBanner newBanner(com.my.target.AdSection<com.my.target.common.models.AudioData> a0) {
            return new InstreamAudioAdBanner();
        }
    }
    public static class InstreamAudioAdListener {
        public void onComplete(String a0, com.my.target.instreamads.InstreamAudioAd a1) {
        }
        public void onBannerStart(com.my.target.instreamads.InstreamAudioAd a0, com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdBanner a1) {
        }
        public void onBannerComplete(com.my.target.instreamads.InstreamAudioAd a0, com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdBanner a1) {
        }
        public void onError(String a0, com.my.target.instreamads.InstreamAudioAd a1) {
        }
        public void onBannerTimeLeftChange(float a0, float a1, com.my.target.instreamads.InstreamAudioAd a2) {
        }
    }
}
