// Stand-in for myTarget internal TrackingPoint (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class TrackingPoint {
    public String url;
    public String vendorKey;
    public String params;
}
