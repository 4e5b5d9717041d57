// Stand-in for myTarget internal x1 (not served): a stat of a placement with its required value, top percentage,
// version flag and size range (from e4).
package com.my.target;

public class x1 extends com.my.target.b3 {
    private int required;
    private int topPercent;
    private boolean versionsConst;
    private int minSize;
    private int maxSize;
    public static com.my.target.x1 b(String a0, int a1, int a2, boolean a3) {
        x1 stat = new x1();
        stat.url = a0;
        stat.required = a1;
        stat.topPercent = a2;
        stat.versionsConst = a3;
        return stat;
    }
    public void b(int a0) {
        this.minSize = a0;
    }
    public void a(int a0) {
        this.maxSize = a0;
    }
}
