// Stand-in for Appodeal internal ad request (not served): keeps the primary and secondary ad-unit results it went through.
package com.appodeal.ads;

import java.util.ArrayList;
import java.util.List;

public class k0 {
    private final List<u> primary = new ArrayList<>();
    private final List<u> secondary = new ArrayList<>();

    public List<u> N0() {
        return primary;
    }

    public List<u> O0() {
        return secondary;
    }
}
