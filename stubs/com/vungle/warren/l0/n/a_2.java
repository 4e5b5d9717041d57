// Stand-in for Vungle internal job runnable (not served): creates the job for the request's tag, runs it, and reschedules it with backoff when it asks to.
package com.vungle.warren.l0.n;

import android.os.Process;
import android.util.Log;

import com.vungle.warren.l0.o.b_2;
import com.vungle.warren.task.Job;
import com.vungle.warren.task.JobCreator;
import com.vungle.warren.task.JobRequest;
import com.vungle.warren.task.h;

public class a_2 implements Runnable {
    private static final String TAG = a_2.class.getSimpleName();
    private final JobRequest jobRequest;
    private final JobCreator creator;
    private final h queue;
    private final b_2 priorityHelper;

    public a_2(JobRequest jobRequest, JobCreator creator, h queue, b_2 priorityHelper) {
        this.jobRequest = jobRequest;
        this.creator = creator;
        this.queue = queue;
        this.priorityHelper = priorityHelper;
    }

    @Override
    public void run() {
        if (priorityHelper != null) {
            Process.setThreadPriority(priorityHelper.a(jobRequest));
        }
        try {
            Job job = creator.getJob(jobRequest.getTag());
            int result = job.runJob(jobRequest.getExtras(), queue);
            if (result == 2) {
                long backoff = jobRequest.nextBackoffMs();
                if (backoff > 0) {
                    jobRequest.setStartDelay(backoff);
                    queue.a(jobRequest);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot run job " + jobRequest.getTag(), e);
        }
    }
}
