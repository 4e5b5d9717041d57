/*
 * Wraps a non-null Throwable in a holder with a final field; the shared zza instance carries a
 * trace-free zzfpn$zzc$1 as a ready-made value.
 */
package com.google.android.gms.internal.ads;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import java.util.Objects;

final class zzfpn$zzc {
    static final zzfpn$zzc zza = new zzfpn$zzc(new zzfpn$zzc$1(decrypt("")));
    final Throwable zzb;

    zzfpn$zzc(Throwable th) {
        // Null is rejected with NullPointerException here, so zzb is never null.
        Objects.requireNonNull(th);
        this.zzb = th;
    }
}
