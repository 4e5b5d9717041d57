// Stand-in for Vungle internal exception name (not served): the same exception as VungleException.
package com.vungle.warren.error;

public class a_2 extends VungleException {
    public a_2(int code) {
        super(code);
    }
}
