// Stand-in for ironSource's error builder (not served): the no-ads-to-show error (code 509).
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {
    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(509, adUnit + " Show Fail - No ads to show");
    }
}
