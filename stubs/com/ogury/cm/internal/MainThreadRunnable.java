// Stand-in for Ogury consent main-thread runnable (not served): runs the action when posted.
package com.ogury.cm.internal;

public final class MainThreadRunnable implements Runnable {
    private final MainThreadAction action;

    public MainThreadRunnable(MainThreadAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
