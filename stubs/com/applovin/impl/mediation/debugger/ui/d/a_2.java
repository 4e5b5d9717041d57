// Stand-in for AppLovin MAX internal debugger list position a_2 (not served): a section index and a row index.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
    private final int section;
    private final int row;

    public a_2(int section, int row) {
        this.section = section;
        this.row = row;
    }

    public int a() {
        return section;
    }

    public int b() {
        return row;
    }
}
