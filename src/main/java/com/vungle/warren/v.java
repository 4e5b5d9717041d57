/*
 * Declares the contract for opening an ad into a FullAdWidget with state and listeners (a) and for
 * preparing one from a request and config (c). Each method reports back through its own nested
 * listener, which receives a result pair together with an exception. b takes a Bundle, and destroy
 * ends the instance.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.vungle.warren.ui.view.FullAdWidget;

/**
 * Opens and prepares ads for presentation
 */

public interface v {

    void a(Context context, AdRequest2 adRequest, FullAdWidget widget, com.vungle.warren.ui.state.a_2 state, com.vungle.warren.ui.a_2 adListener, com.vungle.warren.ui.e adViewListener, Bundle bundle, a_2 listener);
    void c(AdRequest2 adRequest, AdConfig adConfig, com.vungle.warren.ui.a_2 adListener, b_2 presentationListener);
    void destroy();
    void b(Bundle bundle);

    interface a_2 {
        void a(Pair<com.vungle.warren.ui.g.a_2, com.vungle.warren.ui.g.b_2> adInfo, com.vungle.warren.error.a_2 exception);
    }

    interface b_2 {
        void a(Pair<com.vungle.warren.ui.g.e, com.vungle.warren.ui.view.d> adInfo, com.vungle.warren.error.a_2 exception);
    }

    }
