/*
 * Gathers a snapshot of device, network, app, display, storage and root-status values from Android
 * APIs and later copies it into a RequestBuilder. collect fills the fields once, guarded by the
 * initialized flag. Most sources sit in their own try block, so a failure leaves just that field
 * at its default and hands the Throwable to s0.a. populate should run after collect. Before that
 * it sends the constructor defaults: it skips the empty strings and always sets the -1 or NaN
 * numbers. The MAC address is cached through SharedPrefsStore, and root status is computed once
 * per process by RootDetector's static initializer.
 */
package com.my.tracker.obfuscated;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

public final class DeviceInfoCollector {
    private String androidId;
    private String appId;
    /**
     * The values -1 and NaN mark a number that was never read or whose read threw; populate passes
     * them through unchanged, so the receiver sees them as they are.
     */
    private int densityDpi = -1;
    private String device;
    private long externalFreeSpace = -1;
    private long externalTotalSpace = -1;
    private String macAddress;
    private String manufacturer;
    private String model;
    private String packageName;
    private String timeZone;
    private int uiModeType = -1;
    private String osVersion = "";
    private String defaultLanguage = "";
    private String mobileCountryCode = "";
    private String simOperator = "";
    private String networkOperatorName = "";
    private String mobileNetworkCode = "";
    private String resourceLanguage = "";
    private String versionCode = "";
    private String versionName = "";
    private long internalTotalSpace = -1;
    private long internalFreeSpace = -1;
    private int systemFeatureFlag = -1;
    private int rootStatus = -1;
    private int screenHeight = -1;
    private int screenWidth = -1;
    /**
     * Set only as the last step of collect, so an exception that escapes collect leaves it false
     * and the next call repeats every read.
     */
    private boolean initialized = false;
    private float density = Float.NaN;
    private float xdpi = Float.NaN;
    private float ydpi = Float.NaN;
    
    /**
     * Starts the remaining string fields as empty so populate's isEmpty checks skip them until
     * collect replaces them.
     */
    DeviceInfoCollector() {
        String s = "";
        this.device = s;
        this.androidId = s;
        this.manufacturer = s;
        this.model = s;
        this.packageName = s;
        this.appId = s;
        this.timeZone = s;
        this.macAddress = s;
    }

    /**
     * Records total and free bytes of the app's files directory, then of a removable external
     * directory if one is found. If getFilesDir returns null, nothing is recorded, not even
     * external space.
     */
    private void readStorageSpace(Context ctx) {
        File fp = ctx.getFilesDir();
        if (fp == null) {
            return;
        }
        this.internalTotalSpace = fp.getTotalSpace();
        this.internalFreeSpace = fp.getFreeSpace();
        File fp2 = findExternalStorageDir(ctx);
        if (fp2 == null) {
            return;
        }
        // External storage is only recorded when it is distinct from internal storage
        long free = fp2.getFreeSpace();
        long internalFree = this.internalFreeSpace;
        // Example: internal free 10,000 and external free 10,000 returns here and leaves both
        // external values at -1, even when the totals differ.
        if (internalFree == free) {
            return;
        }
        long total = fp2.getTotalSpace();
        long internalTotal = this.internalTotalSpace;
        if (internalTotal == total) {
            return;
        }
        this.externalTotalSpace = total;
        this.externalFreeSpace = free;
    }

    /**
     * On API 17+ display 0 comes from the service named by the decrypted key, cast to
     * DisplayManager, and getRealSize reports the full size without subtracting system
     * decorations. Earlier releases use the WindowManager's default display and getSize. A null
     * service or display returns early and leaves width and height at -1.
     */
    private void readScreenSize(Context context) {
        Display display;
        int version = Build.VERSION.SDK_INT;
        if (version >= 17) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (displayManager == null) {
                return;
            }
            display = displayManager.getDisplay(0);
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (windowManager == null) {
                return;
            }
            display = windowManager.getDefaultDisplay();
        }
        if (display == null) {
            return;
        }
        Point pointRes = new Point();
        if (version >= 17) {
            display.getRealSize(pointRes);
        } else {
            display.getSize(pointRes);
        }
        this.screenWidth = pointRes.x;
        this.screenHeight = pointRes.y;
    }

    /**
     * Gathers qualifying external files directories onto a stack and returns the one pushed last,
     * or null when none qualifies.
     */
    private static File findExternalStorageDir(Context ctx) {
        File fp;
        Stack<File> availableEsd = new Stack<>();
        // From API 19 each entry of getExternalFilesDirs is tested; on API 19 and 20 every
        // non-null entry qualifies. Below 19 only the single primary external files directory is
        // available.
        if (Build.VERSION.SDK_INT >= 19) {
            File[] esDirs = ctx.getExternalFilesDirs(null);
            if (esDirs != null) {
                for (File esDir : esDirs) {
                    // On API 21+ only removable, non-emulated storage is taken
                    if (esDir != null && (Build.VERSION.SDK_INT < 21 || Environment.isExternalStorageRemovable(esDir)
                            && !Environment.isExternalStorageEmulated(esDir))) {
                        availableEsd.push(esDir);
                    }
                }
            }
        } else {
            File esDir2 = ctx.getExternalFilesDir(null);
            if (esDir2 != null) {
                availableEsd.push(esDir2);
            }
        }
        if (availableEsd.isEmpty()) {
            fp = null;
        } else {
            // With qualifying entries A, B and C in array order, pop returns C; the stack serves
            // only to pick the last one.
            fp = availableEsd.pop();
        }
        return fp;
    }

    /**
     * Returns the cached value from SharedPrefsStore when it is non-empty. Otherwise it scans the
     * network interfaces for a name matching the decrypted one, ignoring case, and formats each
     * hardware byte with a decrypted pattern. A non-empty result is stored back in the cache. An
     * empty result is not cached, so the scan repeats on the next collection. A SocketException
     * from listing interfaces propagates to collect's catch.
     */
    private static String readMacAddress(Context context) throws SocketException {
        SharedPrefsStore config = SharedPrefsStore.getInstance(context);
        String cached = config.getMacAddress();
        if (!TextUtils.isEmpty(cached)) {
            s0.a(StringDecryptor.decrypt("") + cached + StringDecryptor.decrypt(""));
            return cached;
        }

        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (intf.getName().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                byte[] macBytes = intf.getHardwareAddress();
                if (macBytes == null) {
                    s0.a(StringDecryptor.decrypt(""));
                    // A matching interface without a hardware address ends the search at once;
                    // later interfaces are not tried.
                    return "";
                }
                StringBuilder macBuilder = new StringBuilder();
                int length = macBytes.length;
                for (int i = 0; i < length; i++) {
                    byte octet = macBytes[i];
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = Byte.valueOf(octet);
                    macBuilder.append(String.format(StringDecryptor.decrypt(""), formatArgs));
                }
                // Drop the trailing separator
                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                String result = macBuilder.toString();
                // A zero-length address builds an empty string, so the loop moves on to the next
                // interface instead of returning.
                if (!TextUtils.isEmpty(result)) {
                    config.setMacAddress(result);
                    s0.a(StringDecryptor.decrypt("") + result);
                    return result;
                }
            }
        }
        s0.a(StringDecryptor.decrypt(""));
        return "";
    }

    /**
     * Does nothing; collect does not depend on it being called first.
     */
    public void warmUp(Context ctx) {
    }

    public void collect(Context ctx) {
        if (this.initialized) {
            return;
        }
        s0.a(StringDecryptor.decrypt(""));
        // These static Build constants are copied outside any try block, so they are set even when
        // later reads fail.
        this.device = Build.DEVICE;
        this.manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        try {
            ContentResolver cr = ctx.getContentResolver();
            if (cr != null) {
                // A null from Settings.Secure becomes empty so populate skips it. If the resolver
                // itself is null, the constructor's empty value stays.
                this.androidId = Settings.Secure.getString(cr, StringDecryptor.decrypt(""));
                if (this.androidId == null) {
                    this.androidId = "";
                }
            }
        } catch (Throwable t) {
            s0.a(StringDecryptor.decrypt(""), t);
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecryptor.decrypt(""));
            if (telephonyManager != null) {
                this.networkOperatorName = telephonyManager.getNetworkOperatorName();
                String technicalOperatorInfo = telephonyManager.getNetworkOperator();
                // getNetworkOperator gives the country code followed by the network code; for
                // "25001" the country code becomes "250" and the network code "01". Three or fewer
                // characters, or a null or empty value, go whole into the network code and leave
                // the country code empty; populate skips a null or empty result.
                if (!TextUtils.isEmpty(technicalOperatorInfo) && technicalOperatorInfo.length() > 3) {
                    this.mobileNetworkCode = technicalOperatorInfo.substring(3);
                    this.mobileCountryCode = technicalOperatorInfo.substring(0, 3);
                } else {
                    this.mobileNetworkCode = technicalOperatorInfo;
                }
                // 5 is TelephonyManager.SIM_STATE_READY; the SIM operator is read only when the
                // SIM reports ready.
                if (telephonyManager.getSimState() == 5) {
                    this.simOperator = telephonyManager.getSimOperator();
                }
            }
        } catch (Throwable t2) {
            s0.a(StringDecryptor.decrypt(""), t2);
        }
        try {
            this.packageName = ctx.getPackageName();
        } catch (Throwable t3) {
            s0.a(StringDecryptor.decrypt(""), t3);
        }
        try {
            this.resourceLanguage = ctx.getResources().getConfiguration().locale.getLanguage();
        } catch (Throwable t4) {
            s0.a(StringDecryptor.decrypt(""), t4);
        }
        try {
            this.macAddress = readMacAddress(ctx);
        } catch (Throwable t5) {
            s0.a(StringDecryptor.decrypt(""), t5);
        }
        try {
            PackageInfo pi = DeviceInfo.getPackageInfo(ctx);
            if (pi != null) {
                this.versionName = pi.versionName;
                // getLongVersionCode exists from API 28. Earlier releases use the int versionCode,
                // which is widened to long before it becomes a decimal string.
                this.versionCode = Long.toString(Build.VERSION.SDK_INT < 28 ? pi.versionCode : pi.getLongVersionCode());
            }
        } catch (Throwable t6) {
            s0.a(StringDecryptor.decrypt(""), t6);
        }
        try {
            readScreenSize(ctx);
        } catch (Throwable t7) {
            s0.a(StringDecryptor.decrypt(""), t7);
        }
        try {
            // Density values are read separately from the screen size, so a failure in either one
            // leaves the other's fields intact.
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            if (dm != null) {
                this.densityDpi = dm.densityDpi;
                this.density = dm.density;
                this.xdpi = dm.xdpi;
                this.ydpi = dm.ydpi;
            }
        } catch (Throwable t8) {
            s0.a(StringDecryptor.decrypt(""), t8);
        }
        try {
            TimeZone tz = TimeZone.getDefault();
            // The false argument picks the standard-time name and 0 is TimeZone.SHORT, so the
            // stored value is the short standard name, a space, then the zone ID.
            this.timeZone = tz.getDisplayName(false, 0) + " " + tz.getID();
        } catch (Throwable t9) {
            s0.a(StringDecryptor.decrypt(""), t9);
        }
        try {
            // The first access triggers RootDetector's class initialization, so all the checks run
            // once per process on the calling thread. An error thrown during that initialization
            // is caught here and leaves rootStatus at -1.
            this.rootStatus = RootDetector.rooted;
        } catch (Throwable t10) {
            s0.a(StringDecryptor.decrypt(""), t10);
        }
        try {
            readStorageSpace(ctx);
        } catch (Throwable t11) {
            s0.a(StringDecryptor.decrypt(""), t11);
        }
        try {
            this.defaultLanguage = Locale.getDefault().getLanguage();
        } catch (Throwable t12) {
            s0.a(StringDecryptor.decrypt(""), t12);
        }
        try {
            // The decrypted feature name is checked on the package manager: 1 means present, 0
            // absent, and -1 means the call threw.
            this.systemFeatureFlag = ctx.getPackageManager().hasSystemFeature(StringDecryptor.decrypt("")) ? 1 : 0;
        } catch (Throwable t13) {
            s0.a(StringDecryptor.decrypt(""), t13);
        }
        try {
            // A null manager throws on the next call and is caught, leaving uiModeType at -1.
            UiModeManager uiManager = (UiModeManager) ctx.getSystemService(StringDecryptor.decrypt(""));
            this.uiModeType = uiManager.getCurrentModeType();
        } catch (Throwable t14) {
            s0.a(StringDecryptor.decrypt(""), t14);
        }
        // If resolveAppId throws, the exception leaves collect before initialized is set.
        this.appId = AppIdProvider.resolveAppId(ctx);
        this.initialized = true;
        s0.a(StringDecryptor.decrypt(""));
    }

    /**
     * Holds 1 when isRooted finds any sign at class initialization, else 0; the value is fixed for
     * the life of the process.
     */
    static final class RootDetector {
        static final int rooted = (isRooted() ? 1 : 0);

        /**
         * Runs its checks in order and stops at the first hit. It checks whether Build.TAGS
         * contains a decrypted tag, whether any of ten decrypted paths exists, and whether any of
         * three decrypted commands prints output. Last, it checks whether any line of a file whose
         * path is built from the current process id contains one of four markers.
         */
        private static boolean isRooted() {
            String tags = Build.TAGS;
            if (tags != null && tags.contains(StringDecryptor.decrypt(""))) {
                return true;
            }
            String[] paths = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            Runtime runt = Runtime.getRuntime();
            String[] cmds = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            // Any command producing output counts as a hit; failures are ignored
            for (String cmd : cmds) {
                Process p = null;
                BufferedReader reader = null;
                String str;
                try {
                    // If exec throws, for example because the command is missing, the catch
                    // releases what was opened and the next command is tried.
                    p = runt.exec(cmd);
                    reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                    p.destroy();
                    str = builder.toString();
                } catch (Throwable th) {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (p != null) {
                        try {
                            p.destroy();
                        } catch (Throwable ignored) {
                        }
                    }
                    continue;
                }
                // On this path reader and p are both non-null, because the try above completed.
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
                try {
                    p.destroy();
                } catch (Throwable ignored) {
                }
                // Output made only of line breaks yields an empty string here, since readLine
                // strips terminators and the lines are joined with nothing between them.
                if (!TextUtils.isEmpty(str)) {
                    return true;
                }
            }
            // Scan a per-process file for any of the markers
            BufferedReader reader3 = null;
            try {
                // Locale.US keeps the process id in ASCII digits whatever the default locale is.
                String pid = String.format(Locale.US, StringDecryptor.decrypt(""), Integer.valueOf(android.os.Process.myPid()));
                reader3 = new BufferedReader(new InputStreamReader(new FileInputStream(pid)));
                String[] markers = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
                while (true) {
                    String readLine = reader3.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // The bound 4 matches the length of markers and must change with it.
                    for (int i3 = 0; i3 < 4; i3++) {
                        if (readLine.contains(markers[i3])) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                // A missing or unreadable file counts as not rooted, as does reaching the end of
                // the file without a match.
                return false;
            } finally {
                if (reader3 != null) {
                    try {
                        reader3.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            return false;
        }
    }

    /**
     * Empty or null strings are skipped, so the builder keeps whatever it already held for them.
     * Every numeric value is set on each call, including the -1 and NaN defaults.
     */
    public void populate(RequestBuilder params, Context context) {
        if (!TextUtils.isEmpty(this.androidId)) {
            params.setAndroidId(this.androidId);
        }
        if (!TextUtils.isEmpty(this.device)) {
            params.setDevice(this.device);
        }
        if (!TextUtils.isEmpty(this.manufacturer)) {
            params.setManufacturer(this.manufacturer);
        }
        if (!TextUtils.isEmpty(this.osVersion)) {
            params.setOsVersion(this.osVersion);
        }
        if (!TextUtils.isEmpty(this.defaultLanguage)) {
            params.setDefaultLanguage(this.defaultLanguage);
        }
        if (!TextUtils.isEmpty(this.mobileCountryCode)) {
            params.setMobileCountryCode(this.mobileCountryCode);
        }
        if (!TextUtils.isEmpty(this.model)) {
            params.setModel(this.model);
        }
        if (!TextUtils.isEmpty(this.mobileNetworkCode)) {
            params.setMobileNetworkCode(this.mobileNetworkCode);
        }
        if (!TextUtils.isEmpty(this.networkOperatorName)) {
            params.setNetworkOperatorName(this.networkOperatorName);
        }
        if (!TextUtils.isEmpty(this.simOperator)) {
            params.setSimOperator(this.simOperator);
        }
        if (!TextUtils.isEmpty(this.timeZone)) {
            params.setTimeZone(this.timeZone);
        }
        if (!TextUtils.isEmpty(this.packageName)) {
            params.setPackageName(this.packageName);
        }
        if (!TextUtils.isEmpty(this.versionName)) {
            params.setVersionName(this.versionName);
        }
        if (!TextUtils.isEmpty(this.versionCode)) {
            params.setVersionCode(this.versionCode);
        }
        if (!TextUtils.isEmpty(this.resourceLanguage)) {
            params.setResourceLanguage(this.resourceLanguage);
        }
        if (!TextUtils.isEmpty(this.macAddress)) {
            params.setMacAddress(this.macAddress);
        }
        if (!TextUtils.isEmpty(this.appId)) {
            params.setAppId(this.appId);
        }
        // The constant 3 is set on every call, independent of anything collect read.
        params.setPlatform(3);
        params.setScreenWidth(this.screenWidth);
        params.setScreenHeight(this.screenHeight);
        params.setDensityDpi(this.densityDpi);
        params.setDensity(this.density);
        params.setXdpi(this.xdpi);
        params.setYdpi(this.ydpi);
        params.setRootStatus(this.rootStatus);
        params.setInternalTotalSpace(this.internalTotalSpace);
        params.setInternalFreeSpace(this.internalFreeSpace);
        params.setExternalTotalSpace(this.externalTotalSpace);
        params.setExternalFreeSpace(this.externalFreeSpace);
        params.setSystemFeatureFlag(this.systemFeatureFlag);
        params.setUiModeType(this.uiModeType);
    }
}
