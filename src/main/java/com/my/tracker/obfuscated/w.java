/*
 * Chooses one last-known location across all location providers and attaches it to requests.
 * a(Context) clears the stored location and source code, then refills them only if collection is
 * enabled, both permissions are held and DeviceUtils.isOldVendorDevice() is false.
 * a(RequestBuilder, Context) forwards only a stored location, together with its source code.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.beldetec.vpn.StringDecryptor;

public final class w {

    // last known location
    Location a = null;
    // location source, -1 when none
    int b = -1;
    // collection enabled
    private volatile boolean c = true;

    w() {
    }

    public void a(Context context) {
        // Cleared first, so a disabled or failed scan also drops the earlier location.
        a = null;
        b = -1;
        if (!c) return;
        if (!DeviceUtils.hasPermission(StringDecryptor.decrypt(""), context) ||
                !DeviceUtils.hasPermission(StringDecryptor.decrypt(""), context)) {
            return;
        }
        if (DeviceUtils.isOldVendorDevice()) {
            return;
        }

        final LocationManager locationManager = (LocationManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (null == locationManager) return;
        Location bestLocation = null;
        String provider = null;
        long timestamp = 0L;
        float mindAccuracy = Float.MAX_VALUE;

        for (String p : locationManager.getAllProviders()) {
            try {
                final Location l = locationManager.getLastKnownLocation(p);
                if (l != null) {
                    final float accuracy = l.getAccuracy();
                    final long ts = l.getTime();
                    // The first non-null location is taken; a later one replaces it only if both
                    // newer and more accurate. With A at time 100 and accuracy 20, then B at 200
                    // and 10, then C at 300 and 30, B is kept.
                    if (bestLocation == null || (ts > timestamp && accuracy < mindAccuracy)) {
                        provider = p;
                        bestLocation = l;
                        mindAccuracy = accuracy;
                        timestamp = ts;
                    }
                }
            } catch (SecurityException e) {
                s0.a(StringDecryptor.decrypt(""));
            }
        }

        if (bestLocation != null) {
            a = bestLocation;
            // Three fixed provider names map to codes 4, 2 and 3, and any other provider to 1.
            if (provider.equals(StringDecryptor.decrypt(""))) {
                b = 4;
            } else if (provider.equals(StringDecryptor.decrypt(""))) {
                b = 2;
            } else if (provider.equals(StringDecryptor.decrypt(""))) {
                b = 3;
            } else {
                b = 1;
            }
        }
    }

    public void a(RequestBuilder p, Context context) {
        // Read once so the null check and the use see the same value.
        final Location location = a;
        if (location != null) {
            p.setLocation(location, b);
        }
    }

    public void a(boolean enabled) {
        this.c = enabled;
    }

    public void b(Context context) {
    }
}
