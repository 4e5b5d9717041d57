// Stand-in for myTarget internal h3 (not served): the base of an HTTP request (e3): its result code, text, success
// and error; b sends in the background and drops the answer.
package com.my.target;

import android.content.Context;

public class h3<T> {
    public int c;
    public String d;
    public Object a;
    public String e;
    public void b(String a0, String a1, android.content.Context a2) {
        f0.b(() -> a(a0, a1, a2));
    }
    public String a(String a0, String a1, Context a2) {
        return null;
    }
}
