// Stand-in for the myTracker public ad event (not served): the values EventSender encodes.
package com.my.tracker.ads;

public final class AdEvent {

    public final int eventType;
    public final int network;
    public final double revenue;
    public final String currency;
    public final String source;
    public final String placementId;
    public final String adId;
    public final String adFormat;

    public AdEvent(int eventType, int network, double revenue, String currency, String source,
                   String placementId, String adId, String adFormat) {
        this.eventType = eventType;
        this.network = network;
        this.revenue = revenue;
        this.currency = currency;
        this.source = source;
        this.placementId = placementId;
        this.adId = adId;
        this.adFormat = adFormat;
    }
}
