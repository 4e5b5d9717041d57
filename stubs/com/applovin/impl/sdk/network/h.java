// Stand-in for AppLovin SDK internal postback request h (not served): a postback to a URL, made by its builder.
package com.applovin.impl.sdk.network;

public class h extends i {
    private h(a_3 builder) {
        super(builder, false, null, builder.throughWebView);
    }

    public static a_3 o() {
        return new a_3();
    }

    public static class a_3 extends c_2.a<Object> {
        boolean throughWebView;

        a_3() {
            super(null);
        }

        @Override
        public a_3 c(String url) {
            this.url = url;
            return this;
        }

        @Override
        public a_3 a(boolean throughWebView) {
            this.throughWebView = throughWebView;
            return this;
        }

        @Override
        public h a() {
            return new h(this);
        }
    }
}
