// Stand-in for myTarget internal AdEventDispatcher (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.view.View;

public interface AdEventDispatcher {
    void onStart();
    void onResume();
    void destroy();
    void onPause();
    View getCloseButton();
    View getView();
    public static interface AdEventListener {
        void onShow(com.my.target.InterstitialAd2 a0, android.view.View a1);
        void onClick(com.my.target.InterstitialAd2 a0, android.content.Context a1);
        void onShow(com.my.target.InterstitialAd2 a0, android.view.View a1, android.content.Context a2);
        void onClick();
    }
}
