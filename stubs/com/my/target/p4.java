// Stand-in for myTarget internal p4 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class p4 {
    public static interface a_2 {
        void a(com.my.target.d2 a0, android.view.View a1);
        void a();
        void a(com.my.target.d2 a0, String a1, android.content.Context a2);
    }
}
