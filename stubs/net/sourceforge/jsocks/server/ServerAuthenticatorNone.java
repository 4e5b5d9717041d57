// Stand-in for a value of the app maker's own build of jsocks (not served): the hidden key of the
// seed config; it holds no key.
package net.sourceforge.jsocks.server;

public class ServerAuthenticatorNone {
  public static final String js = "";
}
