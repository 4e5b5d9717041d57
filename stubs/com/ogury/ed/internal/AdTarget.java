// Stand-in for Ogury ads request target (not served): format, ad unit and campaign.
package com.ogury.ed.internal;

public final class AdTarget {
    private final String format;
    private final String adUnitId;
    private final String campaignId;

    public AdTarget(String format, String adUnitId, String campaignId) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.campaignId = campaignId;
    }

    public String getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
