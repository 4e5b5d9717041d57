// Stand-in for myTarget internal e (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class e {
    public static e a() {
        return new e();
    }
}
