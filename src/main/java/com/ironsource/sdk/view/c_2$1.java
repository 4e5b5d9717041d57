package com.ironsource.sdk.view;

import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.report.f;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONObject;

public final class c_2$1 implements Runnable {
    private c_2 d_3;
    private String a;
    private JSONObject b;
    private String c;

    public c_2$1(c_2 controller, String id, JSONObject params, String callbackId) {
        this.d_3 = controller;
        this.a = id;
        this.b = params;
        this.c = callbackId;
    }

    @Override
    public final void run() {
        if (d_3.f_3 != null) {
            com.ironsource.sdk.a.d.a(f.n, new com.ironsource.sdk.a.a_2().
                    a(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")).
                    a);
        }

        try {
            Logger.i(c_2.a, StringDecryptor.decrypt(""));

            // Setup of the view, its JS interface and client
            d_3.f_3 = new WebView(d_3.g);
            d_3.f_3.addJavascriptInterface(new b_2(d_3), StringDecryptor.decrypt(""));
            com.ironsource.sdk.b.c_2 webViewClient = new com.ironsource.sdk.b.c_2(new c_2$b(d_3, a));
            d_3.f_3.setWebViewClient(webViewClient);
            com.ironsource.sdk.utils.d.a(d_3.f_3);

            // The actual loading
            d_3.c.c = d_3.f_3;
            String url = b.getString(StringDecryptor.decrypt(""));

            if (url.startsWith(StringDecryptor.decrypt(""))) {
                String prefix = StringDecryptor.decrypt("") + d_3.e;
                String path = url.substring(url.indexOf(StringDecryptor.decrypt("")) + 1);
                url = prefix + path.substring(path.indexOf(StringDecryptor.decrypt("")));
            }
            d_3.f_3.loadUrl(url);

            JSONObject finalResult = new JSONObject();
            finalResult.put(StringDecryptor.decrypt(""), d_3.b);

            d_3.c.a(c, finalResult);
        } catch (Exception e) {
            d_3.b(a, e.getMessage());
            com.ironsource.sdk.a.d.a(f.n, new com.ironsource.sdk.a.a_2().
                    a(StringDecryptor.decrypt(""), e.getMessage()).
                    a);
        }
    }
}
