// Stand-in for Vungle internal MRAID presenter interface (not served): a web ad's presenter.
package com.vungle.warren.ui.g;

public interface e extends b_2 {
    void l(f view, com.vungle.warren.ui.state.a_2 state);

    void a(boolean isVisible);
}
