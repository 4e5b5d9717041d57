package com.vungle.warren;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/*
 * Class used to load and play vungle banners.
 */
public final class g {

  private static final String a = "";

  static String a() {
    return a;
  }

  /**
   * Same as {@link #d(String, String, AdConfig.AdSize)} but without ad markup
   *
   * @param placementId Placement to be tested
   * @param size        Banner size to be tested
   * @return Returns if this ad object can be played now
   */
  public static boolean c(String placementId, AdConfig.AdSize size) {
    return d(placementId, null, size);
  }

  public static boolean d(String placementId, String adMarkup, final AdConfig.AdSize adSize) {
    // Only banner sizes are accepted
    if (!AdConfig.AdSize.isBannerAdSize(adSize)) {
      Log.e(a, StringDecryptor.decrypt(""));
      return false;
    }

    final Context context = Vungle.appContext();
    if (context == null) {
      Log.e(a, StringDecryptor.decrypt(""));
      return false;
    }

    if (TextUtils.isEmpty(placementId)) {
      Log.e(a, StringDecryptor.decrypt(""));
      return false;
    }

    y injector = y.f(context);
    final com.vungle.warren.utility.g executors = injector.h(com.vungle.warren.utility.g.class);
    com.vungle.warren.utility.r timeoutProvider = injector.h(com.vungle.warren.utility.r.class);

    com.vungle.warren.k0.g<Boolean> futureObj = new com.vungle.warren.k0.g<>(executors.b().submit(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        if (!Vungle.isInitialized()) {
          Log.e(g.a(), StringDecryptor.decrypt(""));
          return false;
        }
        com.vungle.warren.k0.j repository = y.f(context).h(com.vungle.warren.k0.j.class);
        AdRequest2 adRequest = new AdRequest2(placementId, AdMetadata.parse(adMarkup));
        com.vungle.warren.i0.l placement = repository.S(placementId, com.vungle.warren.i0.l.class).get();
        if (placement == null) {
          return false;
        }
        if (placement.l() && adRequest.getMetadataId() == null) {
          return false;
        }
        com.vungle.warren.i0.c_2 advertisement = repository.B(placementId, adRequest.getMetadataId()).get();
        if (advertisement == null) {
          return false;
        }
        boolean isDefaultAdSizeChanged = false;
        AdConfig.AdSize adPlacementSize = placement.b();
        AdConfig.AdSize adMetadataSize = advertisement.d().a();
        // These size combinations may be played even when the requested size differs
        if (adSize == AdConfig.AdSize.VUNGLE_MREC && AdConfig.AdSize.isDefaultAdSize(adPlacementSize) && AdConfig.AdSize.isDefaultAdSize(adMetadataSize) && placement.f() == 3){
          isDefaultAdSizeChanged = true;
        }
        if (!isDefaultAdSizeChanged && placement.l()) {
          isDefaultAdSizeChanged = AdConfig.AdSize.isNonMrecBannerAdSize(adPlacementSize) && AdConfig.AdSize.isNonMrecBannerAdSize(adMetadataSize);
        }
        if (!isDefaultAdSizeChanged && (adSize != adPlacementSize || adSize != adMetadataSize)) {
          return false;
        }
        return Vungle.canPlayAd(advertisement);
      }
    }));

    return Boolean.TRUE.equals(futureObj.get(timeoutProvider.a(), TimeUnit.MILLISECONDS));
  }

  /**
   * Same as {@link #f(String, String, f, t)} but without ad markup
   *
   * @param placementId Placement to be tested
   * @param requestConfig Banner ad request config
   * @param bannerCallback  Callback after banner is loaded and in case of failures
   * @return Returns the VungleBanner banner object
   */
  public static VungleBanner e(String placementId, f requestConfig, t bannerCallback) {
    return f(placementId, null, requestConfig, bannerCallback);
  }

  public static VungleBanner f(final String placementId, String adMarkup, final f requestConfig, final t bannerCallback) {
    VungleLogger.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") );
    final Context context = Vungle.appContext();
    if (context == null) {
      Log.e(a, StringDecryptor.decrypt(""));
      j(placementId, bannerCallback, 9);
      return null;
    }
    final AdConfig.AdSize adSize = requestConfig.a();
    final y injector = y.f(context);
    final com.vungle.warren.utility.g executors = injector.h(com.vungle.warren.utility.g.class);
    final com.vungle.warren.utility.r timeoutProvider = injector.h(com.vungle.warren.utility.r.class);
    final e0 logger = y.f(context).h(x.class).c.get();

    final t wrapper = new u(executors.g(), bannerCallback);

    com.vungle.warren.k0.g<Pair<Boolean, com.vungle.warren.i0.l>> futureObj = new com.vungle.warren.k0.g<>(executors.a().submit(new Callable<Pair<Boolean, com.vungle.warren.i0.l>>() {
      @Override
      public Pair<Boolean, com.vungle.warren.i0.l> call() throws Exception {
        if (!Vungle.isInitialized()) {
          Log.e(g.a(), StringDecryptor.decrypt(""));
          g.j(placementId, wrapper, 9);
          return new Pair(false, null);
        }
        if (TextUtils.isEmpty(placementId)) {
          g.j(placementId, wrapper, 13);
          return new Pair(false, null);
        }
        com.vungle.warren.i0.l placement = injector.h(com.vungle.warren.k0.j.class).S(placementId, com.vungle.warren.i0.l.class).get();
        if (placement == null) {
          g.j(placementId, wrapper, 13);
          return new Pair(false, null);
        }

        boolean isBannerSizeValid = AdConfig.AdSize.isBannerAdSize(adSize);

        if (!isBannerSizeValid) {
          g.j(placementId, wrapper, 30);
          return new Pair(false, placement);
        }
        if (!g.d(placementId, adMarkup, adSize)) {
          g.j(placementId, wrapper, 10);
          return new Pair(false, placement);
        }
        return new Pair(true, placement);
      }
    }));
    Pair<Boolean, com.vungle.warren.i0.l> futureResult = futureObj.get(timeoutProvider.a(), TimeUnit.MILLISECONDS);

    if (futureResult == null) {
      j(placementId, bannerCallback, 13);
      return null;
    }

    if (!futureResult.first) {
      return null;
    }
    int refreshInterval;
    if (adSize == AdConfig.AdSize.VUNGLE_MREC) {
      refreshInterval = 0;
    } else {
      refreshInterval = futureResult.second.a();
    }
    if (logger != null && logger.b()) {
      refreshInterval = 0;
    }

    return new VungleBanner(context, placementId, AdMetadata.parse(adMarkup), refreshInterval, requestConfig, bannerCallback);
  }

  /**
   * Request an ad load of a particular size
   * @param placementId String reference ID to identify ad placement
   * @param requestConfig Contain AdSize to be loaded
   * @param loadCallback Callback after ad is available and in case of failures
   */
  public static void g(String placementId, f requestConfig, q loadCallback) {
    h(placementId, null, requestConfig, loadCallback);
  }

  /**
   * Same as {@link #g(String, f, q)} but accept placement with markup
   * @param placementId String reference ID to identify ad placement
   * @param adMarkup the ad markup payload
   * @param requestConfig Contain AdSize to be loaded
   * @param loadCallback Callback after ad is available and in case of failures
   */
  public static void h(String placementId, String adMarkup, f requestConfig, q loadCallback) {
    VungleLogger.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") );
    final Context context = Vungle.appContext();
    if (context == null || !Vungle.isInitialized()) {
      i(placementId, loadCallback, 9);
      return;
    }

    AdConfig adConfig = new AdConfig(requestConfig);
    boolean isBannerSizeValid = AdConfig.AdSize.isBannerAdSize(adConfig.a());
    if (!isBannerSizeValid) {
      i(placementId, loadCallback, 30);
      return;
    }
    Vungle.loadAdInternal(placementId, AdMetadata.parse(adMarkup), adConfig, loadCallback);

  }

  private static void i(String placementId, q loadCallback, int reason) {
    com.vungle.warren.error.a_2 vungleException = new com.vungle.warren.error.a_2(reason);
    if (loadCallback != null) {
      loadCallback.onError(placementId, vungleException);
    }
    VungleLogger.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + vungleException.getLocalizedMessage());
  }

  private static void j(String placementId, t bannerCallback, int reason) {
    com.vungle.warren.error.a_2 vungleException = new com.vungle.warren.error.a_2(reason);
    if (bannerCallback != null) {
      bannerCallback.onError(placementId, vungleException);
    }
    VungleLogger.c(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + vungleException.getLocalizedMessage());
  }
}
