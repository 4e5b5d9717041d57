// Stand-in for AppLovin SDK internal overlay WebView t (not served): shows the overlay HTML and keeps where it was last touched.
package com.applovin.impl.adview;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class t extends WebView {
    private final u manager;
    private PointF lastClickLocation = new PointF();

    public t(final u manager, Context context) {
        super(context);
        this.manager = manager;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                manager.a(t.this, url);
                return true;
            }
        });
    }

    public void a(String html) {
        loadDataWithBaseURL("/", html, "text/html", null, "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) lastClickLocation = new PointF(event.getRawX(), event.getRawY());
        return super.onTouchEvent(event);
    }

    public PointF getAndClearLastClickLocation() {
        PointF location = lastClickLocation;
        lastClickLocation = new PointF();
        return location;
    }
}
