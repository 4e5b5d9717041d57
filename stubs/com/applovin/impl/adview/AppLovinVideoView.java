// Stand-in for AppLovin SDK internal AppLovinVideoView (not served): the platform VideoView the video presenter plays in.
package com.applovin.impl.adview;

import android.content.Context;
import android.widget.VideoView;

import com.applovin.impl.sdk.n;

public class AppLovinVideoView extends VideoView {
    private final n sdk;

    public AppLovinVideoView(Context context, n sdk) {
        super(context);
        this.sdk = sdk;
    }
}
