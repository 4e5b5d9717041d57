// Stand-in for myTarget internal TimedLoader (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class TimedLoader {
    public com.my.target.TimedLoader.Callback callback;
    public static com.my.target.TimedLoader createSingle(com.my.target.AdConfig2 a0, com.my.target.AdSlot2 a1, com.my.target.LoadParams.EventBuilder a2, int a3) {
        return new TimedLoader();
    }
    public static com.my.target.TimedLoader createFromList(java.util.ArrayList<com.my.target.AdConfig2> a0, com.my.target.AdSlot2 a1, com.my.target.LoadParams.EventBuilder a2, int a3) {
        return new TimedLoader();
    }
    public void load(Object a0, android.content.Context a1) {
        // no ad server: the load ends without a section
        if (callback != null) callback.a(null, "");
    }
    public com.my.target.TimedLoader setCallback(com.my.target.TimedLoader.Callback a0) {
        this.callback = a0;
        return this;
    }
    public static interface Callback {
        void a(com.my.target.SectionRepository a0, String a1);
    }
}
