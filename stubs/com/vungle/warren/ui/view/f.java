// Stand-in for Vungle internal web view client (not served): holds the MRAID handler and the error listener, and the visibility flags.
package com.vungle.warren.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import com.google.gson.JsonObject;

public class f {
    private a_2 mraidHandler;
    private b_2 errorHandler;
    private boolean visible;
    private boolean ready;
    private boolean consentShown;
    private String[] consentTexts;

    public void d(a_2 handler) {
        mraidHandler = handler;
    }

    public void b(b_2 handler) {
        errorHandler = handler;
    }

    public void e(b_2 handler) {
        errorHandler = handler;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void c(boolean ready) {
        this.ready = ready;
    }

    // The consent texts the web ad shows, and whether they were shown already.
    public void f(boolean shown, String title, String body, String accept, String deny) {
        consentShown = shown;
        consentTexts = new String[]{title, body, accept, deny};
    }

    public interface a_2 {
        boolean b(String action, JsonObject args);
    }

    public interface b_2 {
        boolean g(WebView view, boolean isUrlError);

        void r(WebView view, WebViewRenderProcess renderProcess);
    }
}
