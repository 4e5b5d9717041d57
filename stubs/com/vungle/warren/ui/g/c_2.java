// Stand-in for Vungle internal local-ad presenter interface (not served): a video ad's presenter.
package com.vungle.warren.ui.g;

public interface c_2 extends b_2 {
    void l(d view, com.vungle.warren.ui.state.a_2 state);

    void d(int time, float duration);

    void h();

    void k(int position, float progressPercentage);

    boolean n(String codeLocation);

    void o(boolean enableSound);

    void p();
}
