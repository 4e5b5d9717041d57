/*
 * Gathers device, app, network, storage, keyboard-language, ringer, theme and root-check facts and
 * stores each as a key/value pair through addParam from h5. collectData is the entry point: it is
 * synchronized and guarded by flag c, so after one complete run later calls return at once. It
 * reads Build fields, package info, telephony, display and ui mode data, then calls b(Context),
 * c(Context) and a(Context), each in its own try so a failure drops only that group. e(Context)
 * lazily fills the shared identifier field a. The run ends by building the a_2 snapshot that a()
 * returns.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class f5 extends h5 {
    /**
     * Identifier from e(Context), null until e() assigns it; volatile so the double-checked
     * initialisation in e() publishes it safely to other threads. collectData copies it into the
     * a_2 snapshot, so if f0.b() made e() return early, the snapshot gets null here.
     */
    public volatile String a;
    /**
     * Set true only as the last step of collectData; if anything unguarded throws earlier it stays
     * false and the next call collects again.
     */
    public boolean c = false;
    /**
     * Snapshot built at the end of collectData; null before the first complete run.
     */
    public a_2 b;

    // True for storage that is removable or not emulated.
    public static boolean a(File externalFilesDir) {
        // A null entry, which getExternalFilesDirs may contain, is rejected outright.
        if (externalFilesDir == null) {
            return false;
        }

        // Only storage that is both non-removable and emulated yields false;
        // removable-and-emulated or non-removable-and-not-emulated both yield true.
        if (!Environment.isExternalStorageRemovable(externalFilesDir)) {
            if (Environment.isExternalStorageEmulated(externalFilesDir)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the root check b() and records its result as "1" for true or "0" for false under a
     * fixed key.
     */
    private void c() {
        final String paramName = StringDecryptor.decrypt("");
        final boolean rooted = b();
        final String rootValue = String.valueOf(rooted?1:0);
        addParam(paramName, rootValue);
    }

    /**
     * Chooses the external files directory whose size b(Context) reports, or null when none
     * qualifies, which makes b(Context) skip external storage.
     */
    public static File d(Context context) {
        File[] allDirs = context.getExternalFilesDirs(null);
        if (allDirs == null || allDirs.length == 0) {
            return null;
        }

        // Below API 21 a(File) cannot be used, so the last entry of the array is taken without any
        // check.
        if (Build.VERSION.SDK_INT < 21) {
            return allDirs[allDirs.length - 1];
        } else {
            // Takes the first directory in array order that a(File) accepts, so a removable or
            // non-emulated volume wins over the emulated primary one.
            for (File externalFilesDir : allDirs) {
                if (a(externalFilesDir)) {
                    return externalFilesDir;
                }
            }
            // Fallback to the primary directory; it is returned only if it also passes a(File),
            // otherwise the method ends with null.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (a(externalFilesDir)) {
                return externalFilesDir;
            }
        }
        return null;
    }

    public a_2 a() {
        return b;
    }

    /**
     * Builds a set of language prefixes from the enabled input method subtypes whose mode equals a
     * fixed string and records them as one joined value; any missing service or list ends the
     * method without adding anything.
     */
    public final void a(Context context) {

        final Object obj = context.getSystemService(StringDecryptor.decrypt(""));
        final InputMethodManager imm = (InputMethodManager) obj;
        if (imm == null) {
            return;
        }

        final List<InputMethodInfo> imiList = imm.getEnabledInputMethodList();
        if (imiList == null) {
            return;
        }

        // Created lazily, so when no subtype matches the set stays null and no parameter is added.
        Set<String> languages = null;
        for (InputMethodInfo imi : imiList) {
            // Passing true also includes subtypes the system selects implicitly, not only those
            // the user enabled explicitly.
            final List<InputMethodSubtype> imsList = imm.getEnabledInputMethodSubtypeList(imi, true);
            if (imsList == null) {
                continue;
            }
            for (InputMethodSubtype ims : imsList) {
                final String subtypeMode = ims.getMode();
                if (!StringDecryptor.decrypt("").equals(subtypeMode)) {
                    continue;
                }
                final String locale = ims.getLocale();
                if (TextUtils.isEmpty(locale)) {
                    continue;
                }
                if (languages == null) {
                    languages = new HashSet<>();
                }
                // The limit of 2 keeps only the text before the first occurrence of the separator;
                // a locale that lacks it is kept whole.
                String lang = locale.split(StringDecryptor.decrypt(""), 2)[0];
                // The HashSet removes duplicates when several keyboards share a language, and its
                // iteration order sets the order of the joined value.
                languages.add(lang);
            }
        }
        if (languages == null || languages.isEmpty()) {
            return;
        }

        final String langs = TextUtils.join(StringDecryptor.decrypt(""), languages);
        if (TextUtils.isEmpty(langs)) {
            return;
        }
        addParam(StringDecryptor.decrypt(""), langs);
    }

    /**
     * Records total and free bytes of internal storage, then of the external storage chosen below
     * unless it reports identical figures.
     */
    public final void b(Context context) {
        final File intStorage = context.getFilesDir();
        if (intStorage == null) {
            return;
        }

        final long total = intStorage.getTotalSpace();
        final long free = intStorage.getFreeSpace();

        addParam(StringDecryptor.decrypt(""), String.valueOf(total));
        addParam(StringDecryptor.decrypt(""), String.valueOf(free));

        File extStorage;
        // getExternalFilesDirs, used inside d(Context), exists only from API 19; older versions
        // fall back to the single primary directory.
        if (Build.VERSION.SDK_INT >= 19) {
            extStorage = d(context);
        } else {
            extStorage = context.getExternalFilesDir(null);
        }
        if (extStorage == null) {
            return;
        }

        final long extTotal = extStorage.getTotalSpace();
        final long extFree = extStorage.getFreeSpace();

        // External storage is only reported when it differs from internal storage.
        if ((free == extFree) && (total == extTotal)) {
            return;
        }

        addParam(StringDecryptor.decrypt(""), String.valueOf(extTotal));
        addParam(StringDecryptor.decrypt(""), String.valueOf(extFree));
    }

    /**
     * Four checks run in order, each only while no earlier one has matched: a marker in
     * Build.TAGS, the existence of any of ten paths, output from any of three commands, and a
     * marker in a per-process file. Exceptions in the last two are swallowed and count as no
     * match.
     */
    public boolean b() {
        boolean result = false;

        if (Build.TAGS != null && Build.TAGS.contains(StringDecryptor.decrypt(""))) {
            result = true;
        }
        if (!result) {
            final String[] rootLocations = new String[]{
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
            };
            // The first path that exists stops the loop; later paths are not checked.
            for (String location : rootLocations) {
                final File privilegedApp = new File(location);
                if (privilegedApp.exists()) {
                    result = true;
                    break;
                }
            }
        }
        if (!result) {
            final Runtime runtime = Runtime.getRuntime();
            final String[] cmdLocations = new String[]{
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
            };
            // Any output from one of the commands counts as a match.
            for (String location : cmdLocations) {
                Process process = null;
                BufferedReader in = null;
                try {
                    // If the command cannot be started, exec throws, the catch ignores it and the
                    // loop moves on to the next command.
                    process = runtime.exec(location);
                    in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    final StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                    }
                    // The process is destroyed here and again in finally; the second call covers
                    // the case where reading throws before this line.
                    process.destroy();
                    if (!TextUtils.isEmpty(sb.toString())) {
                        result = true;
                        break;
                    }
                } catch (Throwable e) {
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Throwable th) {
                        }
                    }
                    if (process != null) {
                        try {
                            process.destroy();
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        }
        if (!result) {
            // The path is built from a format string and this process's pid, using Locale.US so
            // the number is always written with ASCII digits.
            final String mapsPath = String.format(Locale.US, StringDecryptor.decrypt(""), android.os.Process.myPid());
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(mapsPath)));
                final String[] markers = new String[]{
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""),
                };
                // The inner break leaves only the marker loop; reading continues to the end of the
                // file, and a result once set to true stays true.
                for (String line = reader.readLine(); (line != null); line = reader.readLine()) {
                    for (String marker : markers) {
                        if (line.contains(marker)) {
                            result = true;
                            break;
                        }
                    }
                }
            } catch (Throwable th) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable th2) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Records the ringer mode as one of two fixed values: RINGER_MODE_NORMAL selects the first
     * literal, silent or vibrate the second; a missing AudioManager adds nothing.
     */
    public final void c(Context context) {
        final Object audioManagerService = context.getSystemService(StringDecryptor.decrypt(""));
        final AudioManager audioManager = (AudioManager) audioManagerService;
        if (audioManager == null) {
            return;
        }
        final int mode = audioManager.getRingerMode();

        final String key = StringDecryptor.decrypt("");
        final String value = StringDecryptor.decrypt((mode == AudioManager.RINGER_MODE_NORMAL) ? "" : "");
        addParam(key, value);
    }


    @Override
    @SuppressLint("HardwareIds")
    public synchronized void collectData(Context context) {
        // A completed earlier run makes this call a no-op; synchronized keeps two threads from
        // collecting at the same time.
        if (c) {
            return;
        }

        e0.a(StringDecryptor.decrypt(""));

        final String deviceModel = Build.DEVICE;
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String osVersion = Build.VERSION.RELEASE;


        String packageName = context.getPackageName();
        // Defaults of "" remain whenever the matching lookup below fails or is skipped, and they
        // are still added as parameters.
        String appVersion = "";
        String appVersionCode = "";
        String systemLanguage = Locale.getDefault().getLanguage();
        String appLanguage = context.getResources().getConfiguration().locale.getLanguage();
        String mcc = "";
        String mnc = "";
        String networkOperator = "";
        String simNetworkCode = "";
        int jitter = y8.b();
        float dpi = y8.a();
        String timezone = "";

        final TimeZone tz = TimeZone.getDefault();
        try {
            // Short standard-time display name, a space, then the zone ID; for example, a zone
            // with ID Europe/Paris gives its short name followed by " Europe/Paris".
            timezone = tz.getDisplayName(false, TimeZone.SHORT) + " " + tz.getID();
        } catch (Throwable th) {
            e0.b(StringDecryptor.decrypt("")+th.getMessage());
        }

        // The root check c() is handed to f0.b as a lambda instead of being called inline.
        f0.b(() -> c());

        PackageManager pm;

        try {
            // A failure here leaves pm null, which skips the version lookup and both package
            // checks further down.
            pm = context.getPackageManager();
        } catch (Throwable th) {
            pm = null;
        }

        if (pm != null) {
            try {
                final PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                appVersion = packageInfo.versionName;
                String vc;
                // getLongVersionCode exists from API 28 and also includes the major version bits;
                // older versions use the int field.
                if (Build.VERSION.SDK_INT >= 28) {
                    vc = Long.toString(packageInfo.getLongVersionCode());
                } else {
                    vc = Integer.toString(packageInfo.versionCode);
                }
                appVersionCode = vc;
            } catch (Throwable th) {
            }
        }


        final TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(""));
        if (manager != null) {
            networkOperator = manager.getNetworkOperatorName();
            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                simNetworkCode = manager.getSimOperator();
            }
            final String netOp = manager.getNetworkOperator();
            // The network operator string is MCC followed by MNC, so "25001" gives mcc "250" and
            // mnc "01". With three or fewer characters mcc stays "" and mnc gets netOp unchanged,
            // including null.
            if (!TextUtils.isEmpty(netOp) && netOp.length() > 3) {
                mcc = netOp.substring(0, 3);
                mnc = netOp.substring(3);
            } else {
                mnc = netOp;
            }
        }

        final DisplayMetrics dm = y8.a(context);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // If either dimension is non-positive both are reported as 0, so a half-valid pair is
        // never sent.
        if (screenWidth <= 0 || screenHeight <= 0) {
            screenWidth = 0;
            screenHeight = 0;
        }
        // The night bits of uiMode are masked out and compared with UI_MODE_NIGHT_YES; "not night"
        // and "undefined" both count as light.
        final boolean isDarkMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        final String theme = StringDecryptor.decrypt("");
        final String themeValue = StringDecryptor.decrypt(isDarkMode ? "" : "");

        addParam(theme, themeValue);

        if (pm != null) {
            // The feature check and the package lookup below have separate try blocks, so one
            // failing does not skip the other.
            try {
                final String featureName = StringDecryptor.decrypt("");
                final boolean hasFeature = pm.hasSystemFeature(featureName);
                final String featureParam = StringDecryptor.decrypt("");
                final String featureValue = StringDecryptor.decrypt(hasFeature ? "" : "");
                addParam(featureParam, featureValue);
            } catch (Throwable th) {
            }

            try {
                final String packageToCheck = StringDecryptor.decrypt("");
                // getPackageInfo throws when the package is not installed; the catch then leaves
                // the parameter out.
                final PackageInfo packageInfo = pm.getPackageInfo(packageToCheck, 0);
                if (packageInfo != null) {
                    final String packageVersionParam = StringDecryptor.decrypt("");
                    addParam(packageVersionParam, packageInfo.versionName);
                }
            } catch (Throwable th) {
            }
        }

        try {
            // A null UiModeManager makes getCurrentModeType throw, and the catch leaves the mode
            // parameter out.
            final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(StringDecryptor.decrypt(""));
            final String uiModeParam = StringDecryptor.decrypt("");
            final String uiModeValue = String.valueOf(uiModeManager.getCurrentModeType());
            addParam(uiModeParam, uiModeValue);

        } catch (Throwable th) {

        }

        // Storage, ringer and keyboard-language groups each run in their own try, so one failure
        // does not stop the rest of collection.
        try {
            b(context);
        } catch (Throwable th) {

        }

        try {
            c(context);
        } catch (Throwable th) {

        }

        try {
            a(context);
        } catch (Throwable th) {

        }

        // The fixed parameters are added in this order after the optional groups above; the value
        // for the second key is a constant string rather than a device reading.
        String param_name = StringDecryptor.decrypt("");
        String param_value = deviceModel;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = StringDecryptor.decrypt("");
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = manufacturer;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = osVersion;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = packageName;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = appVersion;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = appVersionCode;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = systemLanguage;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = appLanguage;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = mcc;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = model;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = String.valueOf(screenWidth);
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = String.valueOf(screenHeight);
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = String.valueOf(jitter);
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = String.valueOf(dpi);
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = mnc;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = networkOperator;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = simNetworkCode;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        param_value = timezone;
        addParam(param_name, param_value);

        param_name = StringDecryptor.decrypt("");
        // Calling e(context) here also fills field a, which the a_2 snapshot below reads.
        param_value = e(context);
        addParam(param_name, param_value);

        // Passes every collected pair, as key, separator and value, to e0.a, including those added
        // by the helper methods and the root check.
        for (Map.Entry<String, String> e : getMap().entrySet()) {
            e0.a(e.getKey() + StringDecryptor.decrypt("") + e.getValue());
        }

        // The snapshot takes the identifier from field a plus OS version, package name and app
        // version; the other two values are fixed strings.
        b = a_2.a(a,
                StringDecryptor.decrypt(""),
                osVersion,
                packageName,
                appVersion,
                StringDecryptor.decrypt(""));

        // Marked complete only after the snapshot exists, so a() never sees a finished flag with a
        // null snapshot from this run.
        c = true;
        e0.a(StringDecryptor.decrypt(""));
    }

    /**
     * Returns the identifier, or "" when f0.b() is true or none could be set. Field a is checked
     * twice, outside and inside the lock, so only the first caller reads u8 and at most one UUID
     * is generated per instance. When u8.a(context).d() is empty, a random UUID is created and
     * passed to u8.a(context).e; otherwise the value from d() is used.
     */
    public String e(Context context) {
        if (f0.b()) {
            e0.a(StringDecryptor.decrypt(""));
            return "";
        }
        if (a == null) {
            synchronized (this) {
                if (a == null) {
                    String quaternaryString = u8.a(context).d();
                    String tempId;
                    if (TextUtils.isEmpty(quaternaryString)) {
                        tempId = UUID.randomUUID().toString();
                        u8.a(context).e(tempId);
                    } else {
                        tempId = quaternaryString;
                    }
                    a = tempId;

                }
            }
        }
        // Reading the volatile field once into a local keeps the null check and the return
        // consistent.
        String result = a;
        if (result != null) {
            return result;
        }
        return "";
    }

    /**
     * Immutable holder for the six strings collectData records; the factory a(...) is equivalent
     * to calling the constructor.
     */
    public static final class a_2 {
        public final String a;
        public final String b;
        public final String c;
        public final String d;
        public final String e;
        public final String f;

        public a_2(String id,
                   String platform,
                   String osVersion,
                   String packageName,
                   String appVersion,
                   String sdkVersion) {
            this.a = id;
            this.b = platform;
            this.c = osVersion;
            this.d = packageName;
            this.e = appVersion;
            this.f = sdkVersion;
        }

        public static a_2 a(String id,
                            String platform,
                            String osVersion,
                            String packageName,
                            String appVersion,
                            String sdkVersion) {
            return new a_2(id, platform, osVersion, packageName, appVersion, sdkVersion);
        }
    }

}
