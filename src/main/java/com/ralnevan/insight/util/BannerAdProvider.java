package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class BannerAdProvider {
    private static final CharSequence sourceKeyword = StringDecryptor.decrypt("");
    private static final CharSequence displayKeyword = StringDecryptor.decrypt("");
    private static final CharSequence processKeyword = StringDecryptor.decrypt("");

    /**
     * Builds a description of the ROM version running on the device.
     * @return the ROM version, falling back to {@link Build#DISPLAY}
     */
    public static String getRomVersion() {
        if (CpuInfo.isLibraryLoaded()) {
            return getIncrementalVersion();
        }
        if (CpuInfo.isBuildSuspicious()) {
            return getDisplayIfMatch();
        }
        if (isManufacturerMatch()) {
            return getManufacturerRomVersion();
        }
        String systemPropertyResult = getSystemPropertyRom();
        if (!TextUtils.isEmpty(systemPropertyResult)) {
            return systemPropertyResult;
        }
        if (isCommandOutputMatch()) {
            return getPropertyPairVersion();
        }
        if (isDisplayMatch()) {
            return getDisplayWithCommand();
        }
        if (isBrandRom()) {
            return getBrandRomVersion();
        }
        String fallbackRom = getFallbackRomVersion();
        if (!TextUtils.isEmpty(fallbackRom)) {
            return fallbackRom;
        }
        return Build.DISPLAY;
    }

    // Runs a shell command and returns the first line of its output.
    private static String readCommandOutput(String line) {
        String result = "";
        Process p = null;
        BufferedReader input = null;
        try {
            p = Runtime.getRuntime().exec(StringDecryptor.decrypt("") + line);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            result = input.readLine();
            p.destroy();
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(input);
        }
        return result;
    }

    public static String getBrandRomVersion() {
        String line = readCommandOutput(StringDecryptor.decrypt(""));
        line += StringDecryptor.decrypt("");
        line += Build.DISPLAY;
        return line;
    }

    public static boolean isBrandRom() {
        String name = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        name = name.toLowerCase(Locale.getDefault());
        return name.contains(StringDecryptor.decrypt("")) ||
                name.contains(StringDecryptor.decrypt(""));
    }

    public static String getPropertyPairVersion() {
        String nameA = readCommandOutput(StringDecryptor.decrypt(""));
        String nameB = StringDecryptor.decrypt("");
        String nameC = readCommandOutput(StringDecryptor.decrypt(""));
        return nameA + nameB + nameC;
    }

    public static boolean isCommandOutputMatch() {
        final String source = readCommandOutput(StringDecryptor.decrypt(""));
        return !TextUtils.isEmpty(source) && source.toLowerCase(Locale.getDefault()).contains(processKeyword);
    }

    public static boolean isDisplayMatch() {
        final String source = Build.DISPLAY;
        return !TextUtils.isEmpty(source) && source.toLowerCase(Locale.getDefault()).contains(displayKeyword);
    }

    public static String getDisplayWithCommand() {
        final String line = Build.DISPLAY + StringDecryptor.decrypt("") +
                readCommandOutput(StringDecryptor.decrypt(""));
        return line;
    }
    public static String getFallbackRomVersion() {
        if (hasCommandOutput()) {
            StringBuilder stringBuilder = new StringBuilder();
            String sb = stringBuilder.append(StringDecryptor.decrypt(""))
                    .append(readCommandOutput(StringDecryptor.decrypt("")))
                    .append(StringDecryptor.decrypt(""))
                    .append(Build.DISPLAY).toString();
            return sb;
        }
        return "";
    }

    public static boolean hasCommandOutput() {
        final String line = readCommandOutput(StringDecryptor.decrypt(""));
        return !TextUtils.isEmpty(line);
    }

    public static String getIncrementalVersion() {
        String incremental = "";
        if (CpuInfo.isLibraryLoaded()) {
            StringBuilder stringBuilder = new StringBuilder();
            String line = readCommandOutput(StringDecryptor.decrypt(""));
            incremental = stringBuilder.append(StringDecryptor.decrypt("")).append(line)
                    .append(StringDecryptor.decrypt("")).append(Build.VERSION.INCREMENTAL).toString();
        }
        return incremental;
    }

    public static String getSystemPropertyRom() {
        StringBuilder stringBuilder = new StringBuilder();
        String display = "";
        String property = CpuInfo.readSystemProperty();
        if (property != null && property.toLowerCase(Locale.getDefault()).contains(StringDecryptor.decrypt(""))) {
            display = stringBuilder.append(property).append(StringDecryptor.decrypt(""))
                    .append(Build.DISPLAY).toString();
        }
        return display;
    }

    public static String getDisplayIfMatch() {
        String property = Build.DISPLAY;
        String display = "";
        if (property != null && property.toLowerCase(Locale.getDefault()).contains(StringDecryptor.decrypt(""))) {
            display = property;
        }
        return display;
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault())
                    .contains(StringDecryptor.decrypt(""));
        }
        return false;
    }

    public static String getManufacturerRomVersion() {
        boolean match = isManufacturerMatch();
        if (match) {
            StringBuilder stringBuilder = new StringBuilder();
            String sb = stringBuilder.append(StringDecryptor.decrypt("")).append(
                    readCommandOutput(StringDecryptor.decrypt(""))).append(
                    StringDecryptor.decrypt("")).append(
                    Build.DISPLAY).toString();
            return sb;
        }
        return "";
    }
}
