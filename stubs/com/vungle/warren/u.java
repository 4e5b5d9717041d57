// Stand-in for Vungle banner callback proxy (not served): passes each callback on through an executor.
package com.vungle.warren;

import com.vungle.warren.error.a_2;

import java.util.concurrent.Executor;

class u implements t {
    private final Executor executor;
    private final t delegate;

    u(Executor executor, t delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onError(final String placementId, final a_2 exception) {
        if (delegate == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onError(placementId, exception);
            }
        });
    }
}
