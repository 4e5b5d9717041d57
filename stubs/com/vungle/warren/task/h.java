// Stand-in for Vungle internal job queue (not served): schedule a job request, cancel jobs by tag.
package com.vungle.warren.task;

public interface h {
    void a(JobRequest jobRequest);

    void b(String tag);
}
