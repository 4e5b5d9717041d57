// Stand-in for Ogury ads request completion handler (not served): nothing to do when a request is done.
package com.ogury.ed.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RequestCompletionHandler implements Function0 {
    static final RequestCompletionHandler INSTANCE = new RequestCompletionHandler();

    private RequestCompletionHandler() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
