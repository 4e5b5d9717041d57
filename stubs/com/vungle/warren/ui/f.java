// Stand-in for Vungle internal external-link callback (not served): tells the listener a link was opened for the placement.
package com.vungle.warren.ui;

import com.vungle.warren.database.l;

public class f {
    private final com.vungle.warren.ui.g.b_2.a_2 listener;
    private final l placement;

    public f(com.vungle.warren.ui.g.b_2.a_2 listener, l placement) {
        this.listener = listener;
        this.placement = placement;
    }
}
