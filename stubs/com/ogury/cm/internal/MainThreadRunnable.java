// Stand-in for Ogury consent main-thread runnable (not served): runs the action when posted.
package com.ogury.cm.internal;

import kotlin.jvm.functions.Function0;

public final class MainThreadRunnable implements Runnable {
    private final Function0 action;

    public MainThreadRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
