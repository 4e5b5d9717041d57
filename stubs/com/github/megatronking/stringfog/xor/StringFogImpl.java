// Stand-in for StringFog's xor decoder (not served): decodes nothing, hands its input back as it is.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {
  public String decrypt(String data, String key) {
    return data;
  }
}
