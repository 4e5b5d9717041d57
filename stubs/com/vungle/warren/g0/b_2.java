// Stand-in for Vungle internal analytics tracker (not served): queues an AnalyticsJob for each request instead of running it.
package com.vungle.warren.g0;

import com.google.gson.JsonObject;
import com.vungle.warren.task.AnalyticsJob;

public class b_2 implements a_2 {
    private static final String[] NONE = new String[0];
    private final com.vungle.warren.task.h jobQueue;

    public b_2(com.vungle.warren.task.h jobQueue) {
        this.jobQueue = jobQueue;
    }

    @Override
    public void c(JsonObject body) {
        jobQueue.a(AnalyticsJob.createJob(0, body.toString(), null, 0));
    }

    @Override
    public String[] b(String[] urls) {
        jobQueue.a(AnalyticsJob.createJob(1, null, urls, 0));
        return NONE;
    }

    @Override
    public String[] a() {
        jobQueue.a(AnalyticsJob.createJob(2, null, null, 0));
        return NONE;
    }

    @Override
    public void d(String[] urls) {
        jobQueue.a(AnalyticsJob.createJob(3, null, urls, 0));
    }
}
