// Stand-in for a member of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// a hidden decoding step of the remote config; it decodes nothing and hands its input back.
package com.trilead.ssh2;

public class LocalPortForwarder {
  public static String ú(String data, int n) {
    return data;
  }
}
