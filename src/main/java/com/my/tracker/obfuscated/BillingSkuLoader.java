/*
 * Fetches store product details for the campaign values of a list of ReferrerData and hands them
 * to a callback as a map from SKU to its JSON. loadSkuDetails removes duplicate campaigns and
 * moves the work to a background task, fetchSkuDetails builds a loader and connects, the state
 * listener sends the query once setup succeeds, and handleSkuDetails turns the reply into the map.
 * A loader stays in activeClients from connect until disconnect. parsePurchase separately turns a
 * Purchase into ReferrerData.
 */
package com.my.tracker.obfuscated;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BillingSkuLoader {

    public static final Boolean enabled = true;

    /**
     * Being static, this set keeps each loader reachable from connect until disconnect removes it.
     */
    private static final Set<BillingSkuLoader> activeClients = new HashSet<>();
    /**
     * Purchase updates are not acted on; this class only reads product details.
     */
    private static final PurchasesUpdatedListener purchasesListener = (resultCode, purchases) -> {
    };

    private final String skuType;
    private final List<String> skus;
    private final BillingClient billingClient;
    final BillingClientStateListener stateListener = new BillingClientStateListener() {

        // Counts reconnect attempts; it is reset to zero after a successful setup, so a later drop
        // gets three fresh tries.
        private int retryCount = 0;

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // A null result counts as ERROR, so the failure branch runs.
            int resultCode = billingResult != null ? billingResult.getResponseCode() : BillingClient.BillingResponseCode.ERROR;
            if(resultCode == BillingClient.BillingResponseCode.OK) {
                s0.a(StringDecryptor.decrypt(""));
                retryCount = 0;
                BillingSkuLoader.this.querySkuDetails();
            } else {
                String message = billingResult != null ? billingResult.getDebugMessage() : StringDecryptor.decrypt("");
                s0.a(StringDecryptor.decrypt("") + resultCode + StringDecryptor.decrypt("") + message);
                // A failed setup goes down the same reconnect path as a dropped service, so it
                // uses up one of the three retries.
                onBillingServiceDisconnected();
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // reconnect up to three times before giving up
            if(retryCount < 3 && BillingSkuLoader.this.connect()) {
                retryCount++;
                return;
            }
            s0.a(StringDecryptor.decrypt(""));
            // Code 1 marks failure to callers and comes with an empty map.
            callback.onResult(1, Collections.<String, JSONObject>emptyMap());
            disconnect();
        }
    };
    private final SkuDetailsCallback callback;
    /**
     * Lets the callback fire at most once for the query reply, even if the reply is handled twice.
     */
    private final AtomicBoolean responseReceived = new AtomicBoolean();

    public interface SkuDetailsCallback {
        void onResult(int resultCode, Map<String, JSONObject> skuDetails);
    }

    /**
     * Builds the client without connecting; the query is sent only from the state listener after
     * connect.
     */
    private BillingSkuLoader(List<String> skus, String skuType, SkuDetailsCallback callback, Context context) {
        this.skus = skus;
        this.callback = callback;
        billingClient = BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build();
        this.skuType = skuType;
    }

    /**
     * Returns null when disabled, when obj is not a Purchase, or when parsing throws; otherwise it
     * returns ReferrerData built from the purchase JSON, its signature and the current time.
     */
    public static ReferrerData parsePurchase(Object obj) {
        if(!BillingSkuLoader.enabled) {
            s0.b(StringDecryptor.decrypt(""));
            return null;
        }
        try {
            if(obj instanceof Purchase) {
                Purchase purchase = (Purchase)obj;
                return ReferrerData.parse(purchase.getOriginalJson(), purchase.getSignature(), TimeUtils.now());
            }
        } catch (Throwable th) {
            s0.b(StringDecryptor.decrypt(""), th);
        }
        return null;
    }

    /**
     * On success the result arrives later through the state listener; only when construction or
     * connect fails is code 1 reported here, after any half-opened connection is ended.
     */
    private static void fetchSkuDetails(List _skus, String skuType, SkuDetailsCallback callback, Context context) {
        try {
            BillingSkuLoader loader = new BillingSkuLoader(_skus, skuType, callback, context);
            if(loader.connect()) {
                return;
            }
            loader.disconnect();
        } catch (Throwable th) {
            s0.b(StringDecryptor.decrypt(""), th);
        }
        callback.onResult(1, Collections.<String, JSONObject>emptyMap());
    }

    public static void loadSkuDetails(List<ReferrerData> referrers,
                                       boolean isSubscription,
                                       SkuDetailsCallback callback, Context context) {
        // An empty list counts as success with no details and is answered on the calling thread
        // without creating a billing client.
        if(referrers.isEmpty()) {
            s0.a(StringDecryptor.decrypt(""));
            callback.onResult(BillingClient.BillingResponseCode.OK, Collections.<String, JSONObject>emptyMap());
            return;
        }
        final String skuType = StringDecryptor.decrypt(isSubscription ? "" : "");
        List<String> _skus = new ArrayList<>();
        for(ReferrerData d : referrers) {
            String campaign = d.getCampaign();
            // Keeps first-seen order: campaigns a, b, a give the SKU list [a, b].
            if(!_skus.contains(campaign)) { // avoid duplicates
                _skus.add(campaign);
            }
        }

        TaskExecutor.runInBackground(() -> fetchSkuDetails(_skus, skuType, callback, context));
    }

    void disconnect() {
        try {
            s0.a(StringDecryptor.decrypt(""));
            // Removing before endConnection means the loader is no longer held even if ending the
            // connection throws.
            activeClients.remove(this);
            billingClient.endConnection();
        } catch (Throwable th) {
            s0.b(StringDecryptor.decrypt(""), th);
        }
    }

    void handleSkuDetails(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only the first call gets past this check.
        if (!responseReceived.compareAndSet(false, true)) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        int resultCode = billingResult != null ? billingResult.getResponseCode() : BillingClient.BillingResponseCode.ERROR;
        if(resultCode != BillingClient.BillingResponseCode.OK) {
            final String message = billingResult != null ? billingResult.getDebugMessage() : StringDecryptor.decrypt("");
            s0.a(StringDecryptor.decrypt("") + resultCode + StringDecryptor.decrypt("") + message);
            callback.onResult(1, Collections.<String, JSONObject>emptyMap());
            return;
        }
        // OK with no details reports success with an empty map, unlike a failure code, which
        // reports 1.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            s0.a(StringDecryptor.decrypt(""));
            callback.onResult(BillingClient.BillingResponseCode.OK, Collections.<String, JSONObject>emptyMap());
            return;
        }

        Map<String, JSONObject> skuDetailsMap = new HashMap<>();
        s0.a(StringDecryptor.decrypt(""));
        for (SkuDetails skuDetails : skuDetailsList) {
            // A bad entry is skipped so the others still reach the map; for a repeated SKU the
            // last entry wins.
            try {
                JSONObject jsonObject = new JSONObject(skuDetails.getOriginalJson());
                skuDetailsMap.put(skuDetails.getSku(), jsonObject);
            } catch (Throwable th) {
                s0.b(StringDecryptor.decrypt(""), th);
            }
        }
        callback.onResult(BillingClient.BillingResponseCode.OK, skuDetailsMap);
    }

    void querySkuDetails() {
        try {
            s0.a(StringDecryptor.decrypt("") + skuType);
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
            // The connection is ended right after the reply is handed to TaskExecutor.run;
            // handleSkuDetails uses only the values passed to it and the callback.
            billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                TaskExecutor.run(() -> handleSkuDetails(billingResult, skuDetailsList));
                disconnect();
            });
        } catch (Throwable th) {
            // A throw while building or sending the query ends the connection here.
            s0.b(StringDecryptor.decrypt("") + skuType, th);
            disconnect();
        }
    }

    /**
     * true only means startConnection returned without throwing; the setup outcome arrives later
     * in stateListener, and a throwing start leaves activeClients unchanged.
     */
    boolean connect() {
        try {
            s0.a(StringDecryptor.decrypt(""));
            billingClient.startConnection(stateListener);
            activeClients.add(this);
            return true;
        } catch (Throwable th) {
            s0.b(StringDecryptor.decrypt(""), th);
        }
        return false;
    }

}
