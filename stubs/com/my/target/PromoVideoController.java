// Stand-in for myTarget internal PromoVideoController (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class PromoVideoController {
    public static com.my.target.PromoVideoController create(com.my.target.PromoViewFactory a0, com.my.target.AdSection a1, com.my.target.VideoPromoView a2, com.my.target.InterstitialPromoController.PromoCallback a3, Runnable a4) {
        return new PromoVideoController();
    }
    public void setupAd(com.my.target.AdSection a0, android.content.Context a1) {
    }
    public void stopPlayback() {
    }
    public void startPlayback(com.my.target.InterstitialAd2 a0) {
    }
    public void destroy() {
    }
    public void releaseAudioFocus() {
    }
    public void resume() {
    }
}
