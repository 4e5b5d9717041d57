// Stand-in for Vungle internal web view client of an ad (not served): the web view client for one ad and placement, with its viewability tracker.
package com.vungle.warren.ui.view;

public class d extends f {
    private final com.vungle.warren.i0.c_2 advertisement;
    private final com.vungle.warren.database.l placement;
    private com.vungle.warren.j0.b_2 tracker;

    public d(com.vungle.warren.i0.c_2 advertisement, com.vungle.warren.database.l placement) {
        this.advertisement = advertisement;
        this.placement = placement;
    }

    public void e(com.vungle.warren.j0.b_2 tracker) {
        this.tracker = tracker;
    }
}
