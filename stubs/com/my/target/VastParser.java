// Stand-in for myTarget internal VastParser (not served): the VAST parser i4 of the first commit under its named
// members; hands the work on to it.
package com.my.target;

public class VastParser<T extends com.my.target.u1> {
    private final com.my.target.i4<T> parser;
    private VastParser(com.my.target.i4<T> parser) {
        this.parser = parser;
    }
    public static <T extends com.my.target.u1> VastParser<T> create(com.my.target.AdSlot2 a0, com.my.target.AdConfig2 a1) {
        return new VastParser<>(com.my.target.i4.a(a0, a1));
    }
    public void parseDocument(String a0) {
        parser.c(a0);
    }
    public java.util.List<? extends com.my.target.AdSection<T>> getBanners() {
        return parser.c();
    }
}
