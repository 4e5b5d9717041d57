// Stand-in for myTarget internal w1 (not served): a stat of a placement with a weight and a size range (from e4).
package com.my.target;

public class w1 extends com.my.target.b3 {
    private int weight;
    private int minSize;
    private int maxSize;
    public static com.my.target.w1 a(String a0) {
        w1 stat = new w1();
        stat.url = a0;
        return stat;
    }
    public void b(int a0) {
        this.weight = a0;
    }
    public void c(int a0) {
        this.minSize = a0;
    }
    public void a(int a0) {
        this.maxSize = a0;
    }
}
