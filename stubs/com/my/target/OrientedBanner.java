// Stand-in for myTarget internal OrientedBanner (not served): an image banner for both
// orientations; its end card from a VAST companion is made as e2.
package com.my.target;

public class OrientedBanner {
    // an image end card (e2) of the companion's image and stats, for either orientation
    public static com.my.target.AdBannerBase2 fromCompanion(com.my.target.CompanionBanner a0) {
        e2 card = (e2) e2.newBanner();
        card.setId(a0.getId());
        com.my.target.common.models.ImageData image = com.my.target.common.models.ImageData.newImageData(a0.getStaticResource());
        card.setOptimalPortraitImage(image);
        card.setOptimalLandscapeImage(image);
        for (TrackingStat stat : a0.getStatHolder().stats) {
            card.getStatHolder().addStat(stat);
        }
        return card;
    }
}
