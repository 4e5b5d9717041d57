// Stand-in for Ogury's ad config (not served): the ad unit and campaign an ad is asked for.
package io.presage.common;

public class AdConfig {
    private final String adUnitId;
    private final String campaignId;

    public AdConfig(String adUnitId, String campaignId) {
        this.adUnitId = adUnitId;
        this.campaignId = campaignId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
