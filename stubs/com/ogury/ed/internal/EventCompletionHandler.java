// Stand-in for Ogury ads request completion handler (not served): nothing to do when a request is done.
package com.ogury.ed.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class EventCompletionHandler implements Function0 {
    static final EventCompletionHandler INSTANCE = new EventCompletionHandler();

    private EventCompletionHandler() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
