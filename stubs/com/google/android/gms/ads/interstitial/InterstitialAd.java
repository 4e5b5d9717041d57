// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; an interstitial; every load fails with no fill, told on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      final InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
      }
    });
  }

  public abstract void show(Activity activity);
}
