// Stand-in for a value of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// the expected app label; it holds no value.
package com.trilead.ssh2.crypto;

public class PEMDecoder {
  public final String v͚̬̗̤̻ = "";
}
