/*
 * Plays in-stream video ads for one InstreamAd: it takes an AudioSection from the SectionProvider,
 * walks its banners one at a time through a PlayerHost, and reports progress to the ad's listener.
 * The methods share section (the current one), banners (the list being walked), bannerIndex (last
 * started index), position (a remaining-plays counter) and currentPoint. When banners run out,
 * handlePoint takes another ad config from the section and fetches through AdFetcher; merged
 * replies resume playNextBanner, and once nothing is left finishSection resets state and fires
 * onComplete. Fetch, stat and render calls log and stop when the PlayerHost has no context.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.VideoData;
import com.my.target.instreamads.InstreamAd;
import com.my.target.instreamads.InstreamAdPlayer;

import java.util.ArrayList;
import java.util.List;

public class InstreamAdEngine {

    public final InstreamAd instreamAd;
    public final SectionProvider sectionProvider;
    public final AdSlot2 config;
    public final StatEvent.EventBuilder requestParams;
    public final BannerRenderer renderer;

    public final PlayerHost player;
    public AudioSection<VideoData> section;
    public List<AdSection<VideoData>> banners;
    public AdSection<VideoData> banner;
    public InstreamAd.InstreamAdBanner bannerView;
    /**
     * Allowed start points for startAtPoint; empty at start, so startAtPoint only logs until
     * setPoints is called.
     */
    public float[] points;

    public float currentPoint;
    /**
     * Taken from the section at start and decremented per played banner; zero stops the walk,
     * while a negative value is never decremented and so never stops it.
     */
    public int position;
    /**
     * Handed to every AdFetcher this engine creates.
     */
    public int limit;
    /**
     * -1 means no banner of the current list has started; playNextBanner always tries index
     * bannerIndex + 1.
     */
    public int bannerIndex;

    public InstreamAdEngine(InstreamAd instreamAd, SectionProvider sectionProvider, AdSlot2 config, StatEvent.EventBuilder requestParams) {
        this.points = new float[0];
        this.instreamAd = instreamAd;
        this.sectionProvider = sectionProvider;
        this.config = config;
        this.requestParams = requestParams;
        this.player = PlayerHost.create();
        // Registered once; the inner listener reads this engine's current fields on each callback.
        this.player.addListener(new PlayerEventListener());
        this.renderer = BannerRenderer.create();
    }

    public static InstreamAdEngine create(InstreamAd instreamAd, SectionProvider sectionProvider, AdSlot2 config, StatEvent.EventBuilder requestParams) {
        return new InstreamAdEngine(instreamAd, sectionProvider, config, requestParams);
    }

    public void start() {
        player.start();
    }

    public void setVolume(float value) {
        player.setVolume(value);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Missing banner or context only logs, so stats for that event are dropped, not retried.
     */
    public final void sendStat(AdSection<VideoData> section, String event) {
        if (section == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }

        Context context = player.getContext();
        if (context == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }
        StatSender.sendStats(section.getStatHolder().getStats(event), context);
    }

    public void setPlayer(InstreamAdPlayer player) {
        this.player.setPlayer(player);
    }

    public final void fetchAd(AdConfig2 adConfig, final AudioSection<VideoData> targetSection) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }

        Logger2.log(StringDecryptor.decrypt("") + adConfig.url);
        // The reply goes to mergeSection with the target captured, so a reply for a section that
        // is no longer current only merges data and plays nothing.
        AdFetcher.create(adConfig, config, requestParams, limit)
                .setListener((sectionProvider, s) -> mergeSection(targetSection, sectionProvider, s))
                .load(requestParams.build(), context);
    }

    public final void finishSection(AudioSection<VideoData> section) {
        // Calls for a section that is not current are ignored, making repeated finishes harmless.
        if (section != this.section) {
            return;
        }
        String id = section.getName();
        // For one specific section name the remaining-plays counter is stored back, so a later
        // start of that section resumes from it.
        if (StringDecryptor.decrypt("").equals(id)) {
            this.section.setCurrentPosition(position);
        }

        // State is reset before the listener runs, so a listener that starts another section from
        // onComplete is not undone afterwards.
        this.section = null;
        this.banner = null;
        this.bannerView = null;
        this.bannerIndex = -1;
        InstreamAd.InstreamAdListener listener = instreamAd.getListener();
        if (listener != null) {
            listener.onComplete(section.getName(), instreamAd);
        }
    }

    public final void handlePoint(AudioSection<VideoData> section, float point) {
        // Takes one more ad config from the section; with none left the section is finished.
        AdConfig2 midpointAd = section.pollMidRollAd();
        if (midpointAd != null) {
            String id = section.getName();
            // For one specific section name the config is marked as a point request and fetched
            // through fetchAds, so its reply also has to match currentPoint; other sections use
            // fetchAd.
            if (StringDecryptor.decrypt("").equals(id)) {
                midpointAd.setPointRequest(true);
                midpointAd.setPoint(point);

                ArrayList<AdConfig2> midpoints = new ArrayList<>();
                midpoints.add(midpointAd);
                Logger2.log(StringDecryptor.decrypt("") + point);
                fetchAds(midpoints, section, point);
            } else {
                fetchAd(midpointAd, section);
            }

        } else {
            finishSection(section);
        }
    }

    public final void mergeSection(AudioSection<VideoData> targetSection, SectionProvider sectionProvider, String error) {
        if (sectionProvider == null) {
            if (error != null) {
                Logger2.log(StringDecryptor.decrypt("") + error);
            }
            // A failed fetch retries via handlePoint only for the current section; each retry
            // consumes another config, so repeated failures end in finishSection.
            if (targetSection == section) {
                handlePoint(targetSection, currentPoint);
            }
            return;
        }

        AudioSection<VideoData> processedSection = sectionProvider.getSection(targetSection.getName());

        if (processedSection != null) {
            targetSection.mergeSection(processedSection);
        }

        // bannerIndex is not reset, so after re-reading the merged list playback continues past
        // the index already used.
        if (targetSection == section) {
            banners = targetSection.getBanners();
            playNextBanner();
        }
    }

    public void startSection(String id) {
        // Finishes any running section first, which fires onComplete for it.
        clearSection();

        AudioSection<VideoData> section = sectionProvider.getSection(id);
        this.section = section;
        if (section != null) {
            player.setLimit(section.getMaxBanners());
            position = section.getCurrentPosition();
            bannerIndex = -1;
            this.banners = section.getBanners();
            playNextBanner();
        } else {
            // An unknown id leaves section null, so later pause, resume and player callbacks do
            // nothing.
            Logger2.log(StringDecryptor.decrypt("") + id);
        }
    }

    public final void fetchAds(ArrayList<AdConfig2> midpoints, final AudioSection<VideoData> section, final float point) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }

        Logger2.log(StringDecryptor.decrypt("") + point);
        AdFetcher.create(midpoints, config, requestParams, limit)
                .setListener((sectionProvider, s) -> onPointSectionLoaded(section, point, sectionProvider, s))
                .load(requestParams.build(), context);
    }

    private void onPointSectionLoaded(AudioSection<VideoData> section, float point, SectionProvider sectionProvider, String error) {
        mergeSectionAtPoint(section, sectionProvider, error, point);
    }

    public final void loadBannersAtPoint(AudioSection<VideoData> section, float point) {
        ArrayList<AdSection<VideoData>> list = new ArrayList<>();
        for (AdSection<VideoData> b : section.getBanners()) {
            // Exact float equality selects banners at this point.
            if (b.getPoint() == point) {
                list.add(b);
            }
        }

        // E.g. with 2 matching banners and bannerIndex -1 the first is played; after both,
        // bannerIndex is 1 and more configs for the point are fetched instead.
        if ((list.size() > 0) && (bannerIndex < (list.size() - 1))) {
            banners = list;
            playNextBanner();
        } else {
            ArrayList<AdConfig2> midpoints = section.takeAdsAtPoint(point);
            if (midpoints.size() > 0) {
                fetchAds(midpoints, section, point);
            } else {
                Logger2.log(StringDecryptor.decrypt("") + point);
                handlePoint(section, point);
            }
        }
    }

    public final void mergeSectionAtPoint(AudioSection<VideoData> targetSection, SectionProvider sectionProvider, String error, float point) {
        if (sectionProvider == null) {
            if (error != null) {
                Logger2.log(StringDecryptor.decrypt("") + error);
            }
            // Beyond being current, the reply must be for currentPoint, so replies for an
            // abandoned point are merged but not played.
            if ((targetSection == section) && (point == currentPoint)) {
                handlePoint(targetSection, point);
            }
            return;
        }

        AudioSection<VideoData> processedSection = sectionProvider.getSection(targetSection.getName());

        if (processedSection != null) {
            targetSection.mergeSection(processedSection);
        }

        if ((targetSection == section) && (point == currentPoint)) {
            loadBannersAtPoint(targetSection, point);
        }
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void pause() {
        if (section != null) {
            player.pause();
        }
    }

    public void resume() {
        if (section != null) {
            player.resume();
        }
    }

    public void stop() {
        // Reports on the current banner before stopping; clearSection then fires onComplete.
        sendStat(banner, StringDecryptor.decrypt(""));
        player.stop();
        clearSection();
    }

    public final void playNextBanner() {
        AudioSection<VideoData> section = this.section;
        if (section == null) {
            return;
        }

        // A zero counter or no list hands over to handlePoint for more ads or completion.
        if ((position == 0) || (banners == null)) {
            handlePoint(section, currentPoint);
            return;
        }

        int index = bannerIndex + 1;
        if (index < banners.size()) {
            bannerIndex = index;
            AdSection<VideoData> banner = banners.get(index);
            String types = banner.getType();

            // Such banners are only reported, not played
            if (StringDecryptor.decrypt("").equals(types)) {
                sendStat(banner, StringDecryptor.decrypt(""));
                playNextBanner();
            } else {
                if (position > 0) {
                    position--;
                }
                this.banner = banner;
                this.bannerView = InstreamAd.InstreamAdBanner.newBanner(banner);
                // Player callbacks are matched against this.banner by reference, so it must be set
                // before playback events arrive.
                player.setBanner(banner);
            }
        } else {
            handlePoint(this.section, currentPoint);
        }
    }

    public void skipToNext() {
        // Reports the current banner, stops and resets the player, then moves on within the same
        // list.
        sendStat(banner, StringDecryptor.decrypt(""));
        player.stop();
        player.reset();
        playNextBanner();
    }

    public void clearSection() {
        if (section != null) {
            // Reset happens before finishing so the player holds no banner when onComplete runs.
            player.reset();
            finishSection(section);
        }
    }

    public InstreamAdPlayer getPlayer() {
        return player.getPlayer();
    }

    public void startAtPoint(float point) {
        clearSection();

        boolean found = false;
        for (float p : points) {
            // Float.compare needs an exact match, so 10.0f does not match 10.000001f, and 0.0f
            // does not match -0.0f.
            if (Float.compare(p, point) == 0) {
                found = true;
                break;
            }
        }

        if (found) {
            AudioSection<VideoData> section = sectionProvider.getSection(StringDecryptor.decrypt(""));
            this.section = section;
            if (section != null) {
                player.setLimit(section.getMaxBanners());
                position = section.getCurrentPosition();
                bannerIndex = -1;
                // Set before loading so replies from the fetch pass the currentPoint check in
                // mergeSectionAtPoint.
                this.currentPoint = point;
                loadBannersAtPoint(section, point);
            }
        } else {
            Logger2.log(StringDecryptor.decrypt(""));
        }
    }

    public void reportBanner(boolean isOnCompletion) {
        // One event name by default, another when reporting completion.
        String event = StringDecryptor.decrypt("");
        if (isOnCompletion) {
            event = StringDecryptor.decrypt("");
        }
        sendStat(banner, event);
    }

    public void setPoints(float[] points) {
        this.points = points;
    }

    public void renderBanner() {
        if (banner == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }

        Context context = player.getContext();
        if (context == null) {
            Logger2.log(StringDecryptor.decrypt(""));
            return;
        }
        renderer.render(banner, context);
    }

    public void removePlayer(InstreamAdPlayer player) {
        this.player.removePlayer(player);
    }

    /**
     * Every callback ignores events unless a section is active and bannerData is the same object
     * as the current banner, so late events from a replaced banner are dropped; only finish and
     * error advance playback.
     */
    public class PlayerEventListener implements PlayerHost.PlayerListener {

        public PlayerEventListener() {}

        @Override
        public void onError(String error, AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onError(error, instreamAd);
                }
                playNextBanner();
            }
        }

        @Override
        public void onTimeLeft(float duration, float timeLeft, AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onBannerTimeLeftChange(duration, timeLeft, instreamAd);
                }
            }
        }

        @Override
        public void onBannerPause(AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onBannerPause(instreamAd, bannerView);
                }
            }
        }

        @Override
        public void onBannerComplete(AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onBannerComplete(instreamAd, bannerView);
                }
            }
        }

        @Override
        public void onBannerFinished(AdSection<VideoData> bannerData) {
            // Sends onBannerComplete to the listener and then advances to the next banner.
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onBannerComplete(instreamAd, bannerView);
                }
                playNextBanner();
            }
        }

        @Override
        public void onBannerStart(AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                Logger2.log(StringDecryptor.decrypt("") + bannerData.getId());
                if (listener != null) {
                    listener.onBannerStart(instreamAd, bannerView);
                }
            }
        }

        @Override
        public void onBannerResume(AdSection<VideoData> bannerData) {
            if ((section != null) && (banner == bannerData) && (bannerView != null)) {
                InstreamAd.InstreamAdListener listener = instreamAd.getListener();
                if (listener != null) {
                    listener.onBannerResume(instreamAd, bannerView);
                }
            }
        }
    }
}
