// Stand-in for Vungle internal presenter holder (not served): the presenter the ad widget talks to.
package com.vungle.warren.ui;

public class d {
    final com.vungle.warren.ui.g.b_2 presenter;

    public d(com.vungle.warren.ui.g.b_2 presenter) {
        this.presenter = presenter;
    }
}
