// Stand-in for myTarget internal BannerRenderer (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BannerRenderer {
    public static com.my.target.BannerRenderer create() {
        return new BannerRenderer();
    }
    public void render(com.my.target.AdSection<com.my.target.common.models.VideoData> a0, android.content.Context a1) {
    }
}
