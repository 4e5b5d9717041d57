// Stand-in for myTarget internal AudioData (not served): an audio's url and bitrate; keeps what is set on it.
package com.my.target.common.models;

public class AudioData extends com.my.target.PointsSource {
    private String url;
    private int bitrate;
    public static com.my.target.common.models.AudioData newAudioData(String a0) {
        AudioData audio = new AudioData();
        audio.url = a0;
        return audio;
    }
    public void setBitrate(int a0) {
        this.bitrate = a0;
    }
}
