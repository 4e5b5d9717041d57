// Stand-in for myTarget internal AudioData (not served): members its callers use; answers as no ad is served.
package com.my.target.common.models;

public class AudioData extends com.my.target.PointsSource {
    private int bitrate;
    public static com.my.target.common.models.AudioData newAudioData(String a0) {
        return null;
    }
    public void setBitrate(int a0) {
        this.bitrate = a0;
    }
}
