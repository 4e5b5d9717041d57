// Stand-in for Ogury consent main-thread action (not served): a no-argument function.
package com.ogury.cm.internal;

public interface MainThreadAction {
    Object invoke();
}
