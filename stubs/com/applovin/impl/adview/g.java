// Stand-in for AppLovin SDK internal video-progress listener g (not served): told of the video position, duration, progress and playback changes.
package com.applovin.impl.adview;

public interface g {
    void a(long videoPositionMs);

    void a();

    void a(double videoDurationSeconds);

    void a_();

    void b(double percent);

    void b_();

    void c();
}
