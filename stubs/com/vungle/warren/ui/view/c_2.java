// Stand-in for Vungle internal MRAID view (not served): a web ad view that loads nothing.
package com.vungle.warren.ui.view;

import android.content.Context;

import com.vungle.warren.ui.g.e;

public class c_2 extends a_2 implements com.vungle.warren.ui.g.f {
    private e presenter;
    private boolean visible;

    public c_2(Context context, FullAdWidget widget, com.vungle.warren.ui.e widgetListener, com.vungle.warren.ui.a_2 adListener) {
        super(context, widget, widgetListener, adListener);
    }

    @Override
    public void setPresenter(e presenter) {
        this.presenter = presenter;
    }

    @Override
    public void e() {
    }

    // No web view can be made here.
    @Override
    public boolean h() {
        return false;
    }

    @Override
    public void setVisibility(boolean visible) {
        this.visible = visible;
    }
}
