/*
 * Collects device, display, audio, battery, power and storage facts into one JSON object. Some
 * values are read live while the object is built; others come from static fields and PrefCache
 * entries that other methods fill earlier. saveDeviceInfo does the slow collection (advertising
 * ID, CPU, storage, a class-presence probe, ringer, volume, power-save mode) and persists or
 * caches it. The register* methods install broadcast receivers or a content observer that keep
 * screenOn, battery, volume, brightness and powerSaveMode current; a static flag makes each
 * install happen once. Register and save before calling buildDeviceInfo, or the cached fields
 * still hold their defaults.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.StorageUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.PrefCache;
import com.bytedance.sdk.openadsdk.core.report2.AdConfigManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.beldetec.vpn.StringDecryptor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ads.config.ConfigCache;

public class DeviceInfo {
    /**
     * Each flag is set only after registration returns normally, so an attempt that throws is
     * tried again on the next call.
     */
    private static volatile boolean screenReceiverRegistered;
    private static volatile boolean batteryReceiverRegistered;
    private static volatile boolean volumeReceiverRegistered;
    private static volatile boolean observerRegistered;
    /**
     * ringerMode is 1 for normal, 2 for vibrate and 0 otherwise; like the three fields below it,
     * it reads 0 until saveDeviceInfo or a receiver writes it.
     */
    private static int ringerMode;
    private static int volumePercent;
    private static int brightnessLevel;
    /**
     * 1 means power saving is on and 0 off; the settings-based query can also store -1 when its
     * read fails.
     */
    private static int powerSaveMode;
    /**
     * Starts true, so isScreenOn reports the screen as on until the seed in
     * registerScreenReceiver, a receiver or a poll says otherwise.
     */
    private static volatile boolean screenOn = true;
    /**
     * elapsedRealtime of the last PowerManager poll in isScreenOn; starting at 0 lets the first
     * poll run as soon as the device has been up for 10 000 ms.
     */
    private static long lastScreenCheckTime;
    /**
     * 0 means the maximum is not known yet; VolumeReceiver skips recomputing volumePercent until
     * updateVolume has set it.
     */
    public static int maxVolume = 0;
    public static int currentVolume = -1;
    /**
     * In-memory copy of a string persisted in PrefCache; empty means not loaded, so getCachedValue
     * reads PrefCache again.
     */
    public static String cachedSetting = "";

    /**
     * Seeds screenOn from PowerManager first, so the value is right before any broadcast arrives,
     * then registers ScreenStateReceiver for two actions. The two steps catch Throwable
     * separately, so a failed seed still lets the receiver be registered.
     */
    @JProtect
    @Keep
    public static void registerScreenReceiver(Context Context) {
        if (!screenReceiverRegistered) {
            try {
                PowerManager powerManager = (PowerManager) Context.getSystemService(StringDecryptor.decrypt(""));
                if (powerManager != null) {
                    screenOn = powerManager.isScreenOn();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                ScreenStateReceiver receiver = new ScreenStateReceiver();
                IntentFilter filter = new IntentFilter();
                StringDecryptor.decrypt("");
                filter.addAction(StringDecryptor.decrypt(""));
                StringDecryptor.decrypt("");
                filter.addAction(StringDecryptor.decrypt(""));
                Context.registerReceiver(receiver, filter);
                screenReceiverRegistered = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the model fields are written here; the ad-config check inside putModelInfo decides
     * whether the extra config value is added.
     */
    private static void putBaseInfo(JSONObject jsonObject) throws JSONException {
        putModelInfo(jsonObject);
    }

    /**
     * Returns the cached screenOn. Only while it is false does it poll PowerManager, at most once
     * per 10 000 ms, because an on state is trusted until ScreenStateReceiver flips it. Example:
     * cached false, last poll at 5 000 ms, now 12 000 ms, so 7 000 < 10 000 and false is returned
     * unchanged; at 15 000 ms it polls again. API 20 and later use isInteractive, older versions
     * isScreenOn.
     */
    @JProtect
    @Keep
    public static boolean isScreenOn() {
        if (!screenOn) {
            if (SystemClock.elapsedRealtime() - lastScreenCheckTime >= 10000) {
                // The timestamp is taken before the poll, so a poll that throws still waits the
                // full interval before the next try.
                lastScreenCheckTime = SystemClock.elapsedRealtime();
                try {
                    PowerManager powerManager = (PowerManager) AppContext.getContext().getSystemService(StringDecryptor.decrypt(""));
                    if (powerManager != null) {
                        if (Build.VERSION.SDK_INT < 20) {
                            screenOn = powerManager.isScreenOn();
                        } else {
                            screenOn = powerManager.isInteractive();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return screenOn;
    }

    /**
     * Written only by BatteryReceiver; status stays -1 and level 0 until the first battery
     * broadcast arrives.
     */
    public static class BatteryState {
        static int batteryStatus = -1;
        static float batteryLevel = 0;

        public static int getBatteryStatus() {
            return batteryStatus;
        }

        public static float getBatteryLevel() {
            return batteryLevel;
        }
    }

    /**
     * 获取保存的int类型的值。
     *
     * @return 保存的int值
     */
    public static int getStoredInt() {
        // -1 is returned when nothing has been stored under the key.
        return PrefCache.get(AppContext.getContext()).getInt(StringDecryptor.decrypt(""), -1);
    }

    private static void putModelInfo(JSONObject jsonObject) throws JSONException {
        // The model is always written; the config value below is added only when isAppAllowed
        // returns true for its key.
        jsonObject.put(StringDecryptor.decrypt(""), Build.MODEL);

        if (AppContext.getAdConfigManager().isAppAllowed(StringDecryptor.decrypt(""))) {
            StringDecryptor.decrypt("");
            jsonObject.put(StringDecryptor.decrypt(""), ConfigCache.getInstance().getConfig());
        }
    }

    public static boolean isLargeScreen(Context context) {
        try {
            // Only the size bits are kept; SIZE_LARGE and SIZE_XLARGE are the top two values, so
            // both count as large.
            int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static String getLanguageTag() {
        String language;
        // API 21 and later return the full tag such as "en-US", with an empty tag mapped to "";
        // older versions return only the language such as "en".
        if (Build.VERSION.SDK_INT >= 21) {
            String tag = java.util.Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(tag)) {
                return tag;
            } else {
                return "";
            }
        } else {
            language = java.util.Locale.getDefault().getLanguage();
        }
        return language;
    }

    public static boolean isTelevision(Context context) {
        try {
            // Only the UI type bits are compared, so night-mode bits in uiMode do not affect the
            // result.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 读取 Settings.System 中的亮度值，转换到 [0,1] 并保留一位小数；失败时返回 -1
     */
    public static float getScreenBrightness() {
        int value = -1;
        try {
            Context context = AppContext.getContext();
            if (context != null) {
                value = Settings.System.getInt(context.getContentResolver(), StringDecryptor.decrypt(""), -1);
            }
        } catch (Throwable e) {
            StringDecryptor.decrypt("");
            LogUtils.e(StringDecryptor.decrypt(""), e.getMessage());
        }
        // A negative reading means the setting was missing or the read failed; -1 is returned
        // before scaling.
        if (value < 0) return -1.f;
        // Scales 0..255 to 0..1 and keeps one decimal: 128 / 255 = 0.502, times 10 = 5.02, rounded
        // to 5, divided by 10 gives 0.5; 255 gives 1.0.
        return (float) Math.round(value / 255.f * 10) / 10;
    }

    public static int getDeviceType(Context context) {
        // Television is checked first, so a TV reporting a large layout still yields 3; large
        // screens give 2 and everything else 1.
        if (isTelevision(context)) {
            return 3;
        } else if (isLargeScreen(context)) {
            return 2;
        }
        return 1;
    }

    public static int getAccessibilityEnabled() {
        // Returns 1 when accessibility is enabled, 0 when it is not, and -1 when the service is
        // unavailable.
        AccessibilityManager manager = (AccessibilityManager) AppContext.getContext().getSystemService(StringDecryptor.decrypt(""));
        //接口实例为null，即表示不支持
        if (null == manager) return -1;
        if (manager.isEnabled()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Fills a new JSONObject field by field, each under a key from StringDecryptor. One try block
     * wraps every put, so the first exception ends the filling and the partly filled object is
     * returned instead of null. Several fields are added only when isAppAllowed passes for their
     * key. Brightness level, ringer, volume and power-save values are whatever saveDeviceInfo or
     * the receivers last cached, not fresh reads.
     */
    @JProtect
    @Keep
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject headJson = new JSONObject();
        try {
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getSecureSetting(context));
            putBaseInfo(headJson);
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getDeviceType(context));
            headJson.put(StringDecryptor.decrypt(""), 1);
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), "" + Build.VERSION.RELEASE);
            headJson.put(StringDecryptor.decrypt(""), Build.MANUFACTURER);
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), SystemUtils.getInfo(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DisplayUtils.getScreenWidth(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DisplayUtils.getScreenHeight(context));
            AdConfigManager adConfigManager = AppContext.getAdConfigManager();
            if (adConfigManager.isAppAllowed(StringDecryptor.decrypt(""))) {
                StringDecryptor.decrypt("");
                // Wall-clock boot time in milliseconds, sent as a string: at 1 700 000 ms now with
                // 200 000 ms since boot this gives "1500000".
                headJson.put(StringDecryptor.decrypt(""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
                StringDecryptor.decrypt("");
                headJson.put(StringDecryptor.decrypt(""), "" + SystemClock.elapsedRealtime());
            }
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), com.bytedance.sdk.openadsdk.core.DeviceInfo.getPrimaryInfo(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfo2.getRomVersion());
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), com.bytedance.sdk.openadsdk.core.DeviceInfo.getSecondaryInfo(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getTimeZoneLabel());
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), com.bytedance.sdk.openadsdk.core.DeviceInfo.getStaticInfo());
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), CarrierInfo.getOperatorName());
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getLanguageTag());
            StringDecryptor.decrypt("");
            // Rounds up to one decimal again; the -1 failure value becomes -1.0.
            headJson.put(StringDecryptor.decrypt(""), Math.ceil(getScreenBrightness() * 10.0F) / 10.0);
            StringDecryptor.decrypt("");
            // Inverted flag: 0 when the screen is on, 1 when it is off.
            headJson.put(StringDecryptor.decrypt(""), isScreenOn() ? 0 : 1);
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getStoredInt(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getStoredIntDefault(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getStoredIntDefault(context));
            StringDecryptor.decrypt("");
            // The cast truncates, so a level of 57.9 is sent as 57.
            headJson.put(StringDecryptor.decrypt(""), (int) BatteryState.getBatteryLevel());
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), BatteryState.getBatteryStatus());
            StringDecryptor.decrypt("");
            // The stored string is parsed as a long and multiplied by 1024: "2048" is sent as
            // "2097152". A null or non-numeric string throws here, which ends the filling and
            // drops every field after this one.
            headJson.put(StringDecryptor.decrypt(""), String.valueOf((long) Long.parseLong(DeviceInfoUtils.getStoredString(context)) * 1024L));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), String.valueOf(DeviceInfoUtils.getStoredLong(context)));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), String.valueOf(DeviceInfoUtils.getStoredLongZero(context)));

            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), String.valueOf(DeviceInfoUtils.getStoredLongDefault(context)));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getStoredIntOrNegative(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getAccessibilityEnabled());

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The resource identifier is looked up by name in the given context.
            headJson.put(StringDecryptor.decrypt(""), ResourceUtils.getResourceId(context, StringDecryptor.decrypt("")));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getGlobalSetting(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getDarkModeState(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getBrightnessLevel(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getRingerMode2(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getDensity(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getVolumePercent(context));
            StringDecryptor.decrypt("");
            headJson.put(StringDecryptor.decrypt(""), getPowerSaveMode(context));

            StringDecryptor.decrypt("");
            // The two carrier codes are gated separately, so either one can appear without the
            // other.
            if (adConfigManager.isAppAllowed(StringDecryptor.decrypt(""))) {
                StringDecryptor.decrypt("");
                headJson.put(StringDecryptor.decrypt(""), CarrierInfo.getMnc());
            }
            StringDecryptor.decrypt("");
            if (adConfigManager.isAppAllowed(StringDecryptor.decrypt(""))) {
                StringDecryptor.decrypt("");
                headJson.put(StringDecryptor.decrypt(""), CarrierInfo.getMcc());
            }
        } catch (Exception e) {
        }
        // On any caught exception this is the partly filled object.
        return headJson;
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Builds a new object on every call; nothing is cached between calls.
        return buildDeviceInfo(context);
    }

    /**
     * 存储device3数据。
     */
    @JProtect
    @Keep
    public static void saveDeviceInfo() {

        // Runs on the calling thread, not a pool. Play services' getAdvertisingIdInfo blocks and
        // throws when called on the main thread, so saveDeviceInfo should be called from a worker
        // thread; otherwise only the error log in the task runs.
        new AdvertisingIdTask().run();

        Context context = AppContext.getContext();
        // Without a context nothing below is collected; the advertising ID task above has already
        // run and fetches its own context.
        if (context != null) {
            int cpuCount = DeviceInfoUtils.getCpuCount();
            PrefCache.get(context).putInt(StringDecryptor.decrypt(""), cpuCount);

            // The core count is passed in so the per-core maximum and minimum readers know how
            // many cores to scan; getCpuCount is evaluated again for each call.
            int cpuMaxFreq = DeviceInfoUtils.readMaxValue(DeviceInfoUtils.getCpuCount());
            PrefCache.get(context).putInt(StringDecryptor.decrypt(""), cpuMaxFreq);

            int cpuMinFreq = DeviceInfoUtils.readMinValue(DeviceInfoUtils.getCpuCount());
            PrefCache.get(context).putInt(StringDecryptor.decrypt(""), cpuMinFreq);

            String text = DeviceInfoUtils.readFileValue(context, StringDecryptor.decrypt(""));
            // A null result leaves any previously stored text in PrefCache unchanged.
            if (text != null) {
                PrefCache.get(context).putString(StringDecryptor.decrypt(""), text);
            }

            long dataLength = DeviceInfoUtils.getInternalStorageSize();
            StringDecryptor.decrypt("");
            PrefCache.get(context).putLong(StringDecryptor.decrypt(""), dataLength);

            long cacheLength = StorageUtils.getCacheSize();
            StringDecryptor.decrypt("");
            PrefCache.get(context).putLong(StringDecryptor.decrypt(""), cacheLength);

            long externalLength = DeviceInfoUtils.getExternalStorageSize();
            StringDecryptor.decrypt("");
            PrefCache.get(context).putLong(StringDecryptor.decrypt(""), externalLength);

            boolean hasRootEmulator = DeviceInfoUtils.hasKnownFiles();
            // The boolean is persisted as 1 or 0 so it can be read back as an int.
            int writeFlag = hasRootEmulator ? 1 : 0;
            PrefCache.get(context).putInt(StringDecryptor.decrypt(""), writeFlag);


            String cachedValue = getCachedValue(context);
            // Runs only when neither memory nor PrefCache holds a value: it probes for a class by
            // name, picks one of two strings depending on whether that class loads, and persists
            // the choice so later runs skip the probe.
            if (TextUtils.isEmpty(cachedValue)) {
                try {
                    Class.forName(StringDecryptor.decrypt(""));
                    cachedSetting = StringDecryptor.decrypt("");
                } catch (ClassNotFoundException e) {
                    cachedSetting = StringDecryptor.decrypt("");
                }
                PrefCache prefCache = PrefCache.get(context);
                StringDecryptor.decrypt("");
                prefCache.putString(StringDecryptor.decrypt(""), cachedSetting);
            }

            // 铃声模式
            updateRingerMode();

            // 音量
            updateVolume(context);

            // Stored synchronously here; later changes arrive through PowerSaveReceiver or the
            // settings observer.
            powerSaveMode = queryPowerSaveMode(context);
        }
    }

    /**
     * Normal maps to 1, vibrate to 2 and silent or any other mode to 0. Any failure, such as a
     * missing context or service, leaves the previous ringerMode unchanged.
     */
    public static void updateRingerMode() {
        try {
            AudioManager am = (AudioManager) AppContext.getContext().getSystemService(StringDecryptor.decrypt(""));
            int mode = am.getRingerMode();
            if (mode == AudioManager.RINGER_MODE_NORMAL) {
                ringerMode = 1;
            } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
                ringerMode = 2;
            } else {
                ringerMode = 0;
            }
        } catch (Throwable e) {
        }
    }

    public static void registerBatteryReceiver(Context context) {
        // The flag is set only after registerReceiver returns, so a call that throws can be
        // retried later.
        if (!batteryReceiverRegistered) {
            try {
                BatteryReceiver receiver = new BatteryReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecryptor.decrypt(""));
                context.registerReceiver(receiver, intentFilter);
                batteryReceiverRegistered = true;
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 读取 Settings.Secure 中的设置
     *
     * @param context
     * @return 读取到的值；context 为空或读取出现异常时返回 -1
     */
    public static int getSecureSetting(Context context) {
        int settingInt = -1;
        if (context == null) return settingInt;

        try {
            // The settings key is chosen by SDK level; either read falls back to -1 when the
            // setting is absent.
            if (Build.VERSION.SDK_INT >= 17) {
                settingInt = Settings.Secure.getInt(context.getContentResolver(), StringDecryptor.decrypt(""), -1);
            } else {
                settingInt = Settings.Secure.getInt(context.getContentResolver(), StringDecryptor.decrypt(""), -1);
            }
        } catch (Throwable e) {
            StringDecryptor.decrypt("");
            LogUtils.e(StringDecryptor.decrypt(""), e.getMessage());
        }
        return settingInt;
    }

    public static int getGlobalSetting(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                // Normalized to a flag: any non-zero value becomes 1 and an absent setting 0; any
                // exception, including a null context, gives -1.
                return Settings.Global.getInt(context.getContentResolver(), StringDecryptor.decrypt(""), 0) == 0 ? 0 : 1;
            } else {
                return Settings.System.getInt(context.getContentResolver(), StringDecryptor.decrypt(""), 0) == 0 ? 0 : 1;
            }
        } catch (Throwable ex) {
            return -1;
        }
    }

    public static String getCachedValue(Context context) {
        // An empty value counts as not loaded, so if the stored value is also empty every call
        // reads PrefCache again.
        if (TextUtils.isEmpty(cachedSetting)) {
            cachedSetting = PrefCache.get(context).getString(StringDecryptor.decrypt(""), "");
        }
        return cachedSetting;
    }

    /**
     * 注册广播
     * @param context
     */
    public static void registerVolumeReceiver(Context context) {
        if (context != null){
            // The application context is used so the receiver is not tied to the lifetime of an
            // Activity.
            VolumeReceiver.register(context.getApplicationContext());
        }
    }

    public static void registerPowerSaveListener(Context context) {
        // observerRegistered guards both registration paths below.
        if (!observerRegistered && context != null) {
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                return;
            }

            try {
                String manufacturer = Build.MANUFACTURER;
                // Devices from one manufacturer are watched through a settings content observer;
                // all others use PowerSaveReceiver.
                if (manufacturer.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    registerPowerSaveObserver(appContext);
                } else {
                    PowerSaveReceiver.register(appContext);
                }

                // Set even when PowerSaveReceiver.register returns early below Lollipop, so no
                // later call attempts registration again.
                observerRegistered = true;
            } catch (Throwable ignored) {
            }
        }
    }

    private static int getDarkModeState(Context context) {
        try {
            int uiMode = context.getApplicationContext().getResources().getConfiguration().uiMode;
            int mask = uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // 1 for night mode, 0 for day mode, -1 when the night bits are undefined or reading
            // the configuration fails.
            switch (mask) {
                case Configuration.UI_MODE_NIGHT_YES:
                    return 1;
                case Configuration.UI_MODE_NIGHT_NO:
                    return 0;
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    private static int getBrightnessLevel(Context context) {
        // This getter and the ringer, volume and power-save getters below return cached fields
        // without querying the system.
        return brightnessLevel;
    }

    private static int getRingerMode2(Context context) {
        return ringerMode;
    }

    private static float getDensity(Context context) {
        // Read live: a 440 dpi display reports 440 / 160 = 2.75.
        return context.getResources().getDisplayMetrics().density;
    }

    private static int getVolumePercent(Context context) {
        return volumePercent;
    }

    private static int getPowerSaveMode(Context context) {
        return powerSaveMode;
    }

    private static void updateVolume(Context context) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(StringDecryptor.decrypt(""));
            maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Truncated percentage of the music stream: 7 out of 15 gives 46.67, stored as 46.
            volumePercent = (int) (currentVolume / (double) maxVolume * 100);
        } catch (Throwable ignored) {
        }
    }

    private static void refreshPowerSaveMode(final Context context) {
        if (context == null) {
            return;
        }

        // The query is queued on the default pool so observer and receiver callbacks return
        // without waiting on settings or PowerManager reads.
        String taskName = StringDecryptor.decrypt("");
        final Context appContext = context.getApplicationContext();
        ThreadPools.executeDefault(new PriorityTask(taskName) {
            @Override
            public void run() {
                powerSaveMode = queryPowerSaveMode(appContext);
            }
        });
    }

    /**
     * Two manufacturers are answered from system settings; all others use
     * PowerManager.isPowerSaveMode on API 21 and later and get 0 below that. Any exception here
     * gives 0, while the settings path can return -1.
     */
    private static int queryPowerSaveMode(Context context) {
        if (context == null) {
            return 0;
        }

        try {
            String MANUFACTURER = Build.MANUFACTURER;
            if (MANUFACTURER.equalsIgnoreCase(StringDecryptor.decrypt(""))
                    || MANUFACTURER.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                return queryPowerSaveModeLegacy(context);
            }

            PowerManager pm = (PowerManager) context.getSystemService(StringDecryptor.decrypt(""));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return 0;
            }

            return pm.isPowerSaveMode() ? 1 : 0;
        } catch (Throwable ignored) {
        }

        return 0;
    }

    /**
     * getInt without a default throws when the setting is absent, so a missing value gives -1. The
     * first manufacturer counts a value of 1 as saving and the second a value of 4; any other
     * manufacturer gets 0.
     */
    private static int queryPowerSaveModeLegacy(Context context) {
        // -1 表示读取异常，0 表示非省电模式，1 表示省电模式
        int result = 0;
        try {
            String MANUFACTURER = Build.MANUFACTURER;
            if (MANUFACTURER.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                result = Settings.System.getInt(context.getContentResolver(), StringDecryptor.decrypt("")) == 1 ? 1 : 0;
            } else if (MANUFACTURER.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                if (Settings.System.getInt(context.getContentResolver(), StringDecryptor.decrypt("")) == 4) {
                        result = 1;
                } else {
                    result = 0;
                }
            }
        } catch (Throwable t) {
            result = -1;
        }
        return result;
    }

    private static void registerPowerSaveObserver(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        // With a null Handler, onChange is delivered on a binder thread; it only queues an
        // asynchronous refresh.
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                refreshPowerSaveMode(appContext);
            }
        };

        // notifyForDescendants is false, so only changes to this exact URI trigger the observer.
        context.getContentResolver().registerContentObserver(Uri.parse(StringDecryptor.decrypt("")), false, observer);
    }

    /**
     *
     * 获取电池状态
     */
    static class BatteryReceiver extends BroadcastReceiver {

        /**
         * Status becomes 1 only while charging; any other status, including a missing extra, ends
         * as 0. Level is level × 100 / scale, so 45 of a scale of 50 gives 90.0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                int status = intent.getIntExtra(StringDecryptor.decrypt(""), -1);
                if (status == -1) {
                    BatteryState.batteryStatus = status;
                }
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    BatteryState.batteryStatus = 1;
                } else {
                    BatteryState.batteryStatus = 0;
                }
                BatteryState.batteryLevel = (float) (intent.getIntExtra(StringDecryptor.decrypt(""), -1) * 100) / (float) intent.getIntExtra(StringDecryptor.decrypt(""), -1);
            }
        }
    }

    /**
     * Updates volumePercent for the music stream and brightnessLevel from two broadcast actions;
     * registration is guarded by volumeReceiverRegistered.
     */
    static class VolumeReceiver extends BroadcastReceiver {
        static void register(Context context) {
            registerInternal(context);
        }

        private static void registerInternal(Context context) {
            if (!volumeReceiverRegistered && context != null) {
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(StringDecryptor.decrypt(""));
                    filter.addAction(StringDecryptor.decrypt(""));
                    VolumeReceiver receiver = new VolumeReceiver();
                    context.registerReceiver(receiver, filter);
                    volumeReceiverRegistered = true;
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                // Only music-stream changes count. The percentage is recomputed only once
                // updateVolume has set maxVolume: with a maximum of 15, a new value of 9 gives 60.
                int type = intent.getIntExtra(StringDecryptor.decrypt(""), -1);
                if (type == AudioManager.STREAM_MUSIC) {
                    currentVolume = intent.getIntExtra(StringDecryptor.decrypt(""), 0);
                    if (maxVolume != 0) {
                        volumePercent = (int) (currentVolume / (double) maxVolume * 100);
                    }
                }
            } else if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                // Stored as delivered in the extra, 0 when the extra is missing.
                brightnessLevel = intent.getIntExtra(StringDecryptor.decrypt(""), 0);
            }
        }
    }

    /**
     * Has no flag of its own; registerPowerSaveListener's observerRegistered keeps it from being
     * registered twice.
     */
    private static class PowerSaveReceiver extends BroadcastReceiver {
        static void register(Context context) {
            registerInternal(context);
        }

        private static void registerInternal(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecryptor.decrypt(""));
                filter.addAction(StringDecryptor.decrypt(""));

                PowerSaveReceiver receiver = new PowerSaveReceiver();
                context.registerReceiver(receiver, filter);
            }
        }

        @Override public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            }

            // One action triggers a fresh asynchronous query; the other sets the mode straight
            // from its extra, with 1 meaning on and any other value off.
            if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                refreshPowerSaveMode(context);
            } else if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                powerSaveMode = intent.getIntExtra(StringDecryptor.decrypt(""), 0) == 1 ? 1 : 0;
            }
        }
    }

    /**
     * Keeps screenOn in step with two broadcast actions, one setting it true and the other false;
     * isScreenOn relies on this receiver while the value is true.
     */
    static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                screenOn = true;
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } else if (StringDecryptor.decrypt("").equals(intent.getAction())) {
                screenOn = false;
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }
        }
    }

    /**
     * The limit-tracking flag is 1 or 0, or -1 when no info is returned. The ID is cached and
     * dispatched only when isAppAllowed passes and the ID is not empty. The flag is persisted only
     * when info exists, so an earlier stored flag survives a null result. Each Play services
     * failure type is logged separately, and anything else goes to the error log.
     */
    public static class AdvertisingIdTask implements Runnable {
        @Override
        public void run() {
            try {

                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext());
                int limitAdTrackingStatus = -1;

                if (info != null) {
                    limitAdTrackingStatus = info.isLimitAdTrackingEnabled() ? 1 : 0;

                    if (AppContext.getAdConfigManager().isAppAllowed(StringDecryptor.decrypt(""))) {
                        String advertisingId = info.getId();
                        if (!TextUtils.isEmpty(advertisingId)) {

                            ConfigCache.getInstance().setCachedValue(advertisingId);

                            ConfigCache.dispatchEvent(advertisingId);
                        }
                    }
                }

                if (limitAdTrackingStatus != -1) {
                    PrefCache.get(AppContext.getContext()).putInt(StringDecryptor.decrypt(""), limitAdTrackingStatus);
                }

            } catch (IOException e) {
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            } catch (GooglePlayServicesNotAvailableException e) {
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            } catch (GooglePlayServicesRepairableException e) {
                LogUtils.info(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            } catch (Throwable th) {
                LogUtils.e(StringDecryptor.decrypt(""), th.getMessage());
            }
        }
    }
}
