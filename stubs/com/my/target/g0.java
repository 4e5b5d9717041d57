// Stand-in for myTarget internal g0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.content.Context;

public class g0 {
    public static interface b_2 {
        void a(Context a0);
    }
}
