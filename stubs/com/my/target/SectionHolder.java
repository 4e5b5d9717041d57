// Stand-in for myTarget internal SectionHolder (not served): members its callers use; answers as no ad is served.
package com.my.target;

import com.my.target.common.models.VideoData;

public class SectionHolder {
    public java.util.List<AudioSection<VideoData>> getSections() {
        return new java.util.ArrayList<>();
    }
}
