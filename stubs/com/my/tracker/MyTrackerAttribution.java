// Stand-in for the myTracker public attribution value (not served): holds the deep link that AttributionHandler received.
package com.my.tracker;

public final class MyTrackerAttribution {

    public final String deeplink;

    private MyTrackerAttribution(String deeplink) {
        this.deeplink = deeplink;
    }

    public static MyTrackerAttribution newAttribution(String deeplink) {
        return new MyTrackerAttribution(deeplink);
    }
}
