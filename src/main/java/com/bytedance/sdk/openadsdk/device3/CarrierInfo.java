/*
 * Caches the device's carrier name, mobile country code and mobile network code in static fields,
 * which a background refresh fills from TelephonyManager. Each getter first asks RefreshTask to
 * schedule a refresh and then returns the cached value at once, so early calls can return null
 * before any refresh has finished. Refreshes are throttled to one per 600000 ms and are skipped
 * while one is marked running. getMcc prefers the country code from the resource Configuration,
 * and it returns null when the last refresh saw a SIM state of 0 or 1.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class CarrierInfo {

    private static String operatorName;

    private static String mcc;

    private static String mnc;

    /**
     * Starts true so that getMcc returns a value before the first refresh. loadCarrierInfo sets it
     * back to true on each run, then clears it for SIM states 0 and 1.
     */
    private static volatile boolean simReady = true;

    public static class RefreshTask extends PriorityTask {

        public static AtomicBoolean isRunning = new AtomicBoolean(false);

        /**
         * Zero at start, so the first call always schedules a refresh, because the current time
         * minus 0 is far above 600000.
         */
        private static AtomicLong lastRefreshTime = new AtomicLong(0);

        public RefreshTask(String name, int priority) {
            super(name, priority);
        }

        public static void scheduleRefresh() {
            if (!isRunning.get()) {
                long currentTimeMillis = System.currentTimeMillis();
                // refresh at most once every ten minutes
                if (currentTimeMillis - lastRefreshTime.get() >= 600000) {
                    // Stamped before the task is submitted, so calls during the next ten minutes
                    // submit nothing, even if the task has not started yet. Example: a call at
                    // t=1,000,000 schedules a refresh; a call at t=1,500,000 sees a gap of
                    // 500,000, which is below 600,000, so it is skipped.
                    lastRefreshTime.set(currentTimeMillis);
                    ThreadPools.executeDefault(new RefreshTask(StringDecryptor.decrypt(""), 5));
                }
            }
        }

        @Override
        public void run() {
            isRunning.set(true);
            CarrierInfo.refresh();
            isRunning.set(false);
        }
    }

    public static String getOperatorName() {
        RefreshTask.scheduleRefresh();
        return operatorName;
    }

    public static String getMcc() {
        try {
            RefreshTask.scheduleRefresh();
            Configuration configuration = AppContext.getContext().getResources().getConfiguration();
            // Configuration.mcc is 0 when unset, and then the telephony value is used. If it is,
            // for example, 310, the method returns "310" whatever the cached mcc holds.
            String result = configuration.mcc != 0 ? String.valueOf(configuration.mcc) : mcc;
            String tag = StringDecryptor.decrypt("");
            LogUtils.error(tag, StringDecryptor.decrypt("") + configuration.mcc + StringDecryptor.decrypt("") + mcc);
            // The result is computed either way but is only returned while the last refresh found
            // a usable SIM.
            if (simReady) {
                return result;
            }
            String tag2 = StringDecryptor.decrypt("");
            LogUtils.error(tag2, StringDecryptor.decrypt("") + StringDecryptor.decrypt(simReady ? "" : ""));
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static String getMnc() {
        RefreshTask.scheduleRefresh();
        return mnc;
    }

    static void refresh() {
        loadCarrierInfo();
    }

    private static void loadCarrierInfo() {
        // With no context nothing is read, and the values from earlier refreshes stay.
        if (AppContext.getContext() == null) {
            return;
        }
        // Reset first, so a SIM that has appeared since the last refresh counts as ready again
        // unless the state check below clears it.
        simReady = true;
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(StringDecryptor.decrypt(""));
        } catch (Throwable th) {
            return;
        }
        try {
            // unknown or absent SIM
            switch (telephonyManager.getSimState()) {
                // Every other SIM state, ready included, leaves simReady true.
                case 0:
                    simReady = false;
                    break;
                case 1:
                    simReady = false;
                    break;
            }
            String tag = StringDecryptor.decrypt("");
            LogUtils.error(tag, StringDecryptor.decrypt(simReady ? "" : ""));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String simOperatorName = null;
        try {
            simOperatorName = telephonyManager.getSimOperatorName();
        } catch (Throwable ignored) {
        }
        String operator = null;
        try {
            operator = telephonyManager.getNetworkOperator();
        } catch (Throwable ignored) {
        }
        // The network operator can be empty when the device is not registered on a network, so the
        // SIM operator is tried instead. Fewer than 5 characters cannot hold a 3-digit country
        // code plus a network code of at least 2 digits.
        if (operator == null || operator.length() < 5) {
            try {
                operator = telephonyManager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        String countryCode = null;
        String networkCode = null;
        // The first three characters become the country code and the rest the network code. For
        // example "46001" gives "460" and "01", and "310260" gives "310" and "260".
        if (!TextUtils.isEmpty(operator) && operator.length() > 4) {
            countryCode = operator.substring(0, 3);
            networkCode = operator.substring(3);
        }
        // Empty values never overwrite the cache, so a failed read keeps the values from the last
        // good refresh.
        if (!TextUtils.isEmpty(simOperatorName)) {
            operatorName = simOperatorName;
        }
        if (!TextUtils.isEmpty(countryCode)) {
            mcc = countryCode;
        }
        if (!TextUtils.isEmpty(networkCode)) {
            mnc = networkCode;
        }
    }
}
