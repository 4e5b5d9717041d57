/*
 * Fetches a remote config on a worker thread with a bounded number of retries. start sets a budget
 * of 40 and posts the task. The task fetches only when the network is up and reposts itself while
 * budget remains. In the main process the fetched JSON array is applied. Other processes only load
 * upload-throttle records.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.entity.EntityBuilder;
import com.ralnevan.insight.runtime.ProcessUtils;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.NetworkUtils;
import com.ralnevan.insight.util.ProcessInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public class ConfigUploader {
    private static Runnable task = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                refresh();
            }

            // Without network, refresh is skipped and the budget is not spent, so polling
            // continues every 15 s in the main process or 60 s elsewhere.
            if (retryCount > 0) {
                TaskExecutor.getWorker().postDelayed(task, ProcessInfo.isMainProcess(AppContext.getContext()) ? 15000: 60000);
            }
        }
    };

    private static int retryCount = 0;

    public static void start() {
        retryCount = 40;
        TaskExecutor.getWorker().post(task);
    }

    public static void stop() {

    }

    public static boolean isUploading() {
        return false;
    }

    static void refresh() {
        fetchConfig();
    }

    private static byte[] requestConfig() {
        try {
            String url = AppContext.getUrlConfig().getConfigUrl();
            return SessionInfo.post(url, null, EntityBuilder.buildHeader().toString().getBytes());
        } catch (Throwable t) {
            DebugLog.logError(t);
        }
        return null;
    }

    private static synchronized void fetchConfig() {
        // From start's 40, a success sets 0 and ends the loop, and each failure costs 1 plus 10.
        // For example, 40 goes to 39 then 29, then 28 to 18, 17 to 7, and 6 to -4, so four failed
        // fetches stop polling.
        if (retryCount > 0) {
            retryCount--;
        }

        DebugLog.logInfo(decrypt(""));

        if (ProcessInfo.isMainProcess(AppContext.getContext())) {
            byte[] content;
            JSONArray specX = null;
            try {
                content = requestConfig();
                if (content != null) {
                    specX = new JSONObject(new String(content)).optJSONArray(decrypt(""));
                }
            } catch (Throwable t) {
                DebugLog.logError(decrypt(""), t);
            }
            DebugLog.logInfo(decrypt("") + specX);
            if (specX == null) {
                // A failed fetch uses up extra retries
                retryCount = retryCount - 10;
                return;
            }

            ProcessUtils.applyConfig(specX, true);

        } else {
            // Non-main processes fetch nothing and count as done once the throttle records are
            // loaded.
            UploadThrottle.loadRecords();
            if (!UploadThrottle.isLoaded()) {
                return;
            }
        }

        retryCount = 0;

    }

    public static void checkConfig() {
        if (!UploadThrottle.isLoading()) {
            UploadThrottle.loadRecords();
        }

        // An on-demand fetch happens only with network and when the throttle reports being over
        // its limit.
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext()) && UploadThrottle.isOverLimit(false)) {
            fetchConfig();
        }

    }
}
