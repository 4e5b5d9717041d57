/*
 * Guard checks for the ad-session API: each method returns normally when its condition holds and
 * otherwise throws IllegalArgumentException for bad arguments or IllegalStateException for a wrong
 * SDK or session state. The session checks read adConfig's flags and its publisher's values.
 */
package com.iab.omid.library.ironsrc.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.ironsrc.Omid;
import com.iab.omid.library.ironsrc.adsession.CreativeType;
import com.iab.omid.library.ironsrc.adsession.ImpressionType;
import com.iab.omid.library.ironsrc.adsession.Owner;

public class e {

    public static void a() {
        // Throws unless Omid.isActive() returns true.
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Owner NONE is always rejected, and a NATIVE owner is rejected when either the creative type
     * or the impression type is DEFINED_BY_JAVASCRIPT.
     */
    public static void a(Owner impressionOwner, CreativeType creativeType, ImpressionType impressionType) {
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Throws when adConfig.f() is true; h below throws in the opposite case.
     */
    public static void a(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        if (adConfig.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void a(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A string of exactly length characters passes; a null string throws NullPointerException from
     * length().
     */
    public static void a(String string, int length, String message) {
        if (string.length() > length) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(String string, String message) {
        // Both null and empty strings are rejected.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        if (adConfig.g()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void c(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        // h runs first, so adConfig.f() must be true, then b, so adConfig.g() must be false; the
        // first failing check decides which exception is thrown.
        h(adConfig);
        b(adConfig);
    }

    public static void d(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        // Passes only while the publisher's c() is still null.
        if (adConfig.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void e(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        // Passes only while the publisher's d() is still null.
        if (adConfig.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void f(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        if (!adConfig.h()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void g(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        if (!adConfig.i()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    private static void h(com.iab.omid.library.ironsrc.adsession.a_2 adConfig) {
        if (!adConfig.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

}
