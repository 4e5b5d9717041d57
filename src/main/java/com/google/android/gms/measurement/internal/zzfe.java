/*
 * Handles a broadcast intent for the measurement component: it gets the shared measurement
 * instance and its logger, then logs and acts on the intent's action. For one matching action it
 * builds an intent addressed to a class in the caller's package and hands it to the injected
 * starter. A second action is only logged, and other actions do nothing beyond the first log line.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;
import com.beldetec.vpn.StringDecryptor;

public final class zzfe {

    private final zzfe$zza zza;

    public zzfe(zzfe$zza starter) {
        Preconditions.checkNotNull(starter);
        this.zza = starter;
    }

    public final void zza(Context context, Intent intent) {
        zzfv measurement = zzfv.zzp(context, null, null);
        zzel logger = measurement.zzay();
        // A null intent is logged and then ignored.
        if (intent == null) {
            logger.zzk().zza(StringDecryptor.decrypt(""));
        } else {
            measurement.zzaw();
            String action = intent.getAction();
            logger.zzj().zzb(StringDecryptor.decrypt(""), action);
            if (StringDecryptor.decrypt("").equals(action)) {
                Intent intent2 = new Intent().setClassName(context, StringDecryptor.decrypt(""));
                intent2.setAction(StringDecryptor.decrypt(""));
                logger.zzj().zza(StringDecryptor.decrypt(""));
                // The starter set in the constructor decides how the service is started.
                zza.doStartService(context, intent2);
            } else if (StringDecryptor.decrypt("").equals(action)) {
                logger.zzk().zza(StringDecryptor.decrypt(""));
            }
        }
    }
}
