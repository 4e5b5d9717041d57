// Stand-in for myTarget internal AudioEngine (not served): keeps its player, listener, volume
// and banner limit; the player (no members here) plays nothing, so no event reaches the listener.
package com.my.target;

import com.my.target.instreamads.InstreamAudioAdPlayer;

public class AudioEngine {
    private com.my.target.InstreamAudioController.PlayerEventListener listener;
    private int maxBanners;
    private float volume;
    private InstreamAudioAdPlayer player;
    public static com.my.target.AudioEngine create() {
        return new AudioEngine();
    }
    public void setListener(com.my.target.InstreamAudioController.PlayerEventListener a0) {
        this.listener = a0;
    }
    public void setPlayer(com.my.target.instreamads.InstreamAudioAdPlayer a0) {
        this.player = a0;
    }
    public void setMaxBanners(int a0) {
        this.maxBanners = a0;
    }
    public float getVolume() {
        return volume;
    }
    public void stop() {
    }
    public void resume() {
    }
    public android.content.Context getContext() {
        return null;
    }
    public void playBanner(com.my.target.AdSection<com.my.target.common.models.AudioData> a0) {
    }
    public void pause() {
    }
    public void stopBanner() {
    }
    public InstreamAudioAdPlayer getPlayer() {
        return player;
    }
    public void setVolume(float a0) {
        this.volume = a0;
    }
    public static interface EngineListener {
        void onBannerStarted(AdSection a0);
        void onBannerCompleted(AdSection a0);
        void onBannerError(String a0, AdSection a1);
        void onBannerFinished(AdSection a0);
        void onTimeLeftChanged(float a0, float a1, AdSection a2);
    }
}
