// Stand-in for Ogury ads request completion handler (not served): nothing to do when a request is done.
package com.ogury.ed.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ActionCompletionHandler implements Function0 {
    static final ActionCompletionHandler INSTANCE = new ActionCompletionHandler();

    private ActionCompletionHandler() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
