// Stand-in for myTarget internal TimedAd (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class TimedAd {
    public com.my.target.OmData getOmData() {
        return null;
    }
}
