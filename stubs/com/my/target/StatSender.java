// Stand-in for myTarget internal StatSender (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class StatSender {
    public static void send(Object a0, android.content.Context a1) {
    }
    public static void sendStats(Object a0, android.content.Context a1) {
    }
    public static void sendStats(java.util.List<com.my.target.TrackingStat> a0, android.content.Context a1) {
    }
    public static void send(java.util.List<com.my.target.TrackingStat> a0, android.content.Context a1) {
    }
}
