// Stand-in for myTarget internal VideoData (not served): a video's url, size, bitrate and cached data; keeps what is
// set on it.
package com.my.target.common.models;

public class VideoData extends com.my.target.PointsSource {
    private String url;
    private int width;
    private int height;
    private int bitrate;
    private String data;
    public static com.my.target.common.models.VideoData newVideoData(String a0, int a1, int a2) {
        VideoData video = new VideoData();
        video.url = a0;
        video.width = a1;
        video.height = a2;
        return video;
    }
    public void setBitrate(int a0) {
        this.bitrate = a0;
    }
    public String getUrl() {
        return url;
    }
    public Object getData() {
        return data;
    }
    public boolean isCacheable() {
        return false;
    }
    public void setData(String a0) {
        this.data = a0;
    }
    // the video whose height is nearest the quality asked (a number); the first one when none is asked
    public static com.my.target.common.models.VideoData chooseBest(java.util.ArrayList<com.my.target.common.models.VideoData> a0, Object a1) {
        VideoData best = null;
        for (VideoData video : a0) {
            if (best == null || a1 instanceof Number
                    && Math.abs(video.height - ((Number) a1).intValue()) < Math.abs(best.height - ((Number) a1).intValue())) {
                best = video;
            }
        }
        return best;
    }
}
