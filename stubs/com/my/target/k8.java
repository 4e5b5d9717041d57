// Stand-in for myTarget internal k8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class k8 {
    public static void a(com.my.target.common.models.ImageData a0, android.widget.ImageView a1) {
    }
    public static com.my.target.k8 a(java.util.ArrayList<com.my.target.common.models.ImageData> a0) {
        return new k8();
    }
    public static Object c(android.content.Context a0) {
        return null;
    }
    public static void a(com.my.target.common.models.ImageData a0, android.widget.ImageView a1, com.my.target.k8.a_2 a2) {
    }
    public static interface a_2 {
        void a(boolean a0);
    }
}
