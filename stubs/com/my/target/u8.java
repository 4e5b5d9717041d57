// Stand-in for myTarget internal u8 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class u8 {
    public static com.my.target.u8 a(android.content.Context a0) {
        return new u8();
    }
    public void c(Object a0) {
    }
    public void d(Object a0) {
    }
    public String c() {
        return null;
    }
    public String b() {
        return null;
    }
    public static Object e(String a0) {
        return null;
    }
    public String d() {
        return null;
    }
    public Object c(String a0) {
        return null;
    }
    public Object d(String a0) {
        return null;
    }
}
