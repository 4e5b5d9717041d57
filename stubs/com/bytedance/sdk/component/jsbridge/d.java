// Stand-in for the ad SDK's short-named JS bridge task (not served): the first commit's RequestTask under the names its handlers use (a(params, info) runs, d() cancels, a(reply) resolves).
package com.bytedance.sdk.component.jsbridge;

public abstract class d<P, R> extends RequestTask<P, R> {
    public interface b_2 extends RequestTask.Factory {
        d a();

        @Override
        default RequestTask create() {
            return a();
        }
    }

    protected abstract void a(P params, f request) throws Exception;

    protected abstract void d();

    @Override
    protected void run(P params, f request) throws Exception {
        a(params, request);
    }

    @Override
    protected void onCancel() {
        d();
    }

    protected final void c() {
        resolveEmpty();
    }

    protected final void a(R reply) {
        resolve(reply);
    }
}
