/*
 * Forwards process lifecycle events to AppOpenManager, calling its onStart on ON_START only.
 * Catch-all dispatches are ignored, and when a call logger is supplied, the call happens only if
 * the logger approves it.
 */
package com.beldetec.vpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager owner;

  AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall(StringDecryptor.decrypt(""), 1)) {
        this.owner.onStart();
      }
    }
  }
}
