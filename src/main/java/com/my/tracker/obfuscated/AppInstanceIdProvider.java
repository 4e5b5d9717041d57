/*
 * Supplies the Firebase Analytics app instance ID to outgoing requests, preferring a value cached
 * in SharedPrefsStore and refreshing it asynchronously. initialize loads the stored ID first, then
 * asks FirebaseInstanceIdFetcher, whose callback replaces the field and persists the new ID. apply
 * copies whatever ID is held at that moment into the RequestBuilder. Because the fetch completes
 * later on TaskExecutor.callbackExecutor, apply can see the cached or null value until the
 * callback has run.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.beldetec.vpn.StringDecryptor;

public final class AppInstanceIdProvider {
    String appInstanceId;
    boolean initialized = false;

    AppInstanceIdProvider() {}

    public void initialize(final Context context) {
        if (initialized) {
            return;
        }

        // prefs is captured by the callback below so the fresh ID is written back to the same
        // store.
        final SharedPrefsStore prefs = SharedPrefsStore.getInstance(context);
        appInstanceId = prefs.getAppInstanceId();
        if (!TextUtils.isEmpty(appInstanceId)) {
            s0.a(StringDecryptor.decrypt("") + appInstanceId);
        }

        // If the fetcher is disabled, the early return leaves initialized false, so each later
        // initialize call re-reads the cached ID.
        if (!FirebaseInstanceIdFetcher.enabled) {
            s0.a(StringDecryptor.decrypt(""));
            return;
        }

        FirebaseInstanceIdFetcher.fetch(context, new AppInstanceIdCallback() {
            @Override
            public void onSuccess(final String id) {
                appInstanceId = id;
                prefs.setAppInstanceId(appInstanceId);
                s0.a(StringDecryptor.decrypt("") + appInstanceId);
            }

            @Override
            public void onFailure() {
                s0.a(StringDecryptor.decrypt(""));
            }
        });

        // Set as soon as the fetch is started, not when it finishes, so a failed fetch is not
        // retried by later initialize calls.
        initialized = true;
    }

    public void prepare(final Context context) {
    }

    public void apply(final RequestBuilder builder, final Context context) {
        if (TextUtils.isEmpty(appInstanceId)) {
            return;
        }

        builder.setAppInstanceId(appInstanceId);
    }

    public interface AppInstanceIdCallback {
        void onSuccess(String instanceId);

        void onFailure();
    }

    public static final class FirebaseInstanceIdFetcher {
        public static final boolean enabled = true;

        /**
         * Ends in one callback call: onSuccess with the task result, or onFailure when the task
         * did not succeed or when getting the task itself threw.
         */
        static void fetch(final Context context, final AppInstanceIdCallback callback) {
            try {
                s0.a(StringDecryptor.decrypt(""));
                FirebaseAnalytics.getInstance(context).getAppInstanceId().addOnCompleteListener(TaskExecutor.callbackExecutor, new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A successful task may still carry a null result; apply would then skip
                        // it because TextUtils.isEmpty treats null as empty.
                        if (task.isComplete() && task.isSuccessful()) {
                            callback.onSuccess(task.getResult());
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            } catch (final Throwable t) {
                s0.a(StringDecryptor.decrypt(""), t);
                callback.onFailure();
            }
        }
    }
}
