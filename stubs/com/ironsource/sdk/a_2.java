// Stand-in for ironSource network SDK ad view settings (not served): width, height and label of an ad view.
package com.ironsource.sdk;

public class a_2 {
    public final int a;
    public final int b;
    public final String c;

    public a_2() {
        this(-1, -1, "");
    }

    public a_2(int width, int height, String label) {
        this.a = width;
        this.b = height;
        this.c = label;
    }
}
