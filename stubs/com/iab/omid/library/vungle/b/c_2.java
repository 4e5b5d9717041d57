// Stand-in for OMID (vungle copy) tracked-view info (not served): three values its JSON helper writes.
package com.iab.omid.library.vungle.b;

public class c_2 {
    private final String first;
    private final String second;
    private final String third;

    public c_2(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String b() {
        return first;
    }

    public String c() {
        return second;
    }

    public String d() {
        return third;
    }
}
