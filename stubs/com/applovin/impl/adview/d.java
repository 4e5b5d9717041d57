// Stand-in for AppLovin SDK internal ad WebView d (not served): a WebView with JavaScript on, that runs script calls;
// a postback fired through it reaches no server here and is answered as failed.
package com.applovin.impl.adview;

import android.content.Context;
import android.webkit.WebView;

import com.applovin.impl.sdk.n;
import com.applovin.sdk.AppLovinPostbackListener;

public class d extends WebView {
    private final n sdk;
    private boolean shownOutOfContext;

    public d(e client, n sdk, Context context) {
        super(context);
        this.sdk = sdk;
        getSettings().setJavaScriptEnabled(true);
        if (client != null) setWebViewClient(client);
    }

    public static void a(com.applovin.impl.sdk.network.i postback, n sdk, AppLovinPostbackListener listener) {
        if (listener != null) listener.onPostbackFailure(postback.a(), -1009);
    }

    public void a(String script) {
        if (script == null) return;
        loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
    }

    public void setIsShownOutOfContext(boolean shownOutOfContext) {
        this.shownOutOfContext = shownOutOfContext;
    }

    public boolean isShownOutOfContext() {
        return shownOutOfContext;
    }
}
