// Stand-in for the app maker's own org.spongycastle.util.Strings (the served spongycastle's class has
// neither member): the maker's tamper reaction, whose effect is hidden; here it only logs.
package org.spongycastle.util;

import android.util.Log;

public final class Strings {
  public void Strings() {
  }

  public static void cpst() {
    Log.w("Strings", "tamper reaction");
  }
}
