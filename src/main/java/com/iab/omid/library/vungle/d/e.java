/*
 * Static precondition checks for ad sessions, session settings, strings, objects and the library's
 * activation. Each method returns normally when its condition holds and otherwise throws
 * IllegalStateException for state checks or IllegalArgumentException for argument checks. Callers
 * invoke them before proceeding, so a failed check stops the operation before it does anything.
 */
package com.iab.omid.library.vungle.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.vungle.Omid;
import com.iab.omid.library.vungle.adsession.CreativeType;
import com.iab.omid.library.vungle.adsession.ImpressionType;
import com.iab.omid.library.vungle.adsession.Owner;
import com.iab.omid.library.vungle.adsession.a_2;

public class e
{
    /**
     * Throws when the session's f() returns true, which is the opposite test to the private h
     * below.
     */
    public static void a(a_2 adSession) {
        if (adSession.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    /**
     * Only c calls this; it throws when f() returns false.
     */
    private static void h(final a_2 adSession) {
        if (!adSession.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    public static void b(final a_2 adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    /**
     * h runs first, so a session that fails both checks reports the f() failure rather than the
     * g() one.
     */
    public static void c(a_2 adSession) {
        h(adSession);
        b(adSession);
    }
    
    /**
     * A NONE owner is rejected outright, and a NATIVE owner may not be paired with
     * DEFINED_BY_JAVASCRIPT as either the creative type or the impression type.
     */
    public static void a(final Owner owner, final CreativeType creativeType, final ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }
    
    public static void a(final String value, final int maxLength, final String message) {
        // The limit is inclusive: with maxLength 10, a 10-character value passes and an
        // 11-character value throws. A null value fails on length() with NullPointerException, not
        // with the given message.
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }
    
    public static void a(final String value, final String message) {
        // TextUtils.isEmpty treats both null and "" as empty, so both throw, while a single space
        // passes.
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        throw new IllegalArgumentException(message);
    }
    
    public static void a(final Object object, final String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
    
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    public static void d(a_2 adSession) {
        // Requires the publisher's c() to still be null; e below applies the same rule to d().
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    public static void e(a_2 adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
    
    public static void f(final a_2 adSession) {
        // The inverse form returns early when h() is true and otherwise throws; g applies the same
        // pattern to i().
        if (adSession.h()) {
            return;
        }
        throw new IllegalStateException(StringDecryptor.decrypt(""));
    }
    
    public static void g(final a_2 adSession) {
        if (adSession.i()) {
            return;
        }
        throw new IllegalStateException(StringDecryptor.decrypt(""));
    }
}
