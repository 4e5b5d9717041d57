// Stand-in for AppLovin SDK internal postback request i (not served): an HTTP request plus whether to report it and through a WebView.
package com.applovin.impl.sdk.network;

public class i extends c_2<Object> {
    private final boolean reported;
    private final String reportId;
    private final boolean throughWebView;

    protected i(a<Object> builder, boolean reported, String reportId, boolean throughWebView) {
        super(builder);
        this.reported = reported;
        this.reportId = reportId;
        this.throughWebView = throughWebView;
    }

    public boolean p() {
        return reported;
    }

    public String q() {
        return reportId;
    }

    public boolean r() {
        return throughWebView;
    }
}
