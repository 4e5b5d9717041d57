// Stand-in for Vungle internal local-ad view interface (not served): the video ad's view.
package com.vungle.warren.ui.g;

import android.content.DialogInterface;

import java.io.File;

public interface d extends a_2 {
    String getWebsiteUrl();

    void j(boolean showClose, boolean showCta);

    void setPresenter(c_2 presenter);

    void pauseVideo();

    void d(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener);

    boolean c();

    int getVideoPosition();

    void p();

    boolean h();

    boolean a();

    void g(File file, boolean muted, int position);

    void l();
}
