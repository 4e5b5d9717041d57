// Stand-in for myTarget internal h3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.content.Context;

public class h3<T> {
    public int c;
    public String d;
    public Object a;
    public String e;
    public void b(String a0, String a1, android.content.Context a2) {
    }
    public String a(String a0, String a1, Context a2) {
        return null;
    }
}
