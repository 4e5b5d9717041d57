// Stand-in for ironSource network SDK event ids (not served): the same event ids as EventIds, in their declaration order (the real mapping is not known).
package com.ironsource.sdk.report;

public final class f {
    public static final EventIds.EventId a = EventIds.initStart;
    public static final EventIds.EventId b = EventIds.initSuccess;
    public static final EventIds.EventId c = EventIds.initFail;
    public static final EventIds.EventId d = EventIds.loadStart;
    public static final EventIds.EventId e = EventIds.loadSuccess;
    public static final EventIds.EventId f = EventIds.loadFail;
    public static final EventIds.EventId g = EventIds.showStart;
    public static final EventIds.EventId h = EventIds.showSuccess;
    public static final EventIds.EventId i = EventIds.showFail;
    public static final EventIds.EventId j = EventIds.clickEvent;
    public static final EventIds.EventId k = EventIds.closeEvent;
    public static final EventIds.EventId l = EventIds.impressionEvent;
    public static final EventIds.EventId m = EventIds.rewardEvent;
    public static final EventIds.EventId n = EventIds.bannerLoad;
    public static final EventIds.EventId o = EventIds.bannerShow;
    public static final EventIds.EventId p = EventIds.bannerFail;
    public static final EventIds.EventId q = EventIds.offerwallEvent;
}
