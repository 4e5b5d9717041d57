// Stand-in for myTarget internal d (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.content.Context;

public class d<T> {
    public t2 a(t2 a0, a_2 a1, Context a2) {
        return null;
    }
    public com.my.target.common.models.ImageData a(com.my.target.t2 a0, int a1, int a2) {
        return null;
    }
}
