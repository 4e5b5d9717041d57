// Stand-in for the ad SDK's animation item of a dynamic layout (not served): kind, timing (duration, delay, repeat) and values as parsed from the template.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class a_2 {
    private String kind;
    private String interpolator;
    private String direction;
    private String tagA;
    private String tagB;
    private double duration;
    private double valueJ;
    private double valueK;
    private double delay;
    private double interval;
    private int intB;
    private int intC;
    private int repeat = 1;
    private int intD;
    private int intE;
    private int intF;
    private int intQ;
    private int intR;
    private long time;

    public void c(String v) { kind = v; }
    public void d(String v) { interpolator = v; }
    public void e(String v) { direction = v; }
    public void a(String v) { tagA = v; }
    public void b(String v) { tagB = v; }
    public void a(double v) { duration = v; }
    public void b(double v) { valueJ = v; }
    public void c(double v) { valueK = v; }
    public void d(double v) { delay = v; }
    public void e(double v) { interval = v; }
    public void a(int v) { intB = v; }
    public void b(int v) { intC = v; }
    public void c(int v) { repeat = v; }
    public void d(int v) { intD = v; }
    public void e(int v) { intE = v; }
    public void f(int v) { intF = v; }
    public void g(int v) { intQ = v; }
    public void h(int v) { intR = v; }
    public void a(long v) { time = v; }

    public String a() { return tagA; }
    public int b() { return intB; }
    public int c() { return intC; }
    public int d() { return intD; }
    public int e() { return intE; }
    public int f() { return intF; }
    public String g() { return tagB; }
    public String h() { return kind; }
    public double i() { return duration; }
    public double j() { return valueJ; }
    public double k() { return valueK; }
    public String l() { return interpolator; }
    public double m() { return delay; }
    public int n() { return repeat; }
    public String o() { return direction; }
    public double p() { return interval; }
    public int q() { return intQ; }
    public int r() { return intR; }
}
