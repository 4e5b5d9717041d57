// Stand-in for the ad SDK's express-ad render listener (not served): rendered or failed with a code.
package com.bytedance.sdk.component.adexpress.display;

import com.bytedance.sdk.component.adexpress.AdExpressView;

public interface AdListener {
    void onRender(AdExpressView view, AuctionUtils auction);

    void onError(int code);
}
