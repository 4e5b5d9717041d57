// Stand-in for the ad SDK's express-ad render chain callback (not served): done flag, the listener, and a fallback handler.
package com.bytedance.sdk.component.adexpress.display;

public interface Callback {
    boolean isDone();

    void setDone(boolean done);

    AdListener getListener();

    boolean canHandle(BannerRequest request);

    void handle(BannerRequest request);
}
