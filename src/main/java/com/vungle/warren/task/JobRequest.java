/*
 * Describes one job to run: its tag, priority, periodic flag, start delay, extras Bundle, network
 * type and backoff settings. Setters return this so they can be chained. nextBackoffMs keeps state
 * in currentBackoff, so each call advances the backoff. copy is a shallow Object.clone: the copy
 * shares the same extras Bundle and carries the current backoff along.
 */
package com.vungle.warren.task;

import android.os.Bundle;
import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public class JobRequest implements Cloneable {
    private static final String TAG = StringDecryptor.decrypt("");
    private final String jobTag;
    private boolean periodic;
    private int priority;
    private long startDelay;
    private long intervalMs;
    private long currentBackoff;
    private Bundle extras;
    private int networkType;
    private int backoffPolicy;

    /**
     * By default periodic is false, delays and interval are 0, priority is 2, network type is 0,
     * backoff policy is 1, and the extras Bundle is empty.
     */
    public JobRequest(String jobTag) {
        extras = new Bundle();
        this.backoffPolicy = 1;
        this.priority = 2;
        this.networkType = 0;
        this.jobTag = jobTag;
    }

    public JobRequest copy() {
        try {
            // The clone shares the extras Bundle, so changes made through one request's getExtras
            // show up in the other.
            JobRequest copy = (JobRequest) super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            Log.e(JobRequest.TAG,Log.getStackTraceString(e));
            return null;
        }
    }

    public long getStartDelay() {
        return startDelay;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getTag() {
        return jobTag;
    }

    public int getPriority() {
        return priority;
    }

    public int getNetworkType() {
        return networkType;
    }

    public boolean isPeriodic() {
        return periodic;
    }

    /**
     * Returns 0 whenever intervalMs is 0, without touching currentBackoff.
     */
    public long nextBackoffMs() {
        long newNetBackoff = intervalMs;

        if (newNetBackoff == 0l) {
            return 0;
        }

        // The first call returns intervalMs. Each later call doubles it under policy 1, so 2000
        // gives 2000, 4000, then 8000; any other policy keeps returning the first value.
        if (currentBackoff == 0l) {
            currentBackoff = newNetBackoff;
        } else if (backoffPolicy == 1){
            currentBackoff = currentBackoff * 2;
        }
        return currentBackoff;
    }

    public JobRequest setStartDelay(long value) {
        this.startDelay = value;
        return this;
    }

    public JobRequest setExtras(Bundle value) {
        // A null argument keeps the existing Bundle, so extras is never null.
        if (value != null) {
            this.extras = value;
        }
        return this;
    }

    public JobRequest setPriority(int value) {
        this.priority = value;
        return this;
    }

    public JobRequest setNetworkType(int value) {
        this.networkType = value;
        return this;
    }

    /**
     * The second argument is the backoff policy; currentBackoff is not reset, so a new interval
     * applies only before the first nextBackoffMs call.
     */
    public JobRequest setInterval(long interval, int value) {

        this.intervalMs = interval;
        this.backoffPolicy = value;
        return this;
    }

    public JobRequest setPeriodic(boolean periodic) {
        this.periodic = periodic;
        return this;
    }
}
