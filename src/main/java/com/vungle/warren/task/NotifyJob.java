/*
 * Queues a periodic, priority-4 job whose extras carry one string. runJob returns 1 without
 * calling back when that string is absent. Otherwise it calls onNotified once and returns 0. The
 * string's content is never read, only whether it is present.
 */
package com.vungle.warren.task;

import android.os.Bundle;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.task.h;

public class NotifyJob implements Job {

    public static final String TAG = "com.vungle.warren.l0.i";
	
    /**
     * The callback is not null-checked, so runJob dereferences it whenever the string is present.
     */
    private NotifyListener callback;

    public interface NotifyListener {
	 void onNotified();
    }

    public NotifyJob(NotifyListener notify) {
        this.callback = notify;
    }

    public static JobRequest createJob(String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), value);
        JobRequest jobRequest = new JobRequest(TAG)
                .setExtras(bundle)
                .setPeriodic(true)
                .setPriority(4);

        return jobRequest;
    }

    @Override
    public int runJob(Bundle data, h queue) {
	    String value = data.getString(StringDecryptor.decrypt(""), null);

        if (value == null) {
            return 1;
        }

        callback.onNotified();
        return 0;
    }
}
