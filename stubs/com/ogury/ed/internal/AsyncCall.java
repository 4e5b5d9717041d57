// Stand-in for Ogury ads async call (not served): runs a task on a worker thread, then calls the error or the completion callback.
package com.ogury.ed.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AsyncCall {
    public static final Companion Companion = new Companion();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean done;
    private Throwable error;
    private Function1 onError;
    private Function0 onComplete;

    private AsyncCall() {
    }

    public static final class Companion {
        private Companion() {
        }

        public AsyncCall create(final Function0 task) {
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
        Function1 errorCallback;
        Function0 completeCallback;
        synchronized (this) {
            done = true;
            error = thrown;
            errorCallback = onError;
            completeCallback = onComplete;
        }
        deliver(thrown, errorCallback, completeCallback);
    }

    private static void deliver(Throwable thrown, Function1 errorCallback, Function0 completeCallback) {
        if (thrown != null) {
            if (errorCallback != null) {
                errorCallback.invoke(thrown);
            }
        } else if (completeCallback != null) {
            completeCallback.invoke();
        }
    }

    public AsyncCall onError(Function1 callback) {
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

    public AsyncCall onComplete(Function0 callback) {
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
