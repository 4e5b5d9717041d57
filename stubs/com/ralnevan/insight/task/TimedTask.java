// Stand-in for the crash SDK's timed task (not served): a Runnable posted on a Handler after a delay and again when it asks.
package com.ralnevan.insight.task;

import android.os.Handler;

public abstract class TimedTask implements Runnable {
    private final Handler handler;
    private final long delay;
    private final long interval;

    protected TimedTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    public void start() {
        handler.postDelayed(this, delay);
    }

    protected void reschedule(long after) {
        handler.postDelayed(this, after);
    }

    protected long getInterval() {
        return interval;
    }
}
