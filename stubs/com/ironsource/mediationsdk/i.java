// Stand-in for ironSource internal auction states (not served): the state of an instance after show.
package com.ironsource.mediationsdk;

public class i {
    public enum a_2 {
        a,
        d,
        e
    }
}
