package com.vungle.warren.task;

import android.os.Bundle;

import com.vungle.warren.crashreport.c_2;
import com.vungle.warren.task.h;

public class FlushJob implements Job {

    static final String TAG = "j";

    private c_2 crashReporter;

    public FlushJob(c_2 crashReporter) {
        this.crashReporter = crashReporter;
    }

    public static JobRequest createJob() {

        JobRequest jobRequest = new JobRequest(TAG)
                .setPriority(2);

 	return jobRequest;
    }

    @Override
    public int runJob(Bundle data, h queue) {
        crashReporter.l();

        return 0;
    }
}
