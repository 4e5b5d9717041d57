/*
 * Maps a job tag string to a Job, and may throw l.
 */
package com.vungle.warren.task;

import com.vungle.warren.task.l;

public interface JobCreator {

    Job getJob(String tag) throws l;
}
