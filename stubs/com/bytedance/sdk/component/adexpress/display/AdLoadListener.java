// Stand-in for the ad SDK's express-ad load callback (not served): the rendered view or an error code.
package com.bytedance.sdk.component.adexpress.display;

import android.view.View;

public interface AdLoadListener {
    void onSuccess(View view, AuctionUtils auction);

    void onError(int code);
}
