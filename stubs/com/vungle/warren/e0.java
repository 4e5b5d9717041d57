// Stand-in for Vungle internal banner refresh setting (not served): whether banner refresh is turned off.
package com.vungle.warren;

public class e0 {
    private final boolean refreshDisabled;

    public e0(boolean refreshDisabled) {
        this.refreshDisabled = refreshDisabled;
    }

    public boolean b() {
        return refreshDisabled;
    }
}
