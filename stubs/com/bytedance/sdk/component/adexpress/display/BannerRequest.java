// Stand-in for the ad SDK's express-ad render request interface (not served): render, release, resume, pause.
package com.bytedance.sdk.component.adexpress.display;

public interface BannerRequest {
    boolean render(Callback callback);

    void release();

    void resume();

    void pause();
}
