// Stand-in for myTarget internal y3 (not served): reads a JSON number, with a default when it is missing.
package com.my.target;

public class y3 {
    public static int a(org.json.JSONObject a0, String a1, int a2) {
        return a0.optInt(a1, a2);
    }
}
