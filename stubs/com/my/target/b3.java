// Stand-in for myTarget internal b3 (not served): a tracking stat made from its type and URL.
package com.my.target;

public class b3 extends TrackingStat {
    public static b3 a(String type, String url) {
        b3 stat = new b3();
        stat.type = type;
        stat.url = url;
        return stat;
    }
}
