// Stand-in for myTarget internal a3 (not served): a stat sent at a point of the media, set in seconds or as a
// percentage of its duration (below 0: not set); keeps what is set on it.
package com.my.target;

public class a3 extends com.my.target.b3 {
    private float time = -1f;
    private float percent = -1f;
    public static com.my.target.a3 a(String a0) {
        a3 stat = new a3();
        stat.url = a0;
        return stat;
    }
    public float e() {
        return time;
    }
    public void b(float a0) {
        this.time = a0;
    }
    public float d() {
        return percent;
    }
    public void a(float a0) {
        this.percent = a0;
    }
    public String b() {
        return url;
    }
}
