// Stand-in for the ad SDK's express-ad view interface (not served): its view, type, loading, rendering, clicks and the end of its activity.
package com.bytedance.sdk.component.adexpress;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.adexpress.display.AdLoadListener;
import com.bytedance.sdk.component.adexpress.display.AuctionUtils;

public interface AdExpressView {
    View getView();

    int getType();

    void loadAd(AdLoadListener listener);

    void renderAd(AuctionUtils auction);

    void onClick(View view, int position, ClickInfo click);

    void onActivityDestroyed(Activity activity);
}
