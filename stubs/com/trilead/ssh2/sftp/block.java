// Stand-in for a member of the app maker's own build of trilead-ssh2 (the served jar has no such member):
// the maker's hidden integrity check. It holds no key, so the check can't pass: it always refuses.
package com.trilead.ssh2.sftp;

import android.content.Context;

public class block {
  public static void check(Context context) {
    verify();
  }

  public static void verify() {
    throw new SecurityException("integrity check refused");
  }
}
