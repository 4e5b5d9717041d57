// Stand-in for Vungle's banner view (not served): an empty view that keeps the placement it was made for.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBanner extends FrameLayout {
    private final String placementId;
    private final int refreshInterval;

    VungleBanner(Context context, String placementId, AdMetadata metadata, int refreshInterval, f config, t callback) {
        super(context);
        this.placementId = placementId;
        this.refreshInterval = refreshInterval;
    }
}
