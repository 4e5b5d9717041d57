/*
 * Turns encoded string constants into text through StringFog's XOR implementation, using one fixed
 * key for every call.
 */
package com.beldetec.vpn;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecryptor {
  private static final StringFogImpl decryptor = new StringFogImpl();

  public static String decrypt(final String data) {
    return decryptor.decrypt(data, "@exampleUser");
  }
}
