// Stand-in for myTarget internal m2 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class m2 {
    public int a() {
        return 0;
    }
    public boolean b() {
        return false;
    }
}
