// Stand-in for myTarget internal SectionProvider (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class SectionProvider {
    public com.my.target.AudioSection<com.my.target.common.models.VideoData> getSection(String a0) {
        return null;
    }
}
