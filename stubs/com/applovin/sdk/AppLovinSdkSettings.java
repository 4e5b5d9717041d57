// Stand-in for AppLovin SDK public AppLovinSdkSettings (not served): the publisher's settings, all at their defaults.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();
    private final List<String> initializationAdUnitIds = new ArrayList<>();
    /**
     * Both flags stay false here because there is no setter, unlike the public class.
     */
    private boolean verboseLogging;
    private boolean muted;

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    public boolean isMuted() {
        return muted;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public List<String> getInitializationAdUnitIds() {
        return initializationAdUnitIds;
    }
}
