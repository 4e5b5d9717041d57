// Stand-in for Google Mobile Ads internal marker type (not served): only passed as null to constructors.
package com.google.android.gms.internal.ads;

final class zzfpn$1 {
}
