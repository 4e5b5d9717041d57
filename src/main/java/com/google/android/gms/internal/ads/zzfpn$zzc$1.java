/*
 * Defines a lightweight Throwable subclass whose fillInStackTrace returns the instance itself, so
 * its recorded trace stays empty.
 */
package com.google.android.gms.internal.ads;

import static com.beldetec.vpn.StringDecryptor.decrypt;

class zzfpn$zzc$1 extends Throwable {
  zzfpn$zzc$1(String message) {
    super(decrypt(""));
  }

  // No stack trace is captured.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return this;
  }
}
