// Stand-in for myTarget internal AdChoicesBanner (not served): an HTML banner; its end card from a
// VAST companion is made as d2.
package com.my.target;

public class AdChoicesBanner extends com.my.target.AdItem {
    // an HTML end card (d2) of the companion's HTML and stats
    public static com.my.target.AdBannerBase2 fromCompanion(com.my.target.CompanionBanner a0) {
        d2 card = (d2) d2.newBanner();
        card.setId(a0.getId());
        card.setSource(a0.getHtmlResource());
        for (TrackingStat stat : a0.getStatHolder().stats) {
            card.getStatHolder().addStat(stat);
        }
        return card;
    }
    public float getAllowCloseDelay() {
        return 0f;
    }
    public String getSource() {
        return null;
    }
    public AdChoices getAdChoices() {
        return null;
    }
}
