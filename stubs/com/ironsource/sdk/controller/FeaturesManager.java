// Stand-in for ironSource network SDK features (not served): no feature flags from a server; debug mode off.
package com.ironsource.sdk.controller;

public class FeaturesManager {
    private static final FeaturesManager instance = new FeaturesManager();

    public static FeaturesManager getInstance() {
        return instance;
    }

    public int getDebugMode() {
        return 0;
    }
}
