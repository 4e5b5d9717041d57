// Stand-in for myTarget internal g2 (not served): AdSection under its obfuscated members; keeps what is set on it.
package com.my.target;

public class g2<T> extends com.my.target.AdSection<T> {
    public final com.my.target.c3 statHolder = new com.my.target.c3();
    public static com.my.target.g2 newBanner() {
        return new g2<>();
    }
    public static com.my.target.g2<com.my.target.common.models.VideoData> newVideoBanner() {
        return new g2<>();
    }
    public com.my.target.c3 getStatHolder() {
        return statHolder;
    }
    @SuppressWarnings("unchecked")
    public T getMediaData() {
        return (T) mediaData;
    }
    public void setMediaData(com.my.target.common.models.AudioData a0) {
        this.mediaData = a0;
    }
}
