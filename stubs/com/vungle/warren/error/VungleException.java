// Stand-in for Vungle's exception (not served): an error code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    private final int code;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.code = code;
    }

    public int a() {
        return code;
    }
}
