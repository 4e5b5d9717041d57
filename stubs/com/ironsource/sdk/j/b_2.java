// Stand-in for ironSource network SDK banner listener (not served).
package com.ironsource.sdk.j;

public interface b_2 extends a_2 {
    void onBannerInitSuccess();

    void onBannerInitFailed(String message);

    void onBannerLoadSuccess(com.ironsource.sdk.c.a_2 adView);

    void onBannerLoadFail(String message);

    void onBannerShowSuccess();

    void onBannerClick();
}
