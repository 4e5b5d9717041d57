// Stand-in for Google Mobile Ads internal future base (not served): the type whose fields zzfpn$zzj swaps by CAS.
package com.google.android.gms.internal.ads;

abstract class zzfpn<V> {
}
