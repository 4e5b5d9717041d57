// Stand-in for myTarget internal v8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class v8 {
    public static com.my.target.v8 a(int a0) {
        return new v8();
    }
    public void a(Runnable a0) {
    }
    public void b(Runnable a0) {
    }
}
