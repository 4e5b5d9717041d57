// Stand-in for Vungle internal ad view base (not served): a view over the full-screen widget; no ad content is drawn here.
package com.vungle.warren.ui.view;

import android.content.Context;

abstract class a_2 implements com.vungle.warren.ui.g.a_2 {
    protected final Context context;
    protected final FullAdWidget widget;
    protected final com.vungle.warren.ui.e widgetListener;
    protected final com.vungle.warren.ui.a_2 adListener;
    protected boolean closed;
    protected int orientation = -1;

    a_2(Context context, FullAdWidget widget, com.vungle.warren.ui.e widgetListener, com.vungle.warren.ui.a_2 adListener) {
        this.context = context;
        this.widget = widget;
        this.widgetListener = widgetListener;
        this.adListener = adListener;
    }

    @Override
    public void close() {
        closed = true;
    }

    // No external app is opened here.
    @Override
    public void f(String url, com.vungle.warren.ui.f linkCallback) {
    }

    @Override
    public void m() {
    }

    @Override
    public void i(String url) {
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void n() {
    }

    @Override
    public void b() {
    }

    @Override
    public void k() {
    }

    @Override
    public void o(long delay) {
    }
}
