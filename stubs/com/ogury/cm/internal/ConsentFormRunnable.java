// Stand-in for Ogury consent form task (not served): launches the choice manager for the controller.
package com.ogury.cm.internal;

import android.content.Context;

public final class ConsentFormRunnable implements Runnable {
    private final ConsentController controller;
    private final Context context;

    public ConsentFormRunnable(ConsentController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        ConsentController.launchChoiceManager(controller, context);
    }
}
