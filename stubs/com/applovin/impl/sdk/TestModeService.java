// Stand-in for the AppLovin SDK test-mode state (not served): test mode is off and has no network names.
package com.applovin.impl.sdk;

public class TestModeService {
    private boolean enabled;

    public boolean a() {
        return enabled;
    }

    public String c() {
        return null;
    }

    public void d() {
        enabled = false;
    }
}
