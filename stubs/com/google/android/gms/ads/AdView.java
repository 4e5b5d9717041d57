// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; a banner view; every load fails with no fill, told on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdListener listener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    post(new Runnable() {
      public void run() {
        if (listener != null) {
          listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill"));
        }
      }
    });
  }

  public void pause() {}

  public void resume() {}

  public void destroy() {}
}
