// Stand-in for myTarget internal l3 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class l3 {
    public static class a_2 {
        public com.my.target.l3 a() {
            return null;
        }
    }
}
