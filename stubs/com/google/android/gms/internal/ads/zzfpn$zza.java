// Stand-in for Google Mobile Ads internal atomic helper base of zzfpn (not served): the CAS operations zzfpn$zzj fills in.
package com.google.android.gms.internal.ads;

import javax.annotation.CheckForNull;

abstract class zzfpn$zza {
    zzfpn$zza(zzfpn$1 ignored) {
    }

    abstract boolean zze(zzfpn<?> future, @CheckForNull Object expected, Object update);

    abstract boolean zzd(zzfpn<?> future, @CheckForNull zzfpn$zzd expected, zzfpn$zzd update);

    abstract boolean zzc(zzfpn<?> future, @CheckForNull zzfpn$zzk expected, @CheckForNull zzfpn$zzk update);

    abstract void zzb(zzfpn$zzk node, @CheckForNull zzfpn$zzk next);

    abstract void zza(zzfpn$zzk node, Thread thread);
}
