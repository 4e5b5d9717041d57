/*
 * Declares the contract for a media player: lifecycle calls, seeking and position queries,
 * configuration setters, and registration of listeners. Nested callback interfaces report playback
 * state, progress and buffering, video size and first frame, and mute changes. Renderer setup and
 * attach both take a DownloadTask.
 */
package app.media.control;

import app.core.PlayerStats;
import app.core.config.DownloadTask;

import java.util.Map;

public interface PlaybackController {
    void prepare();

    void start();

    void stop();
    void resume();
    void release();
    /**
     * Position is in milliseconds, matching the mills parameter and the long position getters.
     */
    void seekTo(long mills);

    boolean isCompleted();
    boolean isStalled();
    long getCurrentPosition();
    long getDuration();
    long getBufferedPosition();
    long getBufferedBytes();
    int getVolume();

    PlayerStats getPlayerStats();
    VideoControlListener getStateListener();





    void setStartPosition(long pos);
    void setAutoPlay(boolean value);
    void setCacheEnabled(boolean value);
    void setMuted(boolean value);
    /**
     * Unlike setMuted, this also takes the volume to apply alongside the mute flag.
     */
    void setMutedAfter(boolean mute, int targetVolume);
    void setLooping(boolean value);
    void setBufferSize(long size);
    void setFullscreen(boolean value);

    void setRenderer(DownloadTask task);
    void setOptions(Map<String, Object> opts);

    /**
     * Takes a MuteListener, whose single callback reports mute changes.
     */
    void setStateListener(MuteListener listener);
    void setProgressListener(ProgressListener listener);
    void setSizeListener(SizeListener listener);


    boolean attach(DownloadTask request);


     boolean isPrepared();
     boolean isPlaying();
     boolean isReleased();

     int getVideoWidth();


    /**
     * onProgress passes the current position together with the total duration.
     */
    interface StateListener {
        void onStart();
        void onPause();
        void onComplete();
        void onError();
        void onProgress(long current, long duration);
    }

    /**
     * onSeekDone passes total as an int, while onPositionChanged uses long for both values.
     */
    interface ProgressListener {
        void onPrepared();
        void onPositionChanged(long current, long total);
        void onBuffering(long current, int percent);
        void onSeekDone(long current, int total);
    }

    interface SizeListener {
        void onSizeChanged(int width, int height);
        void onFirstFrame();
    }

    interface MuteListener {
        void onMutedChanged(boolean muted);
    }

}
