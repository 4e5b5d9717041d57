// Stand-in for Google Mobile Ads internal throwables helper (not served): rethrows an unchecked throwable as it is.
package com.google.android.gms.internal.ads;

final class zzfle {
    static void zza(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }
}
