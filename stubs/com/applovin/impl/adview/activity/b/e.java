// Stand-in for AppLovin SDK internal ExoPlayer video presenter e (not served; ExoPlayer is not on the class path): plays the
// video through the MediaPlayer presenter f of the first commit.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;

import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class e extends f {
    public e(com.applovin.impl.sdk.ad.e ad, Activity activity, n sdk, AppLovinAdClickListener clickListener,
             AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoListener) {
        super(ad, activity, sdk, clickListener, displayListener, videoListener);
    }
}
