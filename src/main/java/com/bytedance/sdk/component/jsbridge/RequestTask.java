/*
 * Async handler that sends exactly one reply through a callback. execute stores the request
 * context and callback, then calls the subclass's run. run, or code it starts, later calls resolve
 * or reject. After the first reply, or after deactivate or release, further calls are passed to
 * rethrowIfEnabled and ignored.
 */
package com.bytedance.sdk.component.jsbridge;

import com.bytedance.sdk.component.jsbridge.f;
import com.beldetec.vpn.StringDecryptor;

public abstract class RequestTask<P, R> extends Request2<P, R> {
    private f request;
    private Callback host;
    /**
     * True until the first reply or a cancel.
     */
    private boolean active = true;

    private boolean isActive() {
        if (!active) {
            Logger2.rethrowIfEnabled(new IllegalStateException(StringDecryptor.decrypt("") + a() +
                    StringDecryptor.decrypt("") + hashCode()));
            return false;
        }
        return true;
    }

    protected abstract void run(P args, f request) throws Exception;

    protected final void resolveEmpty() {
        resolve(null);
    }

    protected void deactivate() {
        active = false;
        request = null;
    }

    /**
     * onCancel runs before deactivate, so the subclass's cleanup sees the task before its request
     * reference is cleared.
     */
    void release() {
        onCancel();
        deactivate();
    }

    protected abstract void onCancel();

    /**
     * The callback runs before deactivate, and a second call is ignored. Example: resolve(a)
     * followed by reject(e) delivers only a.
     */
    protected final void resolve(R reply) {
        if (isActive()) {
            host.onSuccess(reply);
            deactivate();
        }
    }

    protected final void reject(Throwable error) {
        if (isActive()) {
            host.onError(error);
            deactivate();
        }
    }

    interface Callback {
        void onSuccess(Object reply);

        void onError(Throwable error);
    }

    /**
     * The callback is stored before run, because run may call resolve synchronously.
     */
    void execute(P args, f request, Callback callback) throws Exception {
        this.request = request;
        this.host = callback;
        run(args, request);
    }

    public interface Factory {
        RequestTask create();
    }
}
