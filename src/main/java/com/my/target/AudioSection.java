/*
 * Holds one named ad section: its loaded banners plus three queues of ad configurations, which
 * addAd sorts into point-bound, queued and remaining lists. The constructor turns the section name
 * into a numeric media type, and addBanner and insertBanner set that type on each banner they
 * store. Callers fill the section through addBanner, insertBanner, addAd and mergeSection, then
 * drain it with pollMidRollAd and takeAdsAtPoint, which remove what they return. getBanners and
 * getPostRollAds return fresh lists, so changing a returned list leaves the internal one as it
 * was.
 */
package com.my.target;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.VideoData;

import java.util.ArrayList;
import java.util.List;

public class AudioSection <T extends PointsSource> extends AdResponse2 {

    public final ArrayList<AdSection<T>> banners = new ArrayList<>();
    public final ArrayList<AdConfig2> midRollAds = new ArrayList<>();
    public final ArrayList<AdConfig2> postRollAds = new ArrayList<>();
    public final ArrayList<AdConfig2> otherAds = new ArrayList<>();

    public final String name;
    public final int mediaSectionType;
    /**
     * Stays at 10 unless setMaxBanners overrides it, for example from SectionSettingsParser.
     */
    public int maxBanners = 10;
    /**
     * InstreamAudioController copies this into its remaining-banner counter. That counter is only
     * decremented while positive, so the default -1 never reaches zero and sets no limit.
     */
    public int currentPosition = -1;

    public AudioSection(String name) {
        this.name = name;
        // The media section type follows from the section name
        int type = 0;
        // The hash only narrows the choice and equals confirms it, so a name that merely shares a
        // hash keeps type 0. Any name outside the four cases also keeps 0.
        switch (name.hashCode()) {
            case -318297696:
                if (name.equals(StringDecryptor.decrypt(""))) {
                    type = 1;
                }
                break;
            case 757909789:
                if (name.equals(StringDecryptor.decrypt(""))) {
                    type = 3;
                }
                break;
            case 830323571:
                if (name.equals(StringDecryptor.decrypt(""))) {
                    type = 4;
                }
                break;
            case 1055572677:
                if (name.equals(StringDecryptor.decrypt(""))) {
                    type = 2;
                }
                break;
            default:
                break;
        }
        this.mediaSectionType = type;
    }

    public static AudioSection<AudioData> createAudioSection(String name) {
        return createSection(name);
    }

    public static AudioSection<VideoData> createVideoSection(String name) {
        return createSection(name);
    }

    public static <T extends PointsSource> AudioSection<T> createSection(String name) {
        return new AudioSection<>(name);
    }

    @Override
    public int getBannerCount() {
        return banners.size();
    }

    public void addBanner(AdSection<T> banner) {
        // The banner takes this section's type before it is stored, so every banner in the list
        // carries it.
        banner.setMediaSectionType(mediaSectionType);
        banners.add(banner);
    }


    /**
     * Positions 0 through size inclusive are accepted; any other position is ignored without
     * error. otherAds positions at or after the insertion point shift by one. Example: inserting
     * at 2 moves an ad at position 2 to 3 and leaves one at 1 alone.
     */
    public void insertBanner(AdSection<T> banner, int position) {
        int size = banners.size();
        if (position >= 0 && position <= size) {
            banner.setMediaSectionType(mediaSectionType);
            banners.add(position, banner);

            for (AdConfig2 ad : otherAds) {
                int adPosition = ad.getPosition();
                if (adPosition >= position) {
                    ad.setPosition(adPosition + 1);
                }
            }
        }
    }

    /**
     * Banners go through addBanner so they take this section's media type, not the source's.
     * Mid-roll and post-roll configurations are appended after the existing ones. The source's
     * otherAds are not copied.
     */
    public void mergeSection(AudioSection<T> section) {
        ArrayList<AdSection<T>> sectionBanners = section.banners;
        for (AdSection<T> banner : sectionBanners) {
            addBanner(banner);
        }

        midRollAds.addAll(section.midRollAds);
        postRollAds.addAll(section.postRollAds);
    }

    public void addAd(AdConfig2 ad) {
        ArrayList<AdConfig2> list;
        // The point check comes first, so a configuration that has a point and is also queued
        // lands in postRollAds.
        if (ad.hasPoint()) {
            list = postRollAds;
        } else if (ad.isQueued()) {
            list = midRollAds;
        } else {
            list = otherAds;
        }
        list.add(ad);
    }

    public void setMaxBanners(int maxBanners) {
        this.maxBanners = maxBanners;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void clearOtherAds() {
        otherAds.clear();
    }

    public List<AdSection<T>> getBanners() {
        return new ArrayList<>(banners);
    }

    public int getMaxBanners() {
        return maxBanners;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ArrayList<AdConfig2> getPostRollAds() {
        return new ArrayList<>(postRollAds);
    }

    public String getName() {
        return name;
    }

    public boolean hasAds() {
        return !postRollAds.isEmpty() || !midRollAds.isEmpty();
    }

    /**
     * Takes from the front, so queued configurations come out in the order they were added.
     * Returns null when the queue is empty.
     */
    public AdConfig2 pollMidRollAd() {
        if (midRollAds.size() > 0) {
            return midRollAds.remove(0);
        }
        return null;
    }

    /**
     * Matching uses exact float equality. Matches are collected first and removed after the loop,
     * which avoids changing postRollAds while iterating it. The result is an empty list, never
     * null, when nothing matches.
     */
    public ArrayList<AdConfig2> takeAdsAtPoint(float point) {
        ArrayList<AdConfig2> adConfigs = new ArrayList<>();
        for (AdConfig2 postRollAd : postRollAds) {
            if (postRollAd.getPoint() == point) {
                adConfigs.add(postRollAd);
            }
        }
        if (adConfigs.size() > 0) {
            postRollAds.removeAll(adConfigs);
        }
        return adConfigs;
    }
}
