/*
 * Derives a ROM version string by running a fixed sequence of manufacturer, brand, build-display
 * and system-property checks, and builds the string from the first check that matches. System
 * properties are read first from a persisted store, the multi-process store or preferences
 * depending on process mode. Otherwise they come from a shell command run on a thread pool, with a
 * one-second wait, and any non-empty output is written back to that store. getRomVersion caches
 * the result in a static field and through AdSettingsManager for up to seven days, so detection
 * runs again only while the result is empty. Most helpers return "" rather than null when a check
 * fails.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.PriorityFuture;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.multipro.MultiProcess;
import com.bytedance.sdk.openadsdk.multipro.data.MultiProcessStore;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class DeviceInfo2 {

    private static final CharSequence emulatorKeyword = StringDecryptor.decrypt("");

    private static final CharSequence displayKeyword = StringDecryptor.decrypt("");

    private static final CharSequence vendorKeyword = StringDecryptor.decrypt("");

    private static String romVersion = null;

    /**
     * Result of the one-time class lookup in hasRomClass. It only means something once
     * romClassChecked is true.
     */
    public static boolean romClassFound = false;

    public static boolean romClassChecked = false;

    // Integer.MAX_VALUE until checked, then 1 for a match and 0 otherwise
    private static int manufacturerMatch = Integer.MAX_VALUE;

    public static String getRomVersion() {
        if (!TextUtils.isEmpty(romVersion)) {
            return romVersion;
        }
        // stored value is reused for up to seven days
        if (TextUtils.isEmpty(romVersion = AdSettingsManager.getCachedString(StringDecryptor.decrypt(""), 604800000L))) {
            // The result is stored even when it is empty. An empty value counts as missing,
            // though, so the next call detects again.
            romVersion = detectRomVersion();
            AdSettingsManager.putCachedString(StringDecryptor.decrypt(""), romVersion);
        }
        return romVersion;
    }

    public static String getManufacturerRomVersion() {
        // getSystemProperty never returns null, so the property part of this string is at worst
        // empty.
        return getSystemProperty(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + Build.DISPLAY;
    }

    public static boolean matchesManufacturerOrBrand() {
        // Joining manufacturer and brand lets a single pair of contains checks match a keyword in
        // either one.
        String manufacturerAndBrand = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(manufacturerAndBrand)) {
            return false;
        }
        String lowerCase = manufacturerAndBrand.toLowerCase();
        return lowerCase.contains(StringDecryptor.decrypt("")) || lowerCase.contains(StringDecryptor.decrypt(""));
    }

    /**
     * Memoized: a failed lookup is cached as well, so Class.forName runs at most once while the
     * flags stay set.
     */
    public static boolean hasRomClass() {
        if (!romClassChecked) {
            try {
                Class.forName(StringDecryptor.decrypt(""));
                romClassFound = true;
                romClassChecked = true;
                return true;
            } catch (Exception unused) {
                romClassChecked = true;
            }
        }
        return romClassFound;
    }

    public static String getVendorRomVersion() {
        return getSystemProperty(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("")
                + getSystemProperty(StringDecryptor.decrypt(""));
    }

    public static boolean matchesVendorProperty() {
        String property = getSystemProperty(StringDecryptor.decrypt(""));
        return !TextUtils.isEmpty(property) && property.toLowerCase().contains(vendorKeyword);
    }

    public static boolean matchesDisplayKeyword() {
        String display = Build.DISPLAY;
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains(displayKeyword);
    }

    public static String getDisplayRomVersion() {
        return Build.DISPLAY + StringDecryptor.decrypt("") + getSystemProperty(StringDecryptor.decrypt(""));
    }

    public static String getPropertyRomVersion() {
        if (hasRomProperty()) {
            return StringDecryptor.decrypt("") + getSystemProperty(StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + Build.DISPLAY;
        }
        return "";
    }

    public static boolean hasRomProperty() {
        return !TextUtils.isEmpty(getSystemProperty(StringDecryptor.decrypt("")));
    }

    public static String getRomClassVersion() {
        if (hasRomClass()) {
            return StringDecryptor.decrypt("") + getSystemProperty(StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + Build.VERSION.INCREMENTAL;
        }
        return "";
    }

    public static String getRomNameVersion() {
        String romName = getRomNameProperty();
        if (romName != null && romName.toLowerCase().contains(StringDecryptor.decrypt(""))) {
            return romName + StringDecryptor.decrypt("") + Build.DISPLAY;
        }
        return "";
    }

    public static String getRomNameProperty() {
        return getSystemProperty(StringDecryptor.decrypt(""));
    }

    public static boolean equalsManufacturerOrBrand() {
        return StringDecryptor.decrypt("").equalsIgnoreCase(Build.MANUFACTURER)
                || StringDecryptor.decrypt("").equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Falls back to Build.DISPLAY when neither the manufacturer nor the brand equals the expected
     * name.
     */
    public static String getBrandRomVersion() {
        if (equalsManufacturerOrBrand()) {
            try {
                String property = getSystemProperty(StringDecryptor.decrypt(""));
                return StringDecryptor.decrypt("") + property;
            } catch (Throwable unused) {
            }
        }
        return Build.DISPLAY;
    }

    public static String getMatchingDisplay() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase().contains(StringDecryptor.decrypt(""))) {
            return display;
        }
        return "";
    }

    public static boolean matchesLocalizedManufacturer() {
        // The keyword goes through DeviceInfoUtils.replaceToken before the contains check, and
        // getLocalizedManufacturerVersion uses the same call to build its property name.
        if (manufacturerMatch == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            String replaceLocaleText = DeviceInfoUtils.replaceToken(StringDecryptor.decrypt(""));
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains(replaceLocaleText)) {
                manufacturerMatch = 1;
            } else {
                manufacturerMatch = 0;
            }
        }
        return manufacturerMatch == 1;
    }

    public static String getLocalizedManufacturerVersion() {
        if (matchesLocalizedManufacturer()) {
            String replaceLocaleText = DeviceInfoUtils.replaceToken(StringDecryptor.decrypt(""));
            return StringDecryptor.decrypt("") + getSystemProperty(replaceLocaleText) + StringDecryptor.decrypt("") + Build.DISPLAY;
        }
        return "";
    }

    /**
     * True when the brand starts with the prefix. Otherwise the manufacturer is tested, and an
     * empty manufacturer or any exception gives false.
     */
    public static boolean brandOrManufacturerStartsWith() {
        try {
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith(StringDecryptor.decrypt(""))) {
                String manufacturer = Build.MANUFACTURER;
                if (TextUtils.isEmpty(manufacturer)) {
                    return false;
                }
                if (!manufacturer.toLowerCase().startsWith(StringDecryptor.decrypt(""))) {
                    return false;
                }
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * The order decides the result: the first check that matches wins, so a device that passes
     * several checks only ever gets the earliest format. getRomNameVersion and
     * getPropertyRomVersion signal "no match" with "", so their output is tested for emptiness
     * instead of a separate predicate. Build.DISPLAY is the final fallback.
     */
    private static String detectRomVersion() {
        if (equalsManufacturerOrBrand()) {
            return getBrandRomVersion();
        }
        if (hasRomClass()) {
            return getRomClassVersion();
        }
        if (matchesDisplayOrUser()) {
            return getMatchingDisplay();
        }
        if (matchesLocalizedManufacturer()) {
            return getLocalizedManufacturerVersion();
        }
        String romNameVersion = getRomNameVersion();
        if (!TextUtils.isEmpty(romNameVersion)) {
            return romNameVersion;
        }
        if (matchesVendorProperty()) {
            return getVendorRomVersion();
        }
        if (matchesDisplayKeyword()) {
            return getDisplayRomVersion();
        }
        if (matchesManufacturerOrBrand()) {
            return getManufacturerRomVersion();
        }
        String propertyRomVersion = getPropertyRomVersion();
        if (!TextUtils.isEmpty(propertyRomVersion)) {
            return propertyRomVersion;
        }
        return Build.DISPLAY;
    }

    /**
     * Chooses between the multi-process store and preferences by the same
     * MultiProcess.isMultiProcess test used in readAndStore. Any failure yields "", which makes
     * getSystemProperty fall back to the shell command.
     */
    private static String readStoredProperty(String name) {
        try {
            if (MultiProcess.isMultiProcess()) {
                String stored = MultiProcessStore.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name, "");
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + stored);
                return stored;
            }
            String stored = PreferenceStore.getInstance(StringDecryptor.decrypt(""), AppContext.getContext())
                    .getString(StringDecryptor.decrypt("") + name, "");
            LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + stored);
            return stored;
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Unlike the other checks, this one is case-sensitive and needs an exact match on Build.USER.
     */
    public static boolean matchesDisplayOrUser() {
        return Build.DISPLAY.contains(StringDecryptor.decrypt(""))
                || Build.USER.equals(StringDecryptor.decrypt(""));
    }

    /**
     * Only the first line of output is kept. readLine gives null on empty output, which
     * getSystemProperty turns into "". exitValue throws IllegalThreadStateException while the
     * process is still running; that process is destroyed, but the line already read is still
     * returned. Other failures are logged, and the result stays "".
     */
    private static String runPropertyCommand(String name) {
        String result = "";
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec(StringDecryptor.decrypt("") + name);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            result = bufferedReader.readLine();
            process.exitValue();
        } catch (IllegalThreadStateException e) {
            // the process has not exited yet
            try {
                process.destroy();
            } catch (Throwable unused) {
            }
        } catch (Throwable th) {
            LogUtils.infoWithError(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name, th);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LogUtils.infoWithError(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
                }
            }
        }
        return result;
    }

    /**
     * Tries the persisted value first. If that is empty, it runs ShellPropertyTask through a
     * PriorityFuture on the default pool and blocks for at most one second. On a timeout or any
     * error the value stays "". A timed-out task is not cancelled here, so its output may still be
     * persisted for later calls.
     */
    private static String getSystemProperty(String name) {
        String value = "";
        try {
            value = readStoredProperty(name);
            if (TextUtils.isEmpty(value)) {
                ShellPropertyTask task = new ShellPropertyTask(name);
                PriorityFuture future = new PriorityFuture<>(task, 5, 2);
                ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                value = (String) future.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable unused) {
        }
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * An empty argument is replaced by the ROM name property. Because && binds tighter than ||,
     * the brand or manufacturer check alone is enough to return true.
     */
    public static boolean startsWithRomPrefix(String romName) {
        if (TextUtils.isEmpty(romName)) {
            romName = getRomNameProperty();
        }
        return !TextUtils.isEmpty(romName) && romName.toLowerCase().startsWith(StringDecryptor.decrypt("")) || brandOrManufacturerStartsWith();
    }

    /**
     * Run through a PriorityFuture by getSystemProperty. call delegates to readAndStore, which
     * persists non-empty output so the next readStoredProperty can answer without the shell.
     */
    public static class ShellPropertyTask implements Callable {

        private String propertyName;

        public ShellPropertyTask(String propertyName) {
            this.propertyName = propertyName;
        }

        public String readAndStore() throws Exception {
            long currentTimeMillis = System.currentTimeMillis();
            String str = DeviceInfo2.runPropertyCommand(this.propertyName);
            // Elapsed time in milliseconds for the shell read, logged along with its output.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            LogUtils.debug(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + str + StringDecryptor.decrypt("") + elapsed);
            if (!TextUtils.isEmpty(str)) {
                try {
                    if (MultiProcess.isMultiProcess()) {
                        LogUtils.warn(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + str);
                        MultiProcessStore.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + this.propertyName, str);
                    } else {
                        LogUtils.warn(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + str);
                        PreferenceStore.getInstance(StringDecryptor.decrypt(""), AppContext.getContext())
                                .putString(StringDecryptor.decrypt("") + this.propertyName, str);
                    }
                } catch (Throwable unused) {
                }
            }
            return str;
        }

        @Override
        public Object call() throws Exception {
            return readAndStore();
        }
    }
}
