// Stand-in for Vungle internal SDK state (not served): the SDK is not initialized and no ad is valid here.
package com.vungle.warren;

import java.util.Collection;
import java.util.Collections;

public class f0 {
    public boolean isInitialized() {
        return false;
    }

    public Collection<String> a() {
        return Collections.emptyList();
    }
}
