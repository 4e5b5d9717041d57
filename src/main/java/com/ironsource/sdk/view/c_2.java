package com.ironsource.sdk.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.report.f;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 implements e {

    static final String a = "";
    public final String b;
    final String e;
    public com.ironsource.sdk.a_2 settings;
    Activity g;
    public com.ironsource.sdk.b.b_2 c;
    public WebView webView;

    /**
     * Constructor
     *
     * @param listener the listener handed to the bridge
     * @param activity the current activity {@link Activity}
     * @param baseUrl  the identifier reported with load and destroy results
     * @param settings the product config
     */
    public c_2(com.ironsource.sdk.b.a_2 listener, Activity activity,
               String baseUrl, com.ironsource.sdk.a_2 settings) {
        this.g = activity;
        c = new com.ironsource.sdk.b.b_2();
        c.d = baseUrl;
        e = IronSourceStorageUtils.getNetworkStorageDir(activity.getApplicationContext());
        this.b = baseUrl;
        c.a = listener;
        this.settings = settings;
    }

    /**
     * Destroys the web view and releases this controller.
     */
    final synchronized void i() {
        a("", "");
    }

    /**
     * Asynchronously destroys the web view, notifies the bridge and releases
     * the bridge and the activity.
     *
     * @param params   the callback notified with the result
     * @param callback the callback that receives an error message on failure
     */
    @Override
    public final synchronized void a(final String params, final String callback) {
        if (g == null) {
            return;
        }
        Logger.i(a, StringDecryptor.decrypt(""));

        com.ironsource.environment.e.a_2.b.a(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (webView != null) {
                        webView.destroy();
                    }

                    JSONObject finalResult = new JSONObject();
                    finalResult.put(StringDecryptor.decrypt(""), b);

                    if (c != null) {
                        c.a(params, finalResult);
                        c.a = null;
                        c.b = null;
                    }

                    c = null;
                    g = null;
                } catch (Exception e) {
                    Log.e(a, StringDecryptor.decrypt("") + b);

                    com.ironsource.sdk.a.d.a(f.o, new com.ironsource.sdk.a.a_2()
                            .a(StringDecryptor.decrypt(""), e.getMessage()).a);
                    b(callback, e.getMessage());
                }
            }
        });
    }

    /**
     * Pauses or resumes the web view for the given lifecycle event.
     *
     * @param lifecycle the lifecycle event name {@link String}
     * @param id        the id passed to the bridge on success {@link String}
     * @param callback  the callback that receives an error message on failure
     */
    @Override
    public final void a(final String lifecycle, final String id, String callback) {
        if (TextUtils.isEmpty(lifecycle)) {
            b(callback, StringDecryptor.decrypt(""));
            return;
        }
        Logger.i(a, StringDecryptor.decrypt("") + lifecycle);
        try {
            if (lifecycle.equals(StringDecryptor.decrypt(""))) {
                webView.onPause();
            } else if (lifecycle.equals(StringDecryptor.decrypt(""))) {
                webView.onResume();
            } else {
                b(callback, StringDecryptor.decrypt(""));
                return;
            }
            c.a(id);
        } catch (Exception e) {
            b(callback, StringDecryptor.decrypt(""));
        }
    }

    /**
     * Forwards the given method name to the bridge.
     *
     * @param params     unused {@link JSONObject}
     * @param methodName the method name {@link String}
     * @param callback   unused
     */
    @Override
    public final void a(final JSONObject params, final String methodName, String callback) {
        try {
            c.b(methodName);
        } catch (Exception e) {
            Logger.i(a, StringDecryptor.decrypt("") + e.getMessage());
        }
    }

    /**
     * @return the web view of this controller
     */
    @Override
    public final WebView b() {
        return webView;
    }

    /**
     * Passes a message to the bridge for the given callback, if the bridge is still set.
     *
     * @param callback callback id
     * @param message  result
     */
    public final void b(final String callback, final String message) {
        com.ironsource.sdk.b.b_2 bridge = c;
        if (null != bridge) {
            bridge.a(callback, message);
        }
    }

    /**
     * Reads a string from the given json and passes it to the bridge together with the ids.
     *
     * @param errorMsg the json holding the value {@link JSONObject}
     * @param callback the callback id
     * @param timerId  the timer identifier {@link String}
     * @throws JSONException if the value is missing
     */
    @Override
    public final void b(final JSONObject errorMsg, String callback, String timerId) throws JSONException {
        try {
            c.a(errorMsg.getString(StringDecryptor.decrypt("")), callback, timerId);
        } catch (Exception e) {
            Logger.i(a, StringDecryptor.decrypt("") + e.getMessage());
            throw e;
        }
    }

    @JavascriptInterface
    public void handleMessageFromAd(String jsonString) {
        com.ironsource.sdk.b.b_2 bridge = c;
        try {
            JSONObject message = new JSONObject(jsonString);
            String type = message.optString(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(type) && bridge.c(type)) {
                if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    bridge.a(bridge.a(message).toString(), null, null);
                    return;
                }
            } else {
                bridge.a(StringDecryptor.decrypt(""), message);
            }
        } catch (JSONException e) {
            Log.e(bridge.e, StringDecryptor.decrypt("") + jsonString);
            e.printStackTrace();
        }
    }

    /**
     * Load Handler callback class
     */
    static final class b implements e.a_2 {
        private c_2 b;
        private String a;

        b(c_2 controller, String id) {
            b = controller;
            a = id;
        }

        /**
         * Logs the given value and passes it to the bridge for the stored id.
         *
         * @param url : the value from the web view
         */
        @Override
        public final void a(String url) {
            Logger.i(c_2.a, StringDecryptor.decrypt("") + url);
            b.b(a, url);
        }

        /**
         * Removes the web view from its parent and destroys the controller.
         *
         * @param url : the value from the web view
         */
        @Override
        public final void b(String url) {
            Logger.i(c_2.a, StringDecryptor.decrypt("") + url);

            try {
                ((ViewGroup) b.webView.getParent()).removeView(b.webView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            b.i();
        }
    }

    public static final class LoadTask implements Runnable {
        private c_2 controller;
        private String a;
        private JSONObject b;
        private String c;

        public LoadTask(c_2 controller, String id, JSONObject params, String callbackId) {
            this.controller = controller;
            this.a = id;
            this.b = params;
            this.c = callbackId;
        }

        @Override
        public final void run() {
            if (controller.webView != null) {
                com.ironsource.sdk.a.d.a(f.n, new com.ironsource.sdk.a.a_2().
                        a(StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")).
                        a);
            }

            try {
                Logger.i(c_2.a, StringDecryptor.decrypt(""));

                // Setup of the view, its JS interface and client
                controller.webView = new WebView(controller.g);
                controller.webView.addJavascriptInterface(new b_2(controller), StringDecryptor.decrypt(""));
                com.ironsource.sdk.b.c_2 webViewClient = new com.ironsource.sdk.b.c_2(new b(controller, a));
                controller.webView.setWebViewClient(webViewClient);
                com.ironsource.sdk.utils.d.a(controller.webView);

                // The actual loading
                controller.c.c = controller.webView;
                String url = b.getString(StringDecryptor.decrypt(""));

                if (url.startsWith(StringDecryptor.decrypt(""))) {
                    String prefix = StringDecryptor.decrypt("") + controller.e;
                    String path = url.substring(url.indexOf(StringDecryptor.decrypt("")) + 1);
                    url = prefix + path.substring(path.indexOf(StringDecryptor.decrypt("")));
                }
                controller.webView.loadUrl(url);

                JSONObject finalResult = new JSONObject();
                finalResult.put(StringDecryptor.decrypt(""), controller.b);

                controller.c.a(c, finalResult);
            } catch (Exception e) {
                controller.b(a, e.getMessage());
                com.ironsource.sdk.a.d.a(f.n, new com.ironsource.sdk.a.a_2().
                        a(StringDecryptor.decrypt(""), e.getMessage()).
                        a);
            }
        }
    }
}
