// Stand-in for a value of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// one half of a hidden key; it holds no key.
package com.trilead.ssh2;

public class SCPClient {
  public static final String q = "";
  public static final String w = "";
}
