/*
 * Supplies zzfpn.zza's atomic operations by writing directly to fields of zzfpn and its zzk nodes
 * through sun.misc.Unsafe. The static block first obtains an Unsafe instance, then resolves five
 * field offsets once; afterwards each method passes one of those offsets to compareAndSwapObject
 * or putObject. An offset is only valid for the class it was read from, so the three
 * compare-and-swap methods must be given a zzfpn and the two write methods a zzk node.
 */
package com.google.android.gms.internal.ads;

import static com.beldetec.vpn.StringDecryptor.decrypt;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

final class zzfpn$zzj extends zzfpn.zza {
    /**
     * Assigned last in the static block, only after every offset has resolved.
     */
    static final Unsafe zza;
    static final long zzc;
    static final long zzb;
    static final long zzd;
    static final long zze;
    static final long zzf;

    private zzfpn$zzj() {
        super(null);
    }

    zzfpn$zzj(zzfpn.Marker ignored) {
        super(null);
    }

    @Override
    final boolean zze(zzfpn<?> future, @CheckForNull Object expected, Object update) {
        // Returns true only if the field still held expected, compared by reference, and was
        // atomically replaced by update; on false the field is left unchanged.
        return zza.compareAndSwapObject(future, zzd, expected, update);
    }

    @Override
    final boolean zzd(zzfpn<?> future, @CheckForNull zzfpn.zzd expected, zzfpn.zzd update) {
        return zza.compareAndSwapObject(future, zzb, expected, update);
    }

    @Override
    final boolean zzc(zzfpn<?> future, @CheckForNull zzfpn.zzk expected, @CheckForNull zzfpn.zzk update) {
        return zza.compareAndSwapObject(future, zzc, expected, update);
    }

    @Override
    final void zzb(zzfpn.zzk node, @CheckForNull zzfpn.zzk next) {
        // A plain store with no compare step, unlike the three methods above.
        zza.putObject(node, zzf, next);
    }

    @Override
    final void zza(zzfpn.zzk node, Thread thread) {
        zza.putObject(node, zze, thread);
    }

    static {
        Unsafe unsafe;
        try {
            // Unsafe.getUnsafe throws SecurityException when the caller was not loaded by the boot
            // class loader, as is usual for application classes.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            // Falls back to finding the Unsafe instance through reflection.
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                    public final Unsafe zza() throws Exception {
                        // Scans each declared field of Unsafe and returns the first whose static
                        // value is an Unsafe; field.get(null) reads static fields, so the holder
                        // is found without depending on its name.
                        Field[] declaredFields = Unsafe.class.getDeclaredFields();
                        for (Field field : declaredFields) {
                            field.setAccessible(true);
                            Object obj = field.get(null);
                            if (Unsafe.class.isInstance(obj)) {
                                return (Unsafe) Unsafe.class.cast(obj);
                            }
                        }
                        // Reached only when no declared field holds an Unsafe instance.
                        throw new NoSuchFieldError(decrypt(""));
                    }

                    @Override
                    public final Object run() throws Exception {
                        return zza();
                    }
                });
            } catch (PrivilegedActionException e1) {
                // Unwraps the PrivilegedActionException so the real failure from the scan is
                // chained as the cause.
                throw new RuntimeException(decrypt(""), e1.getCause());
            }
        }
        try {
            // Offsets are looked up by declared field name, so any mismatch with the fields of
            // zzfpn or zzk fails here at class initialization.
            zzc = unsafe.objectFieldOffset(zzfpn.class.getDeclaredField(decrypt("")));
            zzb = unsafe.objectFieldOffset(zzfpn.class.getDeclaredField(decrypt("")));
            zzd = unsafe.objectFieldOffset(zzfpn.class.getDeclaredField(decrypt("")));
            zze = unsafe.objectFieldOffset(zzfpn.zzk.class.getDeclaredField(decrypt("")));
            zzf = unsafe.objectFieldOffset(zzfpn.zzk.class.getDeclaredField(decrypt("")));
            zza = unsafe;
        } catch (Exception e) {
            zzfle.zza(e);
            throw new RuntimeException(e);
        }
    }
}
