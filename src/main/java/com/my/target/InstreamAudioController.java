/*
 * Drives audio ad playback. It takes a section from the repository, plays its banners one at a
 * time through the audio engine, and when banners run out or the cap is reached, polls the next
 * queued ad configuration and loads more banners before going on. Fields carry the shared state:
 * currentSection marks the active run, bannerList and bannerIndex the position within it, and
 * remainingBanners the cap. start plays a named section; playAtVolume plays a fixed section for
 * one registered value, matching it against banner and configuration points. Loader callbacks and
 * engine events check that their section or banner is still current, and finishSection ends a run
 * and notifies the ad listener.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.AudioData;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.instreamads.InstreamAudioAd.InstreamAdCompanionBanner;
import com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdBanner;
import com.my.target.instreamads.InstreamAudioAd.InstreamAudioAdListener;
import com.my.target.instreamads.InstreamAudioAdPlayer;

import java.util.ArrayList;
import java.util.List;

public class InstreamAudioController {

    public final InstreamAudioAd ad;
    public final SectionRepository sectionRepository;
    public final AdSlot2 adSlot;
    public final LoadParams.EventBuilder eventBuilder;
    public final AudioEngine player;
    public final CompanionDisplayer companionDisplayer;
    public int timeoutMs;

    public AudioSection<AudioData> currentSection;
    public AdSection<AudioData> currentBanner;
    public InstreamAudioAdBanner currentBannerInfo;
    public List<AdSection<AudioData>> bannerList;
    public List<InstreamAdCompanionBanner> companionBanners;

    /**
     * -1 means before the first banner; playNextBanner increments before it reads, so the first
     * banner played is index 0.
     */
    public int bannerIndex;
    /**
     * Decremented once for each banner handed to the player. At 0 no further banners play; a
     * negative value is never decremented and so sets no cap.
     */
    public int remainingBanners;
    /**
     * Holds the value of the current playAtVolume run. Loader callbacks compare against it to drop
     * results from an earlier run.
     */
    public float volume;
    /**
     * Starts empty, so playAtVolume refuses every value until setVolumeLevels is called.
     */
    public float[] volumeLevels = new float[0];

    public InstreamAudioController(InstreamAudioAd ad, SectionRepository repository, AdSlot2 adSlot,
                            LoadParams.EventBuilder eventBuilder) {
        this.ad = ad;
        this.sectionRepository = repository;
        this.adSlot = adSlot;
        this.eventBuilder = eventBuilder;
        this.player = AudioEngine.create();
        // The listener is attached once, here, so every engine event for this controller goes
        // through PlayerEventListener.
        this.player.setListener(new PlayerEventListener());
        this.companionDisplayer = CompanionDisplayer.create();
    }

    public static InstreamAudioController create(InstreamAudioAd ad, SectionRepository repository, AdSlot2 adSlot,
                                          LoadParams.EventBuilder eventBuilder) {
        return new InstreamAudioController(ad, repository, adSlot, eventBuilder);
    }

    public void setVolumeLevels(float[] volumeLevels) {
        this.volumeLevels = volumeLevels;
    }


    public void setPlayer(InstreamAudioAdPlayer player) {
        this.player.setPlayer(player);
    }

    public void start(String sectionName) {
        // Any running section is stopped first, and its listener receives onComplete before the
        // new section replaces it.
        reset();

        currentSection = sectionRepository.getQueue(sectionName);
        if (currentSection != null) {
            player.setMaxBanners(currentSection.getMaxBanners());
            // The cap comes from the section's stored position; the default -1 leaves it
            // unlimited.
            remainingBanners = currentSection.getCurrentPosition();
            bannerIndex = -1;
            // getBanners returns a copy, so banners merged into the section later are seen only
            // after applySection refreshes bannerList.
            bannerList = currentSection.getBanners();
            playNextBanner();
        } else {
            Logger2.debug(StringDecryptor.decrypt("") + sectionName);
        }
    }

    public void playAtVolume(float volume) {
        reset();

        // Only values registered through setVolumeLevels are played
        boolean allowPlay = false;
        for (float lvl : volumeLevels) {
            // Float.compare demands an exact match, so a value must be registered exactly as it
            // will be passed. Unlike ==, it also treats NaN as equal to NaN.
            if (Float.compare(lvl, volume) == 0) {
                allowPlay = true;
                break;
            }
        }

        if (allowPlay) {
            currentSection = sectionRepository.getQueue(StringDecryptor.decrypt(""));
            if (currentSection != null) {
                player.setMaxBanners(currentSection.getMaxBanners());
                remainingBanners = currentSection.getCurrentPosition();
                bannerIndex = -1;
                this.volume = volume;
                // Unlike start, this begins with the banners whose point equals the value rather
                // than the whole list.
                playSectionAtVolume(currentSection, volume);
            }
        } else {
            Logger2.debug(StringDecryptor.decrypt(""));
        }
    }


    /**
     * companionBanners and the current banner's companion list share the same order. The index of
     * the public wrapper in the first list picks the engine object at that index in the second.
     * Returns null when no banner is current or the index is out of range.
     */
    public final CompanionBanner findCompanionBanner(InstreamAdCompanionBanner instreamCompanionBanner) {
        String errorMsg = "";
        ArrayList<CompanionBanner> availableCompanionBanners;
        if (companionBanners != null && currentBannerInfo != null && currentBanner != null) {
            availableCompanionBanners = currentBanner.getCompanionBanners();
        } else {
            Logger2.debug(StringDecryptor.decrypt(errorMsg));
            return null;
        }

        // indexOf relies on equals; a wrapper that is not found gives -1, which the range check
        // rejects.
        int index = companionBanners.indexOf(instreamCompanionBanner);
        if (index >= 0 && index < availableCompanionBanners.size()) {
            return availableCompanionBanners.get(index);
        } else {
            errorMsg = "";

        }
        Logger2.debug(StringDecryptor.decrypt(errorMsg));
        return null;
    }

    public float getVolume() {
        return player.getVolume();
    }
    public void stopPlayer() {
        if (currentSection != null) {
            player.stop();
        }
    }
    public void resumePlayer() {
        if (currentSection != null) {
            player.resume();
        }
    }

    /**
     * Polls the next queued configuration. For one particular section name it binds the
     * configuration to the given value and loads it as a one-item list, so the result comes back
     * through the point-aware path; other sections load it singly. With nothing queued left, the
     * section ends.
     */
    public final void playSection(AudioSection<AudioData> section, float volume) {
        AdConfig2 adConfig = section.pollMidRollAd();
        if (adConfig != null) {
            if (StringDecryptor.decrypt("").equals(section.getName())) {
                adConfig.setForPoint(true);
                adConfig.setPoint((volume));

                ArrayList<AdConfig2> list = new ArrayList<>();
                list.add(adConfig);
                Logger2.debug(StringDecryptor.decrypt("") + volume);
                loadAdList(list, section, volume);
            } else {
                loadAdSection(adConfig, section);
            }
        } else {
            finishSection(section);
        }
    }


    /**
     * Without a context from the player nothing is loaded, and the method returns without
     * finishing the section.
     */
    public final void loadAdSection(AdConfig2 adConfig, AudioSection<AudioData> section) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }
        Logger2.debug(StringDecryptor.decrypt("") + adConfig.source);

        // The loader reports either a repository or an error. The lambda carries the section along
        // so the callback can check whether it is still current.
        TimedLoader.createSingle(adConfig, adSlot, eventBuilder, timeoutMs)
                .setCallback((repository, error) -> resolveSection(section, repository, error))
                .load(eventBuilder.build(), context);
    }

    public final void loadAdList(ArrayList<AdConfig2> adConfigs, AudioSection<AudioData> section, float volume) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }
        Logger2.debug(StringDecryptor.decrypt("") + volume);

        TimedLoader.createFromList(adConfigs, adSlot, eventBuilder, timeoutMs)
                .setCallback((repository, error) -> resolveSectionAtVolume(section, volume, repository, error))
                .load(eventBuilder.build(),context);

    }

    private void resolveSection(AudioSection<AudioData> section,
                                SectionRepository repository, String error) {
        applySection(section, repository,error);
    }

    private void resolveSectionAtVolume(AudioSection<AudioData> section, float volume,
                                        SectionRepository repository, String error) {
        applySectionAtVolume(section, repository, error, volume);
    }

    /**
     * A failed load (null repository) moves on to the next queued configuration. A successful load
     * merges the new banners and configurations and reruns point selection. Either way it proceeds
     * only if the same section and value are still active.
     */
    public final void applySectionAtVolume(AudioSection<AudioData> section, SectionRepository repository,String error, float volume) {
        if (repository == null) {
            if (error != null) {
                Logger2.debug(StringDecryptor.decrypt("") + error);
            }
            // Example: playAtVolume(15) and then playAtVolume(30) before the first load returns.
            // The repository may hand back the same section object, but 30 != 15, so the stale
            // callback does not play.
            if (section == currentSection && volume == this.volume) {
                playSection(section, volume);
            }
            return;
        }

        AudioSection<AudioData> repoSection = repository.getQueue(section.getName());
        if (repoSection != null) {
            section.mergeSection(repoSection);
        }
        if (section == currentSection && volume == this.volume) {
            playSectionAtVolume(section, volume);
        }
    }

    /**
     * Same as the point variant, but after a successful merge it refreshes bannerList and
     * continues with playNextBanner. bannerIndex is kept, and addBanner appends merged banners at
     * the end, so playback resumes right after the banners already played.
     */
    public final void applySection(AudioSection<AudioData> section, SectionRepository repository, String error) {
        if (repository == null) {
            if (error != null) {
                Logger2.debug(StringDecryptor.decrypt("") + error);
            }
            if (section == currentSection) {
                playSection(section, volume);
            }
            return;
        }

        AudioSection<AudioData> repoSection = repository.getQueue(section.getName());
        if (repoSection != null) {
            section.mergeSection(repoSection);
        }
        if (section == currentSection) {
            bannerList = section.getBanners();
            playNextBanner();
        }

    }

    /**
     * Gathers the banners whose point equals the value and plays any not yet reached by
     * bannerIndex. When those run out, it loads the configurations bound to that point. When there
     * are none of those either, it falls back to the next queued configuration.
     */
    public final void playSectionAtVolume(AudioSection<AudioData> section, float currentPoint) {

        ArrayList<AdSection<AudioData>> sectionsAtPoint = new ArrayList<>();

        for (AdSection<AudioData> adSection : section.getBanners()) {
            if (adSection.getPoint() == currentPoint) {
                sectionsAtPoint.add(adSection);
            }
        }
        int amountOfPointSection = sectionsAtPoint.size();
        // At least one banner must remain after bannerIndex. Example: 3 matching banners with
        // bannerIndex 2 gives 2 < 2, false, so the code loads more. After a merge adds a fourth,
        // bannerIndex 2 < 3 plays index 3 next.
        if (amountOfPointSection > 0 && bannerIndex < amountOfPointSection - 1) {
            bannerList = sectionsAtPoint;
            playNextBanner();
        } else {
            // takeAdsAtPoint removes the configurations it returns, so each is loaded at most
            // once.
            ArrayList<AdConfig2> adConfigs = section.takeAdsAtPoint((currentPoint));
            if (adConfigs.size() > 0) {
                loadAdList(adConfigs, section, currentPoint);
            } else {
                Logger2.debug(StringDecryptor.decrypt("") + currentPoint);

                playSection(section, currentPoint);
            }
        }
    }

    /**
     * Acts only on the current section, so a late callback for a replaced section cannot end the
     * newer run.
     */
    public final void finishSection(AudioSection<AudioData> section) {
        if (section == currentSection) {
            String sectionName = section.getName();
            if (StringDecryptor.decrypt("").equals(sectionName)) {

                // For this one section name, the unused cap is written back so a later start
                // continues from it. Example: a cap of 3 with one banner played stores 2. A spent
                // cap stores 0, and the next run then skips banners and goes straight to polling
                // configurations.
                currentSection.setCurrentPosition(remainingBanners);
            }
            // The state is cleared before the listener call, so during onComplete getCurrentBanner
            // returns null.
            currentSection = null;
            currentBanner = null;
            currentBannerInfo = null;
            bannerIndex = -1;

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onComplete(section.getName(), ad);
            }
        }
    }

    /**
     * Advances to the next banner. It falls back to playSection when the cap is spent, when there
     * is no list, or when the list is exhausted.
     */
    public final void playNextBanner() {
        AudioSection<AudioData> section = currentSection;
        if (section == null) {
            return;
        }

        if (remainingBanners == 0) {
            playSection(currentSection, volume);
            return;
        }

        if (bannerList == null) {
            playSection(currentSection, volume);
            return;
        }

        if (bannerIndex + 1 < bannerList.size()) {
            bannerIndex++;
        } else {
            playSection(currentSection, volume);
            return;
        }

        AdSection<AudioData> newBanner = bannerList.get(bannerIndex);

        String bannerType = newBanner.getType();
        // Banners of this type are only tracked; they use up none of the cap, and the recursive
        // call moves straight on to the following banner.
        if (StringDecryptor.decrypt("").equals(bannerType)) {
            // Banners of this type are only tracked, not played
            trackStat(newBanner, StringDecryptor.decrypt(""));
            playNextBanner();
        } else {

            // Only a positive cap counts down, so -1 stays unlimited.
            if (remainingBanners > 0) {
                remainingBanners--;
            }

            currentBanner = newBanner;

            currentBannerInfo = InstreamAudioAdBanner.newBanner(newBanner);

            // A copy of the wrapper list is kept so findCompanionBanner can map wrappers back to
            // engine objects by index.
            companionBanners = new ArrayList<>(currentBannerInfo.companionBanners);
            player.playBanner(newBanner);
        }
    }

    /**
     * Stats need both a banner and the player's context; if either is missing the event is only
     * logged.
     */
    public final void trackStat(AdSection<AudioData> section, String event) {
        if (section == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }

        Context context = player.getContext();
        if (context != null) {
            StatSender.send(section.getStatHolder().getStats(event), context);
        } else {
            Logger2.debug(StringDecryptor.decrypt(""));
        }
    }

    public void setTimeout(int timeoutSeconds) {
        this.timeoutMs = timeoutSeconds;
    }

    public void pause() {
        player.pause();
    }

    /**
     * Ends the whole section, not just the banner: reset stops playback and finishSection notifies
     * onComplete.
     */
    public void skipBanner() {
        trackStat(currentBanner, StringDecryptor.decrypt(""));
        reset();
    }

    /**
     * Stops the engine's banner before advancing so the next banner does not start over it.
     */
    public void completeBanner() {
        trackStat(currentBanner, StringDecryptor.decrypt(""));
        player.stopBanner();
        playNextBanner();
    }

    /**
     * Does nothing when no section is running.
     */
    public void reset() {
        if (currentSection != null) {
            player.stopBanner();
            finishSection(currentSection);
        }
    }

    public InstreamAudioAdPlayer getPlayer() {
        return player.getPlayer();
    }

    public void setPlayerVolume(float volume) {
        player.setVolume(volume);
    }

    public void handleCompanionClick(InstreamAdCompanionBanner instreamCompanionBanner,
                                     Context context) {
        // Does the same as showCompanionBanner, but uses the caller's context instead of checking
        // the player's first.
        CompanionBanner companionBanner = findCompanionBanner(instreamCompanionBanner);
        if (companionBanner != null) {
            companionDisplayer.show(companionBanner, context);
        } else {
            Logger2.debug(StringDecryptor.decrypt(""));
        }
    }

    public void trackCompanionStat(InstreamAdCompanionBanner instreamCompanionBanner) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }

        CompanionBanner banner = findCompanionBanner(instreamCompanionBanner);
        if (banner == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }

        // Sends only while a banner with companions is current, because findCompanionBanner needs
        // that state.
        StatSender.send(banner.getStatHolder().getStats(StringDecryptor.decrypt("")), context);
    }

    public void showCompanionBanner(InstreamAdCompanionBanner instreamCompanionBanner) {
        Context context = player.getContext();
        if (context == null) {
            Logger2.debug(StringDecryptor.decrypt(""));
            return;
        }

        CompanionBanner companionBanner = findCompanionBanner(instreamCompanionBanner);
        if (companionBanner != null) {
            companionDisplayer.show(companionBanner, context);
        } else {
            Logger2.debug(StringDecryptor.decrypt(""));
        }
    }
    public InstreamAudioAdBanner getCurrentBanner() {
        return currentBannerInfo;
    }


    // Forwards engine events of the current banner to the ad listener
    public class PlayerEventListener implements AudioEngine.EngineListener {

        @Override
        public void onBannerStarted(AdSection b) {
            // The identity check drops events from a banner that has been replaced or from a run
            // that has ended.
            if (currentSection == null || currentBanner != b || currentBannerInfo == null) {
                return;
            }

            Logger2.debug(StringDecryptor.decrypt("") + b.getId());

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onBannerStart(ad, currentBannerInfo);
            }
        }

        @Override
        public void onBannerCompleted(AdSection b) {
            if (currentSection == null || currentBanner != b || currentBannerInfo == null) {

                return;
            }

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onBannerComplete(ad, currentBannerInfo);
            }
        }

        @Override
        public void onBannerError(String errorType, AdSection b) {
            // Unlike the other handlers, this one does not require currentBannerInfo.
            if (currentSection == null || currentBanner != b) {

                return;
            }

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onError(errorType, ad);
            }
            // The section moves to the next banner after the error is reported.
            playNextBanner();
        }

        @Override
        public void onBannerFinished(AdSection b) {
            // Like onBannerCompleted it reports completion, but it also moves to the next banner.
            if (currentSection == null || currentBanner != b || currentBannerInfo == null) {
                return;
            }

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onBannerComplete(ad, currentBannerInfo);
            }
            playNextBanner();
        }

        @Override
        public void onTimeLeftChanged(float timeLeft, float duration, AdSection b) {
            if (currentSection == null || currentBanner != b || currentBannerInfo == null) {
                return;
            }

            InstreamAudioAdListener listener = ad.getListener();

            if (listener != null) {
                listener.onBannerTimeLeftChange(timeLeft, duration, ad);
            }
        }
    }
}
