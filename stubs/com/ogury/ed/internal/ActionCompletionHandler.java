// Stand-in for Ogury ads request completion handler (not served): nothing to do when a request is done.
package com.ogury.ed.internal;

import kotlin.Unit;

final class ActionCompletionHandler implements Callback0 {
    static final ActionCompletionHandler INSTANCE = new ActionCompletionHandler();

    private ActionCompletionHandler() {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
