// Stand-in for OMID (oguryco copy) tracked-view info (not served): three values its JSON helper writes.
package com.iab.omid.library.oguryco.b;

public class SessionInfo {
    private final String first;
    private final String second;
    private final String third;

    public SessionInfo(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirstAttribute() {
        return first;
    }

    public String getSecondAttribute() {
        return second;
    }

    public String getThirdAttribute() {
        return third;
    }
}
