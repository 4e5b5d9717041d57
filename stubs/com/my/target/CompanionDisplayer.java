// Stand-in for myTarget internal CompanionDisplayer (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class CompanionDisplayer {
    public static com.my.target.CompanionDisplayer create() {
        return new CompanionDisplayer();
    }
    public void show(com.my.target.CompanionBanner a0, android.content.Context a1) {
    }
}
