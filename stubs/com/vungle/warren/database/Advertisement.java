// Stand-in for Vungle's advertisement model (not served): the fields an ad row holds.
package com.vungle.warren.database;

import android.util.Pair;

import com.vungle.warren.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Advertisement {
    public String id;
    public int state;
    public long lastUpdated;
    public int templateType;
    public int duration;
    public int countdown;
    public int skipOffset;
    public int viewLimit;
    public int orientation;
    public int expiry;
    public boolean enabled;
    public String adToken;
    public String appId;
    public String campaign;
    public String creativeId;
    public String templateUrl;
    public String markup;
    public String placementRef;
    public String clickUrl;
    public String impressionUrl;
    public String videoUrl;
    public String mainVideoPath;
    public String endCardPath;
    public String headline;
    public String bodyText;
    public int priority;
    public String userId;
    public boolean incentivized;
    public boolean autoCache;
    public AdConfig adConfig;
    public List<CampaignAsset> assets;
    public Map<String, ArrayList<String>> trackingMap;
    public Map<String, String> headers;
    public Map<String, String> params;
    public Map<String, Pair<String, String>> pairs;
    public long startTime;
    public long endTime;
    public long loadedAt;
    public long expiresAt;
    public boolean rewarded;
    public String identifier;
    public long delay;
    public boolean valid;

    public int getState() {
        return state;
    }

    public static class CampaignAsset {
        public String url;
        public String path;
    }
}
