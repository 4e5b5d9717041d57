/*
 * Takes purchase results from two entry points, an activity result Intent with two string extras
 * and a result-code-plus-list callback, parses them into ReferrerData items and routes them
 * through EventTracker. Items first go to deliverEventsAsync, and the tracker then calls the
 * shared callback splitAndSend. splitAndSend divides the items by hasCampaign and asks
 * BillingSkuLoader for details for each group. SyncCallback attaches the returned details to each
 * item and passes the group to storeEventsAsync for sending. start() feeds items the tracker
 * already holds through the same callback path.
 */
package com.my.tracker.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public final class ResultHandler {

    @NonNull
    final EventTracker tracker;
    @NonNull
    final Context context;
    /**
     * One callback is shared by start and both handlers, so fetched items and newly delivered ones
     * take the same split-and-lookup path.
     */
    @NonNull
    final EventTracker.ResultCallback callback = ResultHandler.this::splitAndSend;

    private ResultHandler(@NonNull EventTracker tracker, @NonNull Context context) {
        this.tracker = tracker;
        this.context = context.getApplicationContext();
    }

    @NonNull
    public static ResultHandler create(@NonNull EventTracker tracker, @NonNull Context context) {
        return new ResultHandler(tracker, context);
    }

    /**
     * Runs inside a TaskExecutor task and is stamped with the parse time; a payload that
     * ReferrerData.parse cannot read (returns null) is dropped.
     */
    private void handleEvent(@NonNull String source, @NonNull String payload) {
        ReferrerData item = ReferrerData.parse(source, payload, TimeUtils.currentTime());
        if (item == null) {
            return;
        }
        tracker.deliverEventsAsync(Collections.singletonList(item), callback);
    }

    /**
     * Entries that parsePurchase cannot handle are skipped one at a time; the batch is delivered
     * only if at least one of them parses.
     */
    private void handleEventList(@NonNull List<Object> entries) {
        s0.a(StringDecryptor.decrypt(""));
        List<ReferrerData> items = new ArrayList<ReferrerData>();
        for (Object entry : entries) {
            ReferrerData item = BillingSkuLoader.parsePurchase(entry);
            if (item == null) {
                s0.a(StringDecryptor.decrypt(""));
                continue;
            }
            items.add(item);
        }
        if (items.isEmpty()) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        tracker.deliverEventsAsync(items, callback);
    }

    public void start() {
        tracker.fetchEventsAsync(callback);
    }

    /**
     * Needs RESULT_OK, a non-null Intent, a non-empty source extra and a non-null message extra;
     * the message may be empty, unlike the source.
     */
    public void onActivityResult(int resultCode, @Nullable Intent payload) {
        if (resultCode != Activity.RESULT_OK) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        if (payload == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        String source = payload.getStringExtra(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(source)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        String message = payload.getStringExtra(StringDecryptor.decrypt(""));
        if (message == null) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        TaskExecutor.execute(() -> ResultHandler.this.handleEvent(source, message));
    }

    /**
     * Success here is resultCode 0, unlike onActivityResult; the list is also dropped while
     * BillingSkuLoader.enabled is false.
     */
    public void onEventsReady(int resultCode, @Nullable List<Object> dataList) {
        if (resultCode != 0) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        if (dataList == null || dataList.isEmpty()) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }
        boolean available = BillingSkuLoader.enabled;
        if (!available) {
            s0.b(StringDecryptor.decrypt(""));
            return;
        }
        TaskExecutor.execute(() -> ResultHandler.this.handleEventList(dataList));
    }

    public void trackJson(@Nullable JSONObject puid, @Nullable JSONObject extras, @Nullable String eventName, @Nullable Map<String, String> attrs) {
        tracker.trackJsonEventAsync(puid, extras, eventName, attrs);
    }

    /**
     * Items whose hasCampaign is true are collected in products and sent with the flag true; the
     * rest go to subscriptions and are sent with false. Each non-empty group gets its own details
     * lookup.
     */
    void splitAndSend(@NonNull List<ReferrerData> items) {
        s0.a(StringDecryptor.decrypt(""));
        List<ReferrerData> subscriptions = new ArrayList<ReferrerData>();
        List<ReferrerData> products = new ArrayList<ReferrerData>();
        for (ReferrerData item : items) {
            String campaign = item.getCampaign();
            if (item.hasCampaign()) {
                s0.a(StringDecryptor.decrypt("") + campaign);
                products.add(item);
                continue;
            }
            s0.a(StringDecryptor.decrypt("") + campaign);
            subscriptions.add(item);
        }
        sendEvents(subscriptions, false);
        sendEvents(products, true);
    }

    /**
     * Every lookup gets its own SyncCallback holding exactly the list it was made for, so two
     * concurrent lookups cannot mix their items.
     */
    void sendEvents(@NonNull List<ReferrerData> items, boolean isSubscription) {
        if (items.isEmpty()) {
            s0.a(StringDecryptor.decrypt(isSubscription ? "" : ""));
            return;
        }
        BillingSkuLoader.loadSkuDetails(items, isSubscription, new SyncCallback(items), context);
    }

    final class SyncCallback implements BillingSkuLoader.SkuDetailsCallback {
        private final List<ReferrerData> items;

        SyncCallback(List<ReferrerData> items) {
            this.items = items;
        }

        @Override
        public void onResult(int resultCode, @NonNull Map<String, JSONObject> details) {
            // A resultCode of 1 drops the whole group; any other code applies the details in a new
            // TaskExecutor task.
            if (resultCode == 1) {
                s0.b(StringDecryptor.decrypt(""));
                return;
            }
            TaskExecutor.execute(() -> SyncCallback.this.applyResponse(details));
        }

        /**
         * Attaches the returned details to each item and hands the items back to the tracker.
         *
         * @param details payloads mapped by item identifier
         */
        private void applyResponse(@NonNull Map<String, JSONObject> details) {
            // An item whose campaign has no entry in details gets setExtras(null) from the map
            // lookup.
            for (ReferrerData item : items) {
                item.setExtras(details.get(item.getCampaign()));
            }
            tracker.storeEventsAsync(items);
        }
    }

}
