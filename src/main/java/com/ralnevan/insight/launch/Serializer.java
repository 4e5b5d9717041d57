/*
 * Supplies a stable device id string. A UUID is taken from DeviceStore if one was saved, otherwise
 * derived from a secure system setting or made at random, then saved. The result is cached as a
 * string by getDeviceId.
 */
package com.ralnevan.insight.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.DeviceStore;

import java.util.UUID;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public class Serializer {
    private static volatile UUID uuid;
    private static String cachedId = "";

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private Serializer(Context context) {
        // Double-checked on the volatile field, so the store and the settings are read only until
        // some instance has set the UUID.
        if (uuid == null) {
            synchronized (Serializer.class) {
                if (uuid == null) {
                    DeviceStore storage = DeviceStore.getInstance();
                    String savedUuid = storage.getUuid(null);
                    if (savedUuid != null) {
                        uuid = UUID.fromString(savedUuid);
                    } else {
                        String androidId = null;
                        try {
                            androidId = Settings.Secure.getString(context.getContentResolver(), decrypt(""));
                        } catch (Throwable ignore) {
                        }
                        // Derive the id from the secure setting, or fall back to a random one
                        try {
                            if (androidId != null) {
                                // nameUUIDFromBytes is deterministic, so the same setting value
                                // yields the same UUID even if the saved copy is lost. A random
                                // UUID is used only when the setting could not be read.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(decrypt("")));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (Throwable ignore) {
                        }
                        try {
                            DeviceStore.getInstance().saveUuid(uuid.toString());
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public static synchronized String getDeviceId(Context ctx) {
        // An empty cache is retried on every call, so a null UUID yields "" now and another
        // attempt later.
        if (TextUtils.isEmpty(cachedId)) {
            UUID uuid = new Serializer(ctx).getUuid();
            if (uuid != null) {
                cachedId = uuid.toString();
            }
        }
        return cachedId;
    }
}
