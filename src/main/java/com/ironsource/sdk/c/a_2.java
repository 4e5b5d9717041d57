/*
 * Wraps the client's WebView in a FrameLayout sized from client.settings and relays the bridge's
 * lifecycle. It tracks window attachment in flag b and reports attach state to bridge a.c.
 * Visibility changes are sent to the bridge's flag update. Closing first sends a final state, then
 * on the main thread removes the WebView, forwards the close to the client and clears a.
 */
package com.ironsource.sdk.c;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.b.b_2;
import com.ironsource.sdk.view.c_2;
import com.ironsource.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 extends FrameLayout implements e {
    public c_2 a;
    /**
     * True from onAttachedToWindow until a detach that reaches the bridge; it is sent as the third
     * flag in state reports.
     */
    private boolean b = false;

    public a_2(c_2 client, Context context) {
        super(context);
        com.ironsource.sdk.a_2 config = client.settings;
        setLayoutParams(new LayoutParams(config.a, config.b));
        this.a = client;
        addView(client.webView);
    }

    public void a() throws JSONException {
        JSONObject args;
        try {
            // Walks two levels into the bridge's state snapshot; if the client, bridge or either
            // level is missing, it falls back to an empty object.
            JSONObject state = this.a.c.a();
            state = state.getJSONObject(StringDecryptor.decrypt(""));
            args = state.getJSONObject(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            args = new JSONObject();
        }

        // Sends the client's b, false for the detach marker, and the current attachment flag.
        args.put(StringDecryptor.decrypt(""), this.a.b)
                .put(StringDecryptor.decrypt(""), false)
                .put(StringDecryptor.decrypt(""), this.b);

        this.a.c.a(StringDecryptor.decrypt(""), args);
    }

    @Override
    public final synchronized void a(final String message, final String type) {
        if (a == null) return;

        b_2 bridge = a.c;
        if (bridge == null || a.webView == null) return;

        if (bridge.a != null && bridge.b != null) {
            JSONObject state = bridge.a();
            bridge.a(StringDecryptor.decrypt(""), state);
        }

        final a_2 view = this;
        com.ironsource.environment.e.a_2.b.a(new Runnable() {
            @Override
            public void run() {
                // The Runnable reads field a when it runs, not when posted; clearing a only after
                // forwarding lets the close reach the client, and later calls guarded by a null
                // check become no-ops.
                view.removeView(a.webView);
                a.a(message, type);
                a = null;
            }
        });
    }

    @Override
    public final void a(String content, String type, String callBackId) {
        if (a == null) return;
        a.a(content, type, callBackId);
    }

    @Override
    public final void a(JSONObject message, String destination, String src) {
        // Unlike the method above, this has no null check, so a must still be set; b() and
        // b(JSONObject, String, String) need the same.
        a.a(message, destination, src);
    }

    @Override
    public final WebView b() {
        return a.webView;
    }

    @Override
    public final void b(JSONObject msg, String callBackId, String messageType) throws JSONException {
        a.b(msg, callBackId, messageType);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        b = true;
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        // On this early return the attachment flag stays true.
        if (a == null || a.c == null) {
            Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return;
        }

        this.b = false;
        try {
            JSONObject state;
            try {
                state = a.c.a();
                state = state.getJSONObject(StringDecryptor.decrypt(""));
                state = state.getJSONObject(StringDecryptor.decrypt(""));
            } catch (Exception e) {
                state = new JSONObject();
            }

            // Same shape as a(), but the second flag is true to mark a detach.
            state.put(StringDecryptor.decrypt(""), a.b)
                    .put(StringDecryptor.decrypt(""), true)
                    .put(StringDecryptor.decrypt(""), this.b);

            a.c.a(StringDecryptor.decrypt(""), state);
        } catch (Exception e) {
            // Failures here are only logged; detaching continues regardless.
            Logger.i(StringDecryptor.decrypt(""), e.toString());
        }
    }

    @Override
    protected final void onVisibilityChanged(View changedView, int visibility) {
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + visibility);
        if (a == null) return;

        try {
            // isShown is true only when this view and all its ancestors are visible and attached
            // to a window.
            a.c.a(StringDecryptor.decrypt(""), visibility, this.isShown());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onWindowVisibilityChanged(int visibility) {
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + visibility);
        if (a == null) return;

        try {
            // Window-level changes reuse the same bridge update with their own key.
            a.c.a(StringDecryptor.decrypt(""), visibility, this.isShown());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
