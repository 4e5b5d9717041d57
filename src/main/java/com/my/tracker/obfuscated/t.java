/*
 * Looks up an identifier string and a boolean once through reflection, then passes them to a
 * RequestBuilder. a(Context) runs the lookup only on its first call. a(RequestBuilder, Context)
 * does nothing while the identifier is empty or null.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.Method;

public final class t {

    boolean a = false;
    String b;
    /**
     * Defaults to true. After a successful lookup it holds the negation of the reflected boolean.
     */
    boolean c = true;

    public void a(Context context) {

        if (a) {
            return;
        }

        b(context);

        // Set even when the lookup failed, so the lookup is never retried.
        a = true;
    }

    public void a(RequestBuilder tracker, Context context) {
        // The context argument is not used here.
        if (TextUtils.isEmpty(b)) return;
        tracker.setAdvertisingId(b, c);
    }

    public void c(Context context) {
    }

    void b(Context context) {

        try {

            // Any failure is swallowed. If the second reflective call fails, b is already set
            // while c keeps its old value.
            Class<?> providerClass = Class.forName(StringDecryptor.decrypt(""));
            Method factoryMethod = providerClass.getDeclaredMethod(StringDecryptor.decrypt(""), Context.class);

            Object info = factoryMethod.invoke(null, context);
            Class<?> infoClass = info.getClass();

            Method valueMethod = infoClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            b = (String) valueMethod.invoke(info);
            s0.a(StringDecryptor.decrypt("") + b);

            Method flagMethod = infoClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            c = !(Boolean) flagMethod.invoke(info);
            s0.a(StringDecryptor.decrypt("") + c);

        } catch (Throwable ignored) {
        }
    }
}
