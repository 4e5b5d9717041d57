// Stand-in for myTarget internal AdFetcher (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdFetcher {
    public com.my.target.AdFetcher.Listener listener;
    public static com.my.target.AdFetcher create(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, com.my.target.StatEvent.EventBuilder a2, int a3) {
        return new AdFetcher();
    }
    public static com.my.target.AdFetcher create(java.util.ArrayList<com.my.target.AdConfig2> a0, com.my.target.AdSlot2 a1, com.my.target.StatEvent.EventBuilder a2, int a3) {
        return new AdFetcher();
    }
    public void load(com.my.target.StatEvent a0, android.content.Context a1) {
        // no ad server: the fetch ends without a section
        if (listener != null) listener.a(null, "");
    }
    public com.my.target.AdFetcher setListener(com.my.target.AdFetcher.Listener a0) {
        this.listener = a0;
        return this;
    }
    public static interface Listener {
        void a(com.my.target.SectionProvider a0, String a1);
    }
}
