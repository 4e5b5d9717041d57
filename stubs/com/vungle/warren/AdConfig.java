// Stand-in for Vungle's ad config (not served): ad size and settings bits (from h), plus the orientation.
package com.vungle.warren;

public class AdConfig extends h {
    private int orientation = 2;

    public AdConfig() {
    }

    public AdConfig(h settings) {
        super(settings);
    }

    public int e() {
        return orientation;
    }

    public enum AdSize {
        VUNGLE_DEFAULT,
        VUNGLE_MREC,
        BANNER;

        public static boolean isBannerAdSize(AdSize size) {
            return size != null && size != VUNGLE_DEFAULT;
        }

        public static boolean isDefaultAdSize(AdSize size) {
            return size == null || size == VUNGLE_DEFAULT;
        }

        public static boolean isNonMrecBannerAdSize(AdSize size) {
            return size == BANNER;
        }
    }
}
