// Stand-in for myTarget internal p2 (not served): an OM verification script: its url, vendor and parameters.
package com.my.target;

public class p2 {
    private String url;
    private String vendor;
    private String parameters;
    public static com.my.target.p2 a(String a0, String a1, String a2) {
        p2 script = new p2();
        script.url = a0;
        script.vendor = a1;
        script.parameters = a2;
        return script;
    }
    public static com.my.target.p2 a(String a0) {
        return a(a0, null, null);
    }
}
