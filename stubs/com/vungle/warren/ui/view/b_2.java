// Stand-in for Vungle internal local-ad view (not served): a video ad view that plays nothing.
package com.vungle.warren.ui.view;

import android.content.Context;
import android.content.DialogInterface;

import com.vungle.warren.ui.g.c_2;

import java.io.File;

public class b_2 extends a_2 implements com.vungle.warren.ui.g.d {
    private c_2 presenter;
    private int position;

    public b_2(Context context, FullAdWidget widget, com.vungle.warren.ui.e widgetListener, com.vungle.warren.ui.a_2 adListener) {
        super(context, widget, widgetListener, adListener);
    }

    @Override
    public String getWebsiteUrl() {
        return null;
    }

    @Override
    public void j(boolean showClose, boolean showCta) {
    }

    @Override
    public void setPresenter(c_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void d(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener) {
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public int getVideoPosition() {
        return position;
    }

    @Override
    public void p() {
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void g(File file, boolean muted, int position) {
        this.position = position;
    }

    @Override
    public void l() {
    }
}
