// Stand-in for myTarget internal q1 (not served): an ad config (AdConfig2 is the same config under its named
// members); keeps what is set on it. Values below 0 mean "not set", as its callers read them.
package com.my.target;

import java.util.ArrayList;

/**
 * Getters and setters pair up by field under short names: n, c and both a overloads for lists and
 * stats work on the stats list, i and b on the companions. Each Boolean flag stays null until its
 * setter runs.
 */
public class q1 {
    public String a;
    public String b;
    private final c3 statHolder = new c3();
    private ArrayList<b3> stats = new ArrayList<>();
    private ArrayList<a2> companions = new ArrayList<>();
    private o2 settings;
    private q1 appender;
    private String ctaText;
    private float point = -1f;
    private float pointP = -1f;
    private float value = -1f;
    private int level;
    private int slotId;
    private int advertisingId;
    private boolean suspicious;
    private boolean ageRestricted;
    private Boolean flagA;
    private Boolean flagB;
    private Boolean flagC;
    private Boolean flagD;
    private Boolean flagE;
    private Boolean flagF;
    private Boolean flagG;
    private Boolean flagH;
    // a config of the url given; made as an AdConfig2, so that the named parsers take it too
    public static com.my.target.q1 b(String a0) {
        AdConfig2 config = new AdConfig2();
        config.url = a0;
        return config;
    }
    public float s() {
        return point;
    }
    public void b(float a0) {
        this.point = a0;
    }
    public float t() {
        return pointP;
    }
    public void c(float a0) {
        this.pointP = a0;
    }
    public float b() {
        return value;
    }
    public void a(float a0) {
        this.value = a0;
    }
    public int m() {
        return slotId;
    }
    public void b(int a0) {
        this.slotId = a0;
    }
    public int v() {
        return level;
    }
    public void d(int a0) {
        this.level = a0;
    }
    public int l() {
        return advertisingId;
    }
    public void a(int a0) {
        this.advertisingId = a0;
    }
    public boolean y() {
        return suspicious;
    }
    public void b(boolean a0) {
        this.suspicious = a0;
    }
    public boolean z() {
        return ageRestricted;
    }
    public void c(boolean a0) {
        this.ageRestricted = a0;
    }
    public String j() {
        return ctaText;
    }
    public void c(String a0) {
        this.ctaText = a0;
    }
    public com.my.target.o2 p() {
        return settings;
    }
    public void a(com.my.target.o2 a0) {
        this.settings = a0;
    }
    public java.util.ArrayList<com.my.target.b3> n() {
        return stats;
    }
    /**
     * The list given is kept as it is, not copied, so later adds through a go into the caller's
     * list.
     */
    public void c(java.util.ArrayList<com.my.target.b3> a0) {
        this.stats = a0;
    }
    public void a(java.util.ArrayList<com.my.target.b3> a0) {
        if (a0 != null) stats.addAll(a0);
    }
    public void a(com.my.target.b3 a0) {
        stats.add(a0);
    }
    public java.util.ArrayList<com.my.target.a2> i() {
        return companions;
    }
    public void b(java.util.ArrayList<com.my.target.a2> a0) {
        this.companions = a0;
    }
    public com.my.target.c3 h() {
        return statHolder;
    }
    // the config that follows this one (a wrapper's inner config)
    public void a(com.my.target.q1 a0) {
        this.appender = a0;
    }
    public Boolean a() {
        return flagA;
    }
    public void a(Boolean a0) {
        this.flagA = a0;
    }
    public Boolean c() {
        return flagB;
    }
    public void b(Boolean a0) {
        this.flagB = a0;
    }
    public Boolean e() {
        return flagC;
    }
    public void d(Boolean a0) {
        this.flagC = a0;
    }
    public Boolean f() {
        return flagD;
    }
    public void e(Boolean a0) {
        this.flagD = a0;
    }
    public Boolean g() {
        return flagE;
    }
    public void f(Boolean a0) {
        this.flagE = a0;
    }
    public Boolean k() {
        return flagF;
    }
    public void g(Boolean a0) {
        this.flagF = a0;
    }
    public Boolean r() {
        return flagG;
    }
    public void h(Boolean a0) {
        this.flagG = a0;
    }
    public Boolean d() {
        return flagH;
    }
    public void c(Boolean a0) {
        this.flagH = a0;
    }
}
