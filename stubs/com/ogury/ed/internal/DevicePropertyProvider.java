// Stand-in for Ogury ads device properties (not served): the device model and OS version.
package com.ogury.ed.internal;

import android.os.Build;

public final class DevicePropertyProvider {
    public static final DevicePropertyProvider INSTANCE = new DevicePropertyProvider();

    private DevicePropertyProvider() {
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
