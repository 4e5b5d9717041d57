/*
 * Turns WebView load errors, HTTP errors and render-process loss into strings for listener b. Load
 * and HTTP errors go through b.a, and renderer loss goes through b.b. Each callback catches its
 * own exceptions and then runs the superclass behavior.
 */
package com.ironsource.sdk.b;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.view.e;
import com.ironsource.sdk.utils.Logger;

public class c_2 extends WebViewClient {

    /**
     * A null listener makes each callback throw inside its try block, where the exception is
     * printed and ignored.
     */
    private final e.a_2 b;
    private static final String a = c_2.class.getSimpleName();

    public c_2(e.a_2 listener) {
        this.b = listener;
    }

    /**
     * Concatenates a fixed prefix, type, a separator and code; for example, status 404 becomes
     * prefix + type + separator + "404".
     */
    private static String a(String type, String code) {
        return StringDecryptor.decrypt("") + type + StringDecryptor.decrypt("") + code;
    }

    /**
     * Pre-API-23 form of the callback, which gives only a numeric code.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            String error = String.valueOf(errorCode);
            error = a(StringDecryptor.decrypt(""), error);
            b.a(error);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * API 23 form of the callback; the code is read from WebResourceError.
     */
    @TargetApi(23)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            String errorCode = String.valueOf(error.getErrorCode());
            errorCode = a(StringDecryptor.decrypt(""), errorCode);
            b.a(errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            // Below API 21 no status code is read, so the message carries an empty code.
            String errorCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? String.valueOf(errorResponse.getStatusCode()) : "";
            errorCode = a(StringDecryptor.decrypt(""), errorCode);
            b.a(errorCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onReceivedHttpError(view, request, errorResponse);
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            Logger.e(a, StringDecryptor.decrypt("") + detail.didCrash());
            // One of two fixed messages is picked by whether the renderer crashed.
            String error = StringDecryptor.decrypt(detail.didCrash() ? "" : "");
            b.b(error);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Report the renderer loss as handled
        return true;
    }
}
