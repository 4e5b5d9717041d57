// Stand-in for Google Mobile Ads (play-services-ads, not served): it serves no ad; the state of initialization.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
