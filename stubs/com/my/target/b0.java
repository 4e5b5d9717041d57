// Stand-in for myTarget internal b0 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class b0 {
    public com.my.target.b0.b_2 listener;
    public static com.my.target.b0 a(com.my.target.a_2 a0, com.my.target.l3.a_2 a1) {
        return new b0();
    }
    public com.my.target.b0 a(com.my.target.b0.b_2 a0) {
        this.listener = a0;
        return this;
    }
    public void b(com.my.target.l3 a0, android.content.Context a1) {
        // no ad server: the request ends with no banner
        if (listener != null) listener.a(null, "");
    }
    public static interface b_2 {
        void a(com.my.target.x2 a0, String a1);
    }
}
