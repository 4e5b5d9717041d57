/*
 * Flags a notification item and persists the flag by writing it into the source's JSON config,
 * then saving the whole config to a disk cache keyed by the slot id. updateNotification changes
 * the item on the calling thread, only on a real change, and leaves building and writing to
 * ThreadHelper. buildJson finds the banner whose id matches the item, sets the flag on it and
 * returns the serialized root, or null on any miss or exception.
 */
package com.my.target;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationController {

    public final NotificationSource source;
    public final AdSlot2 adSlot;

    public NotificationController(NotificationSource source, AdSlot2 adSlot) {
        this.source = source;
        this.adSlot = adSlot;
    }

    public static NotificationController create(NotificationSource source, AdSlot2 adSlot) {
        return new NotificationController(source, adSlot);
    }

    public void updateNotification(final NotificationItem notification, boolean hasNotification, Context context) {
        // An unchanged flag returns early, so no background write happens.
        if (notification.isHasNotification() == hasNotification) {
            return;
        }
        notification.setHasNotification(hasNotification);
        // Only the application context reaches the background task, not the passed one.
        final Context appContext = context.getApplicationContext();
        ThreadHelper.execute(() -> saveNotification(notification, appContext));
    }

    private void saveNotification(NotificationItem notification, Context context) {
        String json = buildJson(notification);
        if (json == null) {
            // No JSON means nothing is written and the cached entry stays as it was.
            return;
        }
        h8 diskCache = h8.a(context);
        if (diskCache == null) {
            Logger2.log(StringDecryptor.decrypt("") + adSlot.getSlotId());
            return;
        }
        diskCache.a(adSlot.getSlotId(), json, true);
    }

    public final String buildJson(NotificationItem notification) {
        String requiredId = notification.getId();
        try {
            // put below writes into the object getConfig returns before it is serialized.
            JSONObject root = source.getConfig();
            if (root == null) {
                Logger2.log(StringDecryptor.decrypt("") + requiredId + StringDecryptor.decrypt(""));
                return null;
            }
            // org.json getJSONObject and getJSONArray throw when the key is missing, which lands
            // in the catch below.
            JSONObject slot = root.getJSONObject(source.getSlotId());
            if (slot == null) {
                Logger2.log(StringDecryptor.decrypt("") + requiredId + StringDecryptor.decrypt(""));
                return null;
            }
            JSONArray banners = slot.getJSONArray(StringDecryptor.decrypt(""));
            if (banners == null) {
                Logger2.log(StringDecryptor.decrypt("") + requiredId + StringDecryptor.decrypt(""));
                return null;
            }

            for (int i = 0, size = banners.length(); i < size; i++) {
                // A non-object entry throws ClassCastException, also caught below, ending the
                // search.
                JSONObject foundBanner = (JSONObject) banners.get(i);

                String foundId = foundBanner.getString(StringDecryptor.decrypt(""));
                // The first banner with a matching id wins; later duplicates are not updated.
                if (foundId != null && foundId.equals(requiredId)) {
                    foundBanner.put(StringDecryptor.decrypt(""), notification.isHasNotification());
                    Logger2.log(StringDecryptor.decrypt("") + requiredId);
                    return root.toString();
                }
            }
        } catch (Throwable t) {
            Logger2.log(StringDecryptor.decrypt("") + source.getSlotId() + StringDecryptor.decrypt("") + requiredId + StringDecryptor.decrypt("") + t);
        }
        // Reached when no id matches or anything threw.
        return null;
    }
}
