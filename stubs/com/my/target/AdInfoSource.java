// Stand-in for myTarget internal AdInfoSource (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdInfoSource {
    public static com.my.target.AdInfoSource getInstance() {
        return new AdInfoSource();
    }
    public static com.my.target.DeviceInfoProvider.DeviceSnapshot getSnapshot() {
        return null;
    }
}
