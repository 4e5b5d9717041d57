// Stand-in for myTarget internal OmData (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class OmData {
    public String contentUrl;
    public String customReferenceData;
    public java.util.List<com.my.target.TrackingPoint> verifications;
}
