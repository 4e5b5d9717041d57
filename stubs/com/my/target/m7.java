// Stand-in for myTarget internal m7 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class m7 {
    public com.my.target.t8 a(com.my.target.g2<com.my.target.common.models.VideoData> a0) {
        return null;
    }
}
