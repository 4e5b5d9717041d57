/*
 * Static precondition checks for ad sessions and their arguments. Each method tests one condition,
 * such as the owner, creative and impression types, flags read from the session, whether Omid
 * reports itself active, or whether a caller's argument is null, empty or too long. On failure it
 * throws IllegalArgumentException or IllegalStateException, and otherwise it returns without side
 * effects.
 */
package com.iab.omid.library.adcolony.d;

import android.text.TextUtils;

import com.iab.omid.library.adcolony.Omid;
import com.iab.omid.library.adcolony.adsession.CreativeType;
import com.iab.omid.library.adcolony.adsession.ImpressionType;
import com.iab.omid.library.adcolony.adsession.Owner;
import com.iab.omid.library.adcolony.adsession.a_2;
import com.beldetec.vpn.StringDecryptor;

public class e {

    /**
     * Owner NONE is rejected whatever the other types are, and a NATIVE owner is rejected when
     * either the creative or the impression type is DEFINED_BY_JAVASCRIPT. For example, NATIVE
     * with a JavaScript-defined impression type throws, while any other owner apart from NONE
     * passes.
     */
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * h runs before b, so when both conditions fail the failure from session.g() is the one
     * thrown.
     */
    public static void c(a_2 session) {
        h(session);
        b(session);
    }

    /**
     * This is the inverse of h: it passes only while session.g() is false.
     */
    public static void a(a_2 session) {
        if (session.g()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    private static void h(a_2 session) {
        if (!session.g()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void b(a_2 session) {
        if (session.h()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void a(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one throws with the caller's
     * message.
     */
    public static void a(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The limit is inclusive: a string of exactly len characters passes. A null string fails on
     * length() with NullPointerException, not with the caller's message.
     */
    public static void a(String string, int len, String message) {
        int length = string.length();
        if (length > len) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Passes only while the publisher's c() returns null.
     */
    public static void d(a_2 session) {
        if (session.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Same rule as d, applied to the publisher's d() value.
     */
    public static void e(a_2 session) {
        if (session.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void f(a_2 session) {
        if (!session.i()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void g(a_2 session) {
        if (!session.j()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
