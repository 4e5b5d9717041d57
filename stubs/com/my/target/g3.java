// Stand-in for myTarget internal g3 (not served): hands out the HTTP request e3 of the first commit as the sender of
// stats and events.
package com.my.target;

public class g3 {
    public static com.my.target.h3 d() {
        return e3.d();
    }
}
