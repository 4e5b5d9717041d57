// Stand-in for Vungle internal thread-priority helper (not served): the thread priority a job runs at.
package com.vungle.warren.l0.o;

import com.vungle.warren.task.JobRequest;

public interface b_2 {
    int a(JobRequest jobRequest);
}
