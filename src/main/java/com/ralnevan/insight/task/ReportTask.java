/*
 * Copies a user id from the settings into the user-id store once it becomes available, polling
 * through TimedTask until it does.
 */
package com.ralnevan.insight.task;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.util.DebugLog;

import static com.beldetec.vpn.StringDecryptor.decrypt;

public class ReportTask extends TimedTask {

    ReportTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        String feedbackDescription;
        // Once an id is stored, each later run returns at once without rescheduling.
        if (AppContext.getUserIdStore().hasUserId()) {
            return;
        }
        String userId = AppContext.getSettings().getUserId();
        // A non-empty id equal to the decrypted constant is treated as unavailable, the same as an
        // empty one.
        if (!TextUtils.isEmpty(userId) && !decrypt("").equals(userId)) {
            AppContext.getUserIdStore().setUserId(userId);
            feedbackDescription = decrypt("") + userId;
        } else {
            // Not available yet: try again after the interval
            reschedule(getInterval());
            feedbackDescription = decrypt("");
        }
        DebugLog.logInfo(feedbackDescription);

    }
}
