// Stand-in for Ogury ads async call (not served): runs a task on a worker thread, then calls the error or the completion callback.
package com.ogury.ed.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncCall {
    public static final Companion Companion = new Companion();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean done;
    private Throwable error;
    private Callback1 onError;
    private Callback0 onComplete;

    private AsyncCall() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AsyncCall create(final Callback0 task) {
            final AsyncCall call = new AsyncCall();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Throwable thrown = null;
                    try {
                        task.invoke();
                    } catch (Throwable t) {
                        thrown = t;
                    }
                    call.finish(thrown);
                }
            });
            return call;
        }
    }

    private void finish(Throwable thrown) {
        Callback1 errorCallback;
        Callback0 completeCallback;
        synchronized (this) {
            done = true;
            error = thrown;
            errorCallback = onError;
            completeCallback = onComplete;
        }
        deliver(thrown, errorCallback, completeCallback);
    }

    private static void deliver(Throwable thrown, Callback1 errorCallback, Callback0 completeCallback) {
        if (thrown != null) {
            if (errorCallback != null) {
                errorCallback.invoke(thrown);
            }
        } else if (completeCallback != null) {
            completeCallback.invoke();
        }
    }

    public AsyncCall onError(Callback1 callback) {
        boolean finished;
        Throwable thrown;
        synchronized (this) {
            onError = callback;
            finished = done;
            thrown = error;
        }
        if (finished && thrown != null) {
            deliver(thrown, callback, null);
        }
        return this;
    }

    public AsyncCall onComplete(Callback0 callback) {
        boolean finished;
        Throwable thrown;
        synchronized (this) {
            onComplete = callback;
            finished = done;
            thrown = error;
        }
        if (finished && thrown == null) {
            deliver(null, null, callback);
        }
        return this;
    }
}
