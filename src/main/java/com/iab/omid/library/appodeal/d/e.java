/*
 * Guards run before ad session operations. Each static method checks one condition and returns
 * normally when it holds. Bad arguments throw IllegalArgumentException; a wrong SDK or session
 * state throws IllegalStateException. The methods share no state, and c simply chains two of the
 * checks.
 */
package com.iab.omid.library.appodeal.d;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.appodeal.Omid;
import com.iab.omid.library.appodeal.adsession.a_2;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;

// Argument and ad session state checks that throw when a check fails.
public class e {
  /**
   * Owner.NONE is always rejected, and a NATIVE owner is rejected when the creative or impression
   * type is DEFINED_BY_JAVASCRIPT. For example, NATIVE with creative DEFINED_BY_JAVASCRIPT throws
   * at the second check.
   */
  public static void a(final Owner owner, final CreativeType creative, final ImpressionType impression) {
    if (owner == Owner.NONE) throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    if (creative == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    if (impression == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) throw new IllegalArgumentException(StringDecryptor.decrypt(""));
  }

  public static void f(final a_2 session) {
    if (!session.h()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  public static void g(final a_2 session) {
    if (!session.i()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  /**
   * Throws unless Omid.isActive() reports the SDK as active.
   */
  public static void a() {
    if (!Omid.isActive()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  /**
   * Throws when session.f() is false, while a(a_2) throws when it is true, so the two are opposite
   * checks on the same flag.
   */
  private static void h(final a_2 session) {
    if (!session.f()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  public static void b(final a_2 session) {
    if (session.g()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  /**
   * h runs first, so a session failing both checks reports the h failure.
   */
  public static void c(final a_2 session) {
    h(session);
    b(session);
  }

  public static void d(final a_2 session) {
    // Passes only while the state publisher's c() returns null; e applies the same rule to d().
    if (session.getAdSessionStatePublisher().c() != null) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  public static void e(final a_2 session) {
    if (session.getAdSessionStatePublisher().d() != null) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  public static void a(final a_2 session) {
    if (session.f()) throw new IllegalStateException(StringDecryptor.decrypt(""));
  }

  public static void a(final Object object, final String message) {
    if (object == null) throw new IllegalArgumentException(message);
  }

  /**
   * TextUtils.isEmpty counts both null and zero-length strings as empty.
   */
  public static void a(final String string, final String message) {
    if (TextUtils.isEmpty(string)) throw new IllegalArgumentException(message);
  }

  /**
   * A length equal to max passes: a 10-character string with max 10 passes, while 11 characters
   * throws. The string must be non-null.
   */
  public static void a(final String string, final int max, final String message) {
    if (string.length() > max) throw new IllegalArgumentException(message);
  }
}
