// Stand-in for Vungle internal database exception (not served): a read or write of the store failed.
package com.vungle.warren.k0.d;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
