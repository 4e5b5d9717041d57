// Stand-in for myTarget internal SectionRepository (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class SectionRepository {
    public com.my.target.AudioSection<com.my.target.common.models.AudioData> getQueue(String a0) {
        return null;
    }
}
