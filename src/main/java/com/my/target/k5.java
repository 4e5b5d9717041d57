/*
 * Adds an advertising id and a tracking state to this collector's params through addParam, and
 * caches both in u8 storage. collectData runs at most once per instance, and not at all while
 * f0.b() is true. When the reflected class is missing, the stored values are cleared. When a
 * stored id exists, the stored values are added at once and a fresh read is queued through f0.b.
 * Otherwise the values are read on the calling thread. a(Context) uses reflection for the read and
 * writes the result to the params and to storage.
 */
package com.my.target;

import android.content.Context;

import java.lang.reflect.Method;

import com.beldetec.vpn.StringDecryptor;

public class k5 extends h5 {
    // set once collection has been attempted
    public boolean a = false;

    /**
     * Synchronized with the block in a(Context), so params are never added from two threads at the
     * same time.
     */
    @Override
    public synchronized void collectData(final Context context) {
        if (f0.b()) {
            e0.a(StringDecryptor.decrypt(""));
        } else if (!this.a) {
            u8 storage = u8.a(context);
            try {
                Class.forName(StringDecryptor.decrypt(""));
            } catch (Throwable th) {
                storage.c(null);
                storage.d(null);
                this.a = true;
                return;
            }
            String savedId = storage.c();
            String savedTrackingState = storage.b();
            // With no cached id, the read happens right away so the params are filled before
            // returning.
            if (savedId == null || savedId.length() == 0) {
                a(context);
            } else {
                addParam(StringDecryptor.decrypt(""), savedId);
                addParam(StringDecryptor.decrypt(""), savedTrackingState);
                // Cached values are used now, and a background read replaces them and refreshes
                // the cache.
                f0.b(new Runnable() {
                    @Override
                    public void run() {
                        k5.this.b(context);
                    }
                });
            }
            this.a = true;
        }
    }

    private void b(Context context) {
        a(context);
    }

    // Reads the advertising id and tracking state through reflection, then stores both.
    public final void a(Context context) {
        String id = null;
        String trackingState = null;
        try {
            Class<?> aidClientClass = Class.forName(StringDecryptor.decrypt(""));
            e0.a(StringDecryptor.decrypt(""));
            Method getAdInfo = aidClientClass.getMethod(StringDecryptor.decrypt(""), Context.class);
            Object adInfo = getAdInfo != null ? getAdInfo.invoke(null, context) : null;
            if (adInfo != null) {
                Method getId = adInfo.getClass().getMethod(StringDecryptor.decrypt(""));
                String infoId = getId != null ? (String) getId.invoke(adInfo) : null;
                id = infoId;
                try {
                    if (getId != null) {
                        e0.a(StringDecryptor.decrypt("") + infoId);
                    }
                    Method isLat = adInfo.getClass().getMethod(StringDecryptor.decrypt(""));
                    if (isLat != null) {
                        Boolean limited = (Boolean) isLat.invoke(adInfo);
                        trackingState = "" + (!limited ? 1 : 0);
                        e0.a(StringDecryptor.decrypt("") + !limited);
                    }
                } catch (Throwable th) {
                    // the id is kept; the tracking state stays as read so far
                }
            }
        } catch (Throwable th) {
            // id and tracking state stay null
        }
        synchronized (this) {
            addParam(StringDecryptor.decrypt(""), id);
            addParam(StringDecryptor.decrypt(""), trackingState);
        }
        u8.a(context).c(id);
        u8.a(context).d(trackingState);
    }
}
