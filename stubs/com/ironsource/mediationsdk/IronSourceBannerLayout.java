// Stand-in for ironSource's banner layout (not served): an empty banner view.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    private boolean destroyed;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void h() {
        destroyed = true;
        removeAllViews();
    }
}
