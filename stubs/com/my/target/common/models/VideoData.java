// Stand-in for myTarget internal VideoData (not served): members its callers use; answers as no ad is served.
package com.my.target.common.models;

public class VideoData extends com.my.target.PointsSource {
    private int bitrate;
    public static com.my.target.common.models.VideoData newVideoData(String a0, int a1, int a2) {
        return null;
    }
    public void setBitrate(int a0) {
        this.bitrate = a0;
    }
    public String getUrl() {
        return null;
    }
    public Object getData() {
        return null;
    }
    public boolean isCacheable() {
        return false;
    }
    public void setData(String a0) {
    }
    public static com.my.target.common.models.VideoData chooseBest(java.util.ArrayList<com.my.target.common.models.VideoData> a0, Object a1) {
        return null;
    }
}
