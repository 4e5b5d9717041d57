/*
 * Receives the language lookup result, passes it to the controller through setLanguage, then
 * counts down the shared startup latch so the wait can advance.
 */
package com.ogury.cm.internal;

import java.util.concurrent.CountDownLatch;

public final class LatchStringCallback
  implements StringCallback
{
  final ConsentController controller;
  final CountDownLatch latch;
  
  LatchStringCallback(ConsentController consentController, CountDownLatch latch)
  {
    this.controller = consentController;
    this.latch = latch;
  }
  
  @Override
  public final void onResult(String language)
  {
    controller.setLanguage(language);
    latch.countDown();
  }
}
