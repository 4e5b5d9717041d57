/*
 * Static guard checks for ad-session setup: each method returns normally when its condition holds
 * and otherwise throws IllegalStateException for a session or SDK state, or
 * IllegalArgumentException for a bad argument. Session checks read the session's own flags (f, g,
 * h, i) and the two values from its state publisher. c combines two of these checks in a fixed
 * order.
 */
package com.iab.omid.library.oguryco.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.oguryco.Omid;
import com.iab.omid.library.oguryco.adsession.CreativeType;
import com.iab.omid.library.oguryco.adsession.ImpressionType;
import com.iab.omid.library.oguryco.adsession.Owner;
import com.iab.omid.library.oguryco.adsession.InternalAdSession;

public class e {

    // Throws when the SDK has not been activated.
    public static void a() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    // Rejects a missing owner and JavaScript-defined types on a native owner.
    public static void a(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        // A NONE owner is rejected before the type checks, so it throws whatever the creative and
        // impression types are.
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        // The two type checks run in order, so when both types are JavaScript-defined under a
        // native owner, the creative-type message is the one thrown.
        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Throws when f() is true; h makes the opposite test on the same flag.
     */
    public static void a(InternalAdSession adSession) {
        if (adSession.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * The caller's text becomes the exception message unchanged.
     */
    public static void a(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * The test is strictly greater-than, so a string exactly maxLength long passes: with maxLength
     * 5, "abcde" passes and "abcdef" throws. A null str fails with NullPointerException from
     * length(), not with this message.
     */
    public static void a(String str, int maxLength, String message) {
        if (str.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so either one throws.
     */
    public static void a(String str, String message) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void b(InternalAdSession adSession) {
        if (adSession.g()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Needs f() true and then g() false. h runs first, so when both conditions fail, h's message
     * is the one thrown.
     */
    public static void c(InternalAdSession adSession) {
        h(adSession);
        b(adSession);
    }

    /**
     * The publisher's c() must still be null. Any non-null value throws.
     */
    public static void d(InternalAdSession adSession) {
        if (adSession.getAdSessionStatePublisher().c() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * The same rule as d, applied to the publisher's d() value.
     */
    public static void e(InternalAdSession adSession) {
        if (adSession.getAdSessionStatePublisher().d() != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Throws unless h() is true.
     */
    public static void f(InternalAdSession adSession) {
        if (!adSession.h()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Throws unless i() is true.
     */
    public static void g(InternalAdSession adSession) {
        if (!adSession.i()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Private; it is reached only through c.
     */
    private static void h(InternalAdSession adSession) {
        if (!adSession.f()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
