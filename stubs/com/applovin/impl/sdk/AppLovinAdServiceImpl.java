// Stand-in for the AppLovin ad service (not served): the tracking calls reach no server here; each logs and ends.
package com.applovin.impl.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinAdServiceImpl {
    private static final String TAG = "AppLovinAdService";

    private JSONObject customPostBody;
    private Map<String, String> customQueryParams = new HashMap<>();

    public synchronized void setCustomPostBody(JSONObject body) {
        this.customPostBody = body;
    }

    public synchronized JSONObject getAndResetCustomPostBody() {
        JSONObject body = customPostBody;
        customPostBody = null;
        return body;
    }

    public synchronized Map<String, String> getAndResetCustomQueryParams() {
        Map<String, String> params = customQueryParams;
        customQueryParams = new HashMap<>();
        return params;
    }

    /**
     * In this stub each tracking call only writes a log line and sends nothing, whereas the SDK's
     * ad service fires the ad's tracking postbacks.
     */
    public void trackImpression(com.applovin.impl.sdk.ad.e ad) {
        w.f(TAG, "Impression not tracked: no ad server");
    }

    public void trackAppKilled(com.applovin.impl.sdk.ad.e ad) {
        w.f(TAG, "App killed not tracked: no ad server");
    }

    public void trackVideoEnd(com.applovin.impl.sdk.ad.e ad, long secondsWatched, int percentViewed, boolean fullyWatched) {
        w.f(TAG, "Video end not tracked: no ad server");
    }

    public void trackFullScreenAdClosed(com.applovin.impl.sdk.ad.e ad, long stageWatchMillis, List<Long> pauseDurations,
                                        long closeDelayMillis, boolean interrupted, int ringerMode) {
        w.f(TAG, "Close not tracked: no ad server");
    }

    public void trackAndLaunchVideoClick(com.applovin.impl.sdk.ad.e ad, Uri destination, PointF clickLocation, Context context) {
        w.f(TAG, "Click not tracked: no ad server");
    }
}
