// Stand-in for myTarget internal DeviceInfoProvider (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class DeviceInfoProvider {
    public static class DeviceSnapshot {
        public Object deviceId;
        public Object platform;
        public Object osVersion;
        public Object packageName;
        public Object appVersion;
        public Object sdkVersion;
    }
}
