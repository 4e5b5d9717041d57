// Stand-in for the MRAID library's ad view controller (not served): its context, a flag set once it is destroyed, and
// a way to run a script in the ad.
package com.ralrero.iab.mraid;

import android.content.Context;

public abstract class j {
    public boolean h;

    public abstract Context getContext();

    public abstract void c(String script);
}
