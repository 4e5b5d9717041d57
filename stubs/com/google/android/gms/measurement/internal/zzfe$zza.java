// Stand-in for Google Analytics for Firebase internal service starter (not served): what zzfe hands the service intent to.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

public interface zzfe$zza {
    void doStartService(Context context, Intent intent);
}
