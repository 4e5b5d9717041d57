// Stand-in for Ogury consent flags (not served): named flags; none is set here.
package com.ogury.cm.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConsentFlags {
    private static final Map<String, Boolean> flags = new HashMap<>();

    public static synchronized Boolean get(String name) {
        return flags.get(name);
    }
}
