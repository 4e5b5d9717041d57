// Stand-in for Vungle internal full-screen ad widget (not served): keeps the web view model and presenter it is bound to.
package com.vungle.warren.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

public class FullAdWidget extends FrameLayout {
    private d webViewModel;
    private com.vungle.warren.ui.d presenterHolder;

    public FullAdWidget(Context context) {
        super(context);
    }

    public void s(d webViewModel, com.vungle.warren.ui.d presenterHolder) {
        this.webViewModel = webViewModel;
        this.presenterHolder = presenterHolder;
    }
}
