// Stand-in for Vungle internal MRAID view interface (not served): the web ad's view.
package com.vungle.warren.ui.g;

public interface f extends a_2 {
    void setPresenter(e presenter);

    void e();

    void setVisibility(boolean visible);

    boolean h();
}
