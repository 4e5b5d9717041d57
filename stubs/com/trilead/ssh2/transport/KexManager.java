// Stand-in for a value of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// the expected package name; it holds no value.
package com.trilead.ssh2.transport;

public class KexManager {
  public static final String ₜ = "";
}
