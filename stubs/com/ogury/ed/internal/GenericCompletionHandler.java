// Stand-in for Ogury ads request completion handler (not served): nothing to do when a request is done.
package com.ogury.ed.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class GenericCompletionHandler implements Function0 {
    static final GenericCompletionHandler INSTANCE = new GenericCompletionHandler();

    private GenericCompletionHandler() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
