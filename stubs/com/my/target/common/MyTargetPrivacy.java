// Stand-in for myTarget internal MyTargetPrivacy (not served): members its callers use; answers as no ad is served.
package com.my.target.common;

public class MyTargetPrivacy {
    public static com.my.target.common.MyTargetPrivacy currentPrivacy() {
        return new MyTargetPrivacy();
    }
}
