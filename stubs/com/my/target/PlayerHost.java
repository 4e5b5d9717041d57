// Stand-in for myTarget internal PlayerHost (not served): keeps its player, listeners, banner,
// volume and limit; the player (no members here) plays nothing, so no event reaches the listeners.
package com.my.target;

import com.my.target.common.models.VideoData;
import com.my.target.instreamads.InstreamAdPlayer;

public class PlayerHost {
    private float volume;
    private int limit;
    private InstreamAdPlayer player;
    private final java.util.List<com.my.target.InstreamAdEngine.PlayerEventListener> listeners = new java.util.ArrayList<>();
    private com.my.target.AdSection<com.my.target.common.models.VideoData> banner;
    public static com.my.target.PlayerHost create() {
        return new PlayerHost();
    }
    public void addListener(com.my.target.InstreamAdEngine.PlayerEventListener a0) {
        listeners.add(a0);
    }
    public void start() {
    }
    public void setVolume(float a0) {
        this.volume = a0;
    }
    public android.content.Context getContext() {
        return null;
    }
    public void setPlayer(com.my.target.instreamads.InstreamAdPlayer a0) {
        this.player = a0;
    }
    public void setLimit(int a0) {
        this.limit = a0;
    }
    public float getVolume() {
        return volume;
    }
    public void pause() {
    }
    public void resume() {
    }
    public void stop() {
    }
    public void setBanner(com.my.target.AdSection<com.my.target.common.models.VideoData> a0) {
        this.banner = a0;
    }
    public void reset() {
    }
    public InstreamAdPlayer getPlayer() {
        return player;
    }
    public void removePlayer(com.my.target.instreamads.InstreamAdPlayer a0) {
        if (player == a0) player = null;
    }
    public static interface PlayerListener {
        void onError(String a0, AdSection<VideoData> a1);
        void onTimeLeft(float a0, float a1, AdSection<VideoData> a2);
        void onBannerPause(AdSection<VideoData> a0);
        void onBannerComplete(AdSection<VideoData> a0);
        void onBannerFinished(AdSection<VideoData> a0);
        void onBannerStart(AdSection<VideoData> a0);
        void onBannerResume(AdSection<VideoData> a0);
    }
}
