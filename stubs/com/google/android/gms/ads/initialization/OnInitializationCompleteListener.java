// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; told when initialization is complete.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
