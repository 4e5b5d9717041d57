/*
 * Queues a non-periodic job at priority 2 whose run calls crashReporter.flushLogs once and always
 * returns 0.
 */
package com.vungle.warren.task;

import android.os.Bundle;

import com.vungle.warren.crashreport.CrashReporter;
import com.vungle.warren.task.h;

public class FlushJob implements Job {

    /**
     * This tag identifies the request built in createJob.
     */
    static final String TAG = "j";

    private CrashReporter crashReporter;

    public FlushJob(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }

    public static JobRequest createJob() {

        JobRequest jobRequest = new JobRequest(TAG)
                .setPriority(2);

 	return jobRequest;
    }

    @Override
    public int runJob(Bundle data, h queue) {
        crashReporter.flushLogs();

        return 0;
    }
}
