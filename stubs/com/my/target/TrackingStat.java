// Stand-in for myTarget internal TrackingStat (not served): a tracking event type with the URL to call for it.
package com.my.target;

public class TrackingStat {
    public String type;
    public String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
