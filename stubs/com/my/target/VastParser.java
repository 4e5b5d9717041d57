// Stand-in for myTarget internal VastParser (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class VastParser<T> {
    public static <T> VastParser<T> create(com.my.target.AdSlot2 a0, com.my.target.AdConfig2 a1) {
        return new VastParser<>();
    }
    public void parseDocument(String a0) {
    }
    public java.util.List<com.my.target.AdSection<T>> getBanners() {
        return new java.util.ArrayList<>();
    }
}
