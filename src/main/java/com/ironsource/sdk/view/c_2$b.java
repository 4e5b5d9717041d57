package com.ironsource.sdk.view;

import android.view.ViewGroup;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.utils.Logger;

/**
 * Load Handler callback class
 */
final class c_2$b implements e.a_2 {
    private c_2 b;
    private String a;

    c_2$b(c_2 controller, String id) {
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
            ((ViewGroup) b.f_3.getParent()).removeView(b.f_3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        b.i();
    }
}
