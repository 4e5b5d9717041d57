// Stand-in for Google Mobile Ads internal future base (not served): the type whose fields zzfpn$zzj swaps by CAS.
package com.google.android.gms.internal.ads;

import javax.annotation.CheckForNull;

abstract class zzfpn<V> {

    // Stand-in for Google Mobile Ads internal marker type (not served): only passed as null to constructors.
    static final class Marker {
    }

    // Stand-in for Google Mobile Ads internal listener node of zzfpn (not served).
    static final class zzd {
    }

    // Stand-in for Google Mobile Ads internal waiter node of zzfpn (not served).
    static final class zzk {
    }

    // Stand-in for Google Mobile Ads internal atomic helper base of zzfpn (not served): the CAS operations zzfpn$zzj fills in.
    abstract static class zza {
        zza(Marker ignored) {
        }

        abstract boolean zze(zzfpn<?> future, @CheckForNull Object expected, Object update);

        abstract boolean zzd(zzfpn<?> future, @CheckForNull zzd expected, zzd update);

        abstract boolean zzc(zzfpn<?> future, @CheckForNull zzk expected, @CheckForNull zzk update);

        abstract void zzb(zzk node, @CheckForNull zzk next);

        abstract void zza(zzk node, Thread thread);
    }
}
