// Stand-in for ironSource network SDK states (not served): session pattern states and ad states.
package com.ironsource.sdk.response;

public class d {
    public static final class a_2 {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
    }

    public enum e {
        a,
        b,
        c,
        e
    }
}
