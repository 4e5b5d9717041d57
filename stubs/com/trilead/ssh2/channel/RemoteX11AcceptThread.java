// Stand-in for a value of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// the hidden key of the remote config; it holds no key.
package com.trilead.ssh2.channel;

public class RemoteX11AcceptThread {
  public static final String key = "";
}
