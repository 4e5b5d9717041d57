// Stand-in for Google Mobile Ads internal listener node of zzfpn (not served).
package com.google.android.gms.internal.ads;

final class zzfpn$zzd {
}
