package com.vungle.warren;

import com.google.gson.annotations.SerializedName;

/**
 * Internal ad settings class, holding the ad size and a settings bit field.
 */
class h {
  @SerializedName("adSize")
  private AdConfig.AdSize b;

  // bit flags
  @SerializedName("settings")
  protected int a;

  public h() {}

  public h(AdConfig.AdSize adSize) {
    this.b = adSize;
  }

  public h(h adSettings) {
    this(adSettings.a());
    a = adSettings.b();
  }

  public AdConfig.AdSize a() {
    return b != null ? b : AdConfig.AdSize.VUNGLE_DEFAULT;
  }

  public int b() {
    return a;
  }

  public void c(AdConfig.AdSize adSize) {
    this.b = adSize;
  }

  public void d(boolean enabled) {
    if (enabled) {
      a |= 1;
    } else {
      a &= ~1;
    }
  }

}
