/*
 * Wraps a result listener so each callback is forwarded to it unchanged. On success it also
 * records the current time in a JSONObject under the file's name through the reporter.
 */
package com.ironsource.sdk.h;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class b_2$1 implements com.ironsource.sdk.k.c_2 {

    private b_2 b;
    private com.ironsource.sdk.k.c_2 a;

    public b_2$1(b_2 reporter, com.ironsource.sdk.k.c_2 resultListener) {
        this.b = reporter;
        this.a = resultListener;
    }

    @Override
    public final void a(c_2 file) {
        // The wrapped listener is notified before the record is built, so a JSON failure cannot
        // block it.
        this.a.a(file);
        try {
            Object data = new JSONObject() {
                {
                    this.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
                }
            };
            this.b.d.c(file.getName(), (JSONObject) data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(c_2 file, com.ironsource.sdk.g.e info) {
        this.a.a(file, info);
    }
}
