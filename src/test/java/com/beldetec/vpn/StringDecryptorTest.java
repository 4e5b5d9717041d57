/*
 * Checks under Robolectric that the string decryptor hands an empty input back unchanged and that
 * the app_name resource resolves to VPN through the test application's context.
 */
package com.beldetec.vpn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringDecryptorTest {
  @Test
  public void hiddenStringsComeBackAsGivenAndResourcesResolve() {
    assertEquals("", StringDecryptor.decrypt(""));
    assertEquals("VPN", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
