/*
 * Static helpers that collect device, app and locale facts for ad requests and events, and build
 * the parameter maps and URLs that carry them. The user agent comes from two independent paths:
 * getUserAgent reads a stored value and otherwise runs UserAgentCallable on a single-thread
 * executor with a 500 ms wait, while loadUserAgent goes through a memory field, a 24-hour settings
 * cache and then the platform WebView APIs. Package name and version strings are cached in static
 * fields filled lazily by synchronized getters. getOsType classifies the default time zone against
 * a set filled in the static initializer, and its result steers getOsName, buildUrlParam and
 * getCacheUrl. Many small readers pull one field out of an ad model's slot-id JSON through
 * parseJson, and each falls back to zero or empty when that JSON is missing or malformed.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.executor.PriorityTask;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdEventSender;
import com.bytedance.sdk.openadsdk.core.AdSettingsManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.CoreConfig;
import com.bytedance.sdk.openadsdk.core.PrefCache;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.event2.EventReporter;
import com.bytedance.sdk.openadsdk.multipro.MultiProcess;
import com.bytedance.sdk.openadsdk.multipro.data.MultiProcessSp;
import app.core.PlayerStats;
import app.core.config.MediaInfo;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {



    /**
     * Adds the local zone offset in effect at that instant before integer division by 86,400,000
     * ms, so the day number follows local midnight rather than UTC midnight; e.g. 86,000,000 ms
     * with a +3 h offset (10,800,000) gives 96,800,000 / 86,400,000 = day 1.
     */
    public static long toEpochDay(long timeMillis) {
        return (timeMillis + TimeZone.getDefault().getOffset(timeMillis)) / (1000 * 3600 * 24);
    }

    /**
     * One worker thread serializes the user agent lookups started by getUserAgent; a lookup still
     * running after its caller timed out delays the next queued one.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    private static ReportUtils reportUtils = new ReportUtils();

    /**
     * Compares the event name against a series of decrypted names in order and returns the code of
     * the first match; two different branches yield 4, and both the last branch and no match yield
     * 1. Calling equals on the argument means a null type throws NullPointerException. sendAdEvent
     * uses this to turn an event name into a numeric type.
     */
    public static int mapTypeCode(String type) {
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 2;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 3;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 4;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 4;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 5;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 6;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 7;
        }
        if (type.equals(StringDecryptor.decrypt(""))) {
            return 1;
        }
        return 1;
    }

    /**
     * Returns null when the package manager has no launcher intent for the target package. The
     * category is added only when missing, so it never appears twice. Clearing the package leaves
     * the component chosen by getLaunchIntentForPackage to steer the launch, NEW_TASK is needed
     * because the context may not be an Activity, and RESET_TASK_IF_NEEDED brings an already
     * running task forward instead of stacking a second copy.
     */
    public static Intent buildLaunchIntent(Context context, String target) {
        PackageManager packageManager = context.getPackageManager();
        Intent appStartIntent = packageManager.getLaunchIntentForPackage(target);
        if (appStartIntent == null) return null;
        if (!appStartIntent.hasCategory(StringDecryptor.decrypt(""))) {
            appStartIntent.addCategory(StringDecryptor.decrypt(""));
        }
        appStartIntent.setPackage(null);
        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return appStartIntent;
    }

    /**
     * Checks the store first: the multi-process store when MultiProcess is on, otherwise
     * PrefCache, and returns that value unless it is null or equal to a decrypted sentinel. On a
     * miss it runs UserAgentCallable on the shared executor and waits up to 500 ms; the callable
     * writes any good value back to the same store, so the next call returns early. Every
     * exception, including a timeout, replaces the result with a decrypted fallback, and the final
     * value is logged before it is returned.
     */
    public static String getUserAgent() {
        String UAContent = "";
        try {
            String cachedUA;
            if(MultiProcess.isEnabled()) {
                cachedUA = MultiProcessSp.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""));
            } else {
                cachedUA = PrefCache.get(AppContext.getContext())
                        .getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            }

            if(cachedUA != null && !StringDecryptor.decrypt("").equals(cachedUA)) {
                return cachedUA;
            }

            // Mode 2 makes the callable read a system property instead of posting WebView work to
            // the main thread and waiting for it.
            int policy = 2;
            UserAgentCallable callable = new UserAgentCallable(policy);

            FutureTask<String> futureTask = new FutureTask<String>(callable);

            executor.execute(futureTask);
            // A timeout throws TimeoutException into the catch below, but the task keeps running
            // on the executor and may still store its value later.
            UAContent = futureTask.get(500, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            UAContent = StringDecryptor.decrypt("");
        }

        String tag = StringDecryptor.decrypt("");
        String subject = StringDecryptor.decrypt("");
        LogUtils.error(tag, subject + UAContent);

        return UAContent;
    }

    /**
     * Codes 1 to 7 each select a literal that is decrypted on return; any other code returns null
     * before decryption is reached.
     */
    public static String getStringByCode(int typeCode){
        String result = null;
        switch (typeCode){
            case 1:
                result = "";
                break;
            case 2:
                result = "";
                break;
            case 3:
                result = "";
                break;
            case 4:
                result = "";
                break;
            case 5:
                result = "";
                break;
            case 6:
                result = "";
                break;
            case 7:
                result = "";
                break;
            default:
                return null;
        }
        return StringDecryptor.decrypt(result);
    }

    /**
     * Reads the id from PrefCache and, only when it is absent, falls back to scanning a file
     * through readFileValue and writes that result back. The fallback result can be null when no
     * matching line is found.
     */
    public static String getStoredId(Context context) {
        String key = StringDecryptor.decrypt("");
        String id = PrefCache.get(context).getString(key, null);
        if (id == null) {
            id = readFileValue(context, StringDecryptor.decrypt(""));
            PrefCache.get(context).putString(StringDecryptor.decrypt(""), id);
        }
        return id;
    }

    /**
     * Reads the numeric type from the slot-id JSON and maps it to a name through getTypeName. A
     * null model, or any throwable on the way, yields null.
     */
    public static String getEncodedAdInfo(AdModel model) {
        if (model == null) {
            return null;
        }
        try {
            int typeCode = getIntFromJson(model.getSlotId());
            String typeName = getTypeName(typeCode);
            return typeName;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * A null model yields an empty map rather than null, so callers can always add more entries.
     * Otherwise the map carries the code id and the given timestamp, media length and path when
     * detail info exists, and the screen size from the player stats.
     */
    public static Map<String, Object> buildAdParams(AdModel model, long timestamp, PlayerStats stats) {
        Map<String, Object> params = new HashMap<>();
        if(model == null) {
            return params;
        }
        String codeKey = StringDecryptor.decrypt("");
        params.put(codeKey, model.getCodeId());
        String timeKey = StringDecryptor.decrypt("");
        params.put(timeKey, timestamp);
        MediaInfo detail = model.getDetailInfo();
        if(detail != null) {
            String lengthKey = StringDecryptor.decrypt("");
            params.put(lengthKey, detail.getLength());
            String pathKey = StringDecryptor.decrypt("");
            params.put(pathKey, detail.getPath());
        }
        putScreenSize(params, stats);
        return params;
    }

    /**
     * Writes the formatted width and height only when the key is not already in the map and stats
     * were given, so an earlier value is never overwritten. Formatting uses the default locale,
     * and any failure is swallowed, leaving the map as it was.
     */
    private static void putScreenSize(Map<String, Object> mapper, PlayerStats stats) {
        if(!mapper.containsKey(StringDecryptor.decrypt(""))) {
            if(stats != null) {
                try{
                    int width = stats.getWidth();
                    int height = stats.getHeight();
                    Locale locale = Locale.getDefault();
                    Object[] size = {width, height};
                    mapper.put(StringDecryptor.decrypt(""),
                            String.format(locale, StringDecryptor.decrypt(""), size));
                }catch (Throwable throwable){
                }
            }
        }
    }

    /**
     * Both keys are decrypted and then passed through the a_2 helper with the configured cipher
     * key before being written. A null object is ignored, and a JSONException is printed and not
     * rethrown, so a half-filled object can result.
     */
    public static void putFloatPair(JSONObject obj, Float first, Float second) {
        if(obj == null) {
            return;
        }
        try {

            String firstKey = StringDecryptor.decrypt("");
            firstKey = com.bytedance.sdk.component.c.a_2.a(firstKey, CoreConfig.getCipherKey());
            obj.put(firstKey, second);
            String secondKey = StringDecryptor.decrypt("");
            secondKey = com.bytedance.sdk.component.c.a_2.a(secondKey, CoreConfig.getCipherKey());
            obj.put(secondKey, first);
        } catch(JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same base entries as buildAdParams but has no null check, so a null model throws
     * here. A failed result also adds the error code and a message; an empty or null message is
     * replaced by a decrypted default, so a failure entry always has some text.
     */
    public static Map<String, Object> buildEventParams(boolean success, AdModel model, long time, long code, String message) {
        Map<String, Object> params = new HashMap<>();
        String codeKey = StringDecryptor.decrypt("");
        params.put(codeKey, model.getCodeId());
        String timeKey = StringDecryptor.decrypt("");
        params.put(timeKey, time);
        MediaInfo detail = model.getDetailInfo();
        if(detail != null) {
            String lengthKey = StringDecryptor.decrypt("");
            params.put(lengthKey, detail.getLength());
            String pathKey = StringDecryptor.decrypt("");
            params.put(pathKey, detail.getPath());
        }

        if(!success) {
            String codeValueKey = StringDecryptor.decrypt("");
            params.put(codeValueKey, code);
            if(TextUtils.isEmpty(message)) {
                message = StringDecryptor.decrypt("");
            }

            String messageKey = StringDecryptor.decrypt("");
            params.put(messageKey, message);
        }

        return params;
    }

    public static void bindView(AdModel model, View view){};

    /**
     * The model title is the preferred label; when it is empty and the developer info is of type 1
     * with a non-empty link, the link is used instead. Nothing is sent unless some label was
     * found, and all throwables are swallowed so event reporting cannot break the caller.
     */
    public static void sendAdEvent(AdModel model, String event) {
        try {
            if(model != null) {
                String title = model.getTitle();
                if(TextUtils.isEmpty(title)){
                    if(model.getDeveloperInfo()!=null&& model.getDeveloperInfo().getType() == 1 &&!TextUtils.isEmpty(model.getDeveloperInfo().getLink())) {
                        title = model.getDeveloperInfo().getLink();
                    }
                }
                if (!TextUtils.isEmpty(title)){
                    AdEventSender.send(AppContext.getContext(), title, model, mapTypeCode(event), event, false);
                }
            }
        }catch (Throwable throwable){
        }
    }


    /**
     * Maximum number of characters passed to a single Log.d call by logLongMessage.
     */
    private static final int CHUNK_SIZE = 3572;

    /**
     * Logs nothing for an empty message, a null context, or an app that is not debuggable, so
     * release builds never print these chunks.
     */
    public static void logLongMessage(String tag, String message, Context context) {
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }
        if (!isDebuggable(context)) {
            return;
        }

        int totalLength = message.length();
        // Ceiling division: an 8,000-character message gives 8000 / 3572 = 2 with 856 left over,
        // so 3 chunks; exactly 3,572 characters gives 1.
        int chunks = (totalLength % CHUNK_SIZE == 0) ? totalLength / CHUNK_SIZE : totalLength / CHUNK_SIZE + 1; // 分割为多少个片段

        int start = 0;
        int end = CHUNK_SIZE;

        // For 8,000 characters this prints [0, 3572) and [3572, 7144) and then, once end reaches
        // 10,716, which is past the length, prints the rest from 7144 and returns; each line is
        // prefixed with the chunk count and index.
        for (int i = 1; i <= chunks; i++) { // 循环打印每个片段
            if (end >= totalLength) {
                Log.d(tag, chunks + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("")
                        + message.substring(start));
                return; // 结束循环
            }

            Log.d(tag, chunks + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("")
                    + message.substring(start, end));

            start = end;
            end += CHUNK_SIZE;
        }
    }

    /**
     * Does nothing unless reporting is enabled and the file text can be read. The text must split
     * into at least two parts that both pass matchesPattern before parseFloat runs; only
     * JSONException is caught, so that check is what stands between odd text and a
     * NumberFormatException. putDirectly writes into the given object, otherwise into a new object
     * stored under a nested key.
     */
    public static void putStoredFloatPair(JSONObject obj, boolean putDirectly) {
        if(!ReportUtils.isEnabled()) {
            return;
        }

        String pairText = ReportUtils.readFileText(StringDecryptor.decrypt(""));
        if(pairText == null) {
            return;
        }

        try {
            String[] numbers = pairText.split(StringDecryptor.decrypt(""));
            if(numbers.length >= 2 && matchesPattern(numbers[1]) && matchesPattern(numbers[0])) {
                if(putDirectly) {
                    putFloatPair(obj, Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]));
                } else {
                    String nestedKey = StringDecryptor.decrypt("");
                    JSONObject nested = new JSONObject();
                    putFloatPair(nested, Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]));
                    obj.put(nestedKey, nested);
                }

            }
        } catch (JSONException ignore) {

        }
    }

    /**
     * The range check first rejects timestamps a day or more apart, then local epoch days are
     * compared. For example, 23:00 and 01:00 the next day are only two hours apart, but their day
     * numbers differ, so the result is false.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        long diff = timestamp2 - timestamp1;
        if ((diff < (1000 * 60 * 60 * 24)) && (diff > (-1000 * 60 * 60 * 24))) {
            return toEpochDay(timestamp1) == toEpochDay(timestamp2);
        }
        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the same filter
     * startActivity applies to implicit intents. A null intent, an empty list or any exception
     * gives false.
     */
    public static boolean canResolveActivity(Context context, Intent intent) {
        boolean resolvable = false;
        if (intent == null) {
            return false;
        }
        try {
            List<ResolveInfo> activities = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (activities != null && activities.size() > 0) {
                resolvable = true;
            }
        } catch (Throwable ignore) {
        }
        return resolvable;
    }

    /**
     * Memory cache for loadUserAgent; volatile because the main-thread runnable in loadUserAgent
     * may write it while other threads read it.
     */
    private volatile static String userAgent = "";

    /**
     * Lookup order is the field, then the AdSettingsManager cache with a 24-hour window
     * (86,400,000 ms), then the platform. API 17 and later use WebSettings.getDefaultUserAgent,
     * which needs no WebView instance; older releases build an SSWebView. Whatever value results
     * after the platform step is written back to the settings cache, and exceptions are swallowed,
     * so the caller may get an empty string.
     */
    public static String loadUserAgent() {
        if(!TextUtils.isEmpty(userAgent)){
            return userAgent;
        }
        try {
            String cacheKey = StringDecryptor.decrypt("");
            long timeMillis = 60 * 60 * 1000 * 24;
            userAgent = AdSettingsManager.getCached(cacheKey, timeMillis);
            if(TextUtils.isEmpty(userAgent)){
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Off the main thread, the older path posts WebView creation to the main
                    // looper and does not wait for it, so this call returns the current field and
                    // the runnable fills it for a later call; the emptiness check inside the
                    // runnable avoids replacing a value set in the meantime.
                    if(Looper.myLooper() != Looper.getMainLooper()){
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    if(TextUtils.isEmpty(userAgent)){
                                        userAgent = new SSWebView(AppContext.getContext()).getUserAgentString();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }else {
                        if(TextUtils.isEmpty(userAgent)){
                            userAgent = new SSWebView(AppContext.getContext()).getUserAgentString();
                        }
                    }

                } else {
                    if(TextUtils.isEmpty(userAgent)){
                        userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
                    }
                }
                String storeKey = StringDecryptor.decrypt("");
                AdSettingsManager.putCached(storeKey, userAgent);
            }
        } catch (Exception e) {
        }
        return userAgent;
    }

    /**
     * Codes 3 and 4 share a name, and any code other than those listed, including 0 from missing
     * JSON, takes the default name; every branch is decrypted on return.
     */
    public static String getTypeName(int value) {
        String name;
        switch (value) {
            case 1 :
                name = "";
                break;
            case 2 :
                name = "";
                break;
            case 3:
            case 4 :
                name = "";
                break;
            case 7:
                name = "";
                break;
            case 8 :
                name = "";
                break;
            case 9 :
                name = "";
                break;
            default :
                name = "";
        }
        return StringDecryptor.decrypt(name);
    }

    /**
     * Returns the PrefCache string, or a decrypted default when the key has never been written.
     */
    public static String getStoredString(Context context){
        String key = StringDecryptor.decrypt("");
        String defaultValue = StringDecryptor.decrypt("");
        String value = PrefCache.get(context).getString(key, defaultValue);
        return value;
    }

    /**
     * Returns null both for empty input and for malformed JSON; every JSON reader below treats
     * null as missing and falls back to its zero or empty default.
     */
    public static JSONObject parseJson(String jsonStr) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which the catch turns
     * into false, as it does for a null context or an empty name.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager pkgManager = context.getPackageManager();
        boolean exists = false;
        try {
            PackageInfo info = pkgManager.getPackageInfo(packageName, 0);
            if (info != null) {
                exists = true;
            }
        } catch (Throwable ignore) {

        }
        return exists;
    }

    /**
     * True only when the type read from the slot-id JSON is 9; a null model or unreadable JSON
     * gives false.
     */
    public static boolean isType9Ad(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        int info = getIntFromJson(adModel.getSlotId());
        return info == 9;
    }

    /**
     * Walks indices count-1 down to 0, builds a path from a decrypted prefix, the index and a
     * decrypted suffix, parses the first line of each file as an int and keeps the largest.
     * Unreadable files are logged and skipped, and a count of zero or less returns 0. For count 3
     * with values 1200, a missing file and 1800, the result is 1800.
     */
    public static int readMaxValue(int count) {
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;
        while (--count >= 0) {
            try {
                fr = new FileReader(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
                br = new BufferedReader(fr);
                String text = br.readLine();
                if(!TextUtils.isEmpty(text)){
                    int value = Integer.parseInt(text);
                    if (value > result) {
                        result = value;
                    }
                }
            } catch (Throwable t) {
                String errMsg = t.getMessage();
                LogUtils.error(StringDecryptor.decrypt(""), errMsg);
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (fr != null) {
                        fr.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }


    /**
     * Returns 0 when the key has never been written.
     */
    public static int getStoredInt(Context context) {
        String key = StringDecryptor.decrypt("");
        int value = PrefCache.get(context).getInt(key, 0);
        return value;
    }

    /**
     * Pulls one int field from the slot-id JSON with optInt, giving 0 for null, malformed or
     * missing input; the isType checks and getEncodedAdInfo depend on this value.
     */
    public static int getIntFromJson(String name) {
        JSONObject obj = parseJson(name);
        int value = 0;
        if (obj != null) {
            String key = StringDecryptor.decrypt("");
            value = obj.optInt(key, 0);
        }
        return value;
    }

    /**
     * A random (version 4) UUID in its standard 36-character hyphenated form, so each call gives a
     * new value.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * True only when a restriction config exists and reports not allowed; with no config the
     * result is false.
     */
    public static boolean isRestricted(Context context, String packageName) {
        return AdSettingsManager.getRestrictionConfig() != null
                && !AdSettingsManager.getRestrictionConfig().isAllowed();
    }

    /**
     * True when the slot-id type is 3 or 4, the same pair getTypeName maps to one name.
     */
    public static boolean isType3or4Ad(AdModel model) {
        if(model == null) {
            return false;
        }
        int info = getIntFromJson(model.getSlotId());
        return info == 3|| info == 4;
    }

    /**
     * Same file walk as readMaxValue, but keeps the smallest value. A result of 0 also stands for
     * nothing read yet, so the first parsed value always replaces it; for example 600 then 300
     * gives 300. A failure on every file returns 0.
     */
    public static int readMinValue(int count) {
        int result = 0;
        FileReader fr = null;
        BufferedReader br = null;
        while (--count >= 0) {
            try {
                fr = new FileReader(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
                br = new BufferedReader(fr);
                String text = br.readLine();
                if(!TextUtils.isEmpty(text)){
                    int value = Integer.parseInt(text);
                    if (value < result || result  == 0) {
                        result = value;
                    }
                }
            } catch (Throwable t) {
                String errMsg = t.getMessage();
                LogUtils.error(StringDecryptor.decrypt(""), errMsg);
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                    if (fr != null) {
                        fr.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public static int getStoredIntDefault(Context context) {
        String key = StringDecryptor.decrypt("");
        int value = PrefCache.get(context).getInt(key, 0);
        return value;
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public static int getStoredCount(Context context) {
        return PrefCache.get(context).getInt(StringDecryptor.decrypt(""), 0);
    }

    /**
     * Returns 0L for null, malformed or missing input.
     */
    public static long getLongFromJson(String jsonStr) {
        JSONObject obj = parseJson(jsonStr);
        return obj != null ? obj.optLong(StringDecryptor.decrypt(""), 0L) : 0L;
    }

    /**
     * Returns 0L when the key has never been written.
     */
    public static long getStoredLong(Context context) {
        String key = StringDecryptor.decrypt("");
        long value = PrefCache.get(context).getLong(key, 0L);
        return value;
    }

    /**
     * Uri.encode escapes the scheme text so it stays a single URI component after the decrypted
     * prefix. NEW_TASK is required when the context is not an Activity. True means startActivity
     * returned without throwing; a null context, an empty scheme or any exception gives false.
     */
    public static boolean openScheme(Context context, String scheme) {
        if(context != null && !TextUtils.isEmpty(scheme)){
            try {
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                Uri uri = Uri.parse(StringDecryptor.decrypt("") + Uri.encode(scheme));
                intent.setData(uri);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                ActivityUtils.startActivity(context, intent, null);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Same optInt lookup as getIntFromJson but with its own decrypted key; isNetworkAllowed uses
     * it to pick a network policy.
     */
    public static int getIntFromJsonAlt(String jsonStr) {
        JSONObject jsonObject = parseJson(jsonStr);
        int value = 0;
        if (jsonObject != null) {
            String key = StringDecryptor.decrypt("");
            value = jsonObject.optInt(key, 0);
        }
        return value;
    }

    /**
     * True only when the slot-id type is 7.
     */
    public static boolean isType7Ad(AdModel adInfo) {
        if(adInfo == null) {
            return false;
        }
        int info = getIntFromJson(adInfo.getSlotId());
        return  info == 7;
    }

    /**
     * Fills one decrypted format string with one decrypted argument.
     */
    public static String buildFormattedString() {
        return String.format(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Creates a WebView, so it has to run on the main thread; fetchUserAgentOnMain is what posts
     * it there. A value that is non-null and differs from the sentinel is written to the same
     * store getUserAgent reads first. On failure it returns a decrypted fallback and logs the
     * error message.
     */
    private static String fetchWebViewUserAgent() {
        String UAContent = "";
        try {

            WebView webView = new WebView(AppContext.getContext());
            WebSettings webSettings = webView.getSettings();
            UAContent = webSettings.getUserAgentString();
            if(UAContent != null &&!StringDecryptor.decrypt("").equals(UAContent)){
                String spKey = StringDecryptor.decrypt("");
                String prefKey = StringDecryptor.decrypt("");
                if(MultiProcess.isEnabled()){
                    MultiProcessSp.putString(spKey, prefKey, UAContent);
                }else {
                    PrefCache.get(AppContext.getContext()).putString(spKey, UAContent);
                }
            }
        } catch (Throwable t) {
            UAContent = StringDecryptor.decrypt("");

            String content = StringDecryptor.decrypt("");
            String msg = t.getMessage();
            LogUtils.error(StringDecryptor.decrypt(""), content + msg);
        }
        return UAContent;
    }

    /**
     * Lazy caches filled by the synchronized getters below; getVersionCode and getVersionName each
     * set both version fields from one PackageInfo.
     */
    private static String packageName = null;
    private static String versionCode = null;
    private static String versionName = null;

    /**
     * Retries on each call while the name is still empty and a context exists, and returns null if
     * no context was ever available.
     */
    public static synchronized String getPackageName2() {
        if (TextUtils.isEmpty(packageName) && AppContext.getContext() != null) {
            try {
                packageName = AppContext.getContext().getPackageName();

            } catch (Throwable e) {
                LogUtils.logThrowable(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return packageName;
    }

    /**
     * One package lookup fills both version fields, so a later getVersionName call finds its value
     * already cached; on failure both stay as they were and the cached code is returned, possibly
     * null.
     */
    public static synchronized String getVersionCode() {
        if (TextUtils.isEmpty(versionCode) && AppContext.getContext() != null) {
            try {
                String pkn = getPackageName2();
                PackageInfo packageInfo = null;
                packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(pkn, 0);
                versionCode = String.valueOf(packageInfo.versionCode);
                versionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.logThrowable(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return versionCode;
    }

    /**
     * Scans the file at a decrypted path line by line with a 4,096-character buffer and returns
     * the second field of the first line containing the key, split on a decrypted separator. A
     * matching line without that separator throws ArrayIndexOutOfBoundsException, which the catch
     * turns into null, as it does for a missing file or no match.
     */
    public static String readFileValue(Context context, String key) {
        FileReader fileReader1 = null;
        BufferedReader br = null;
        try {
            String path = StringDecryptor.decrypt("");
            fileReader1 = new FileReader(path);
            br = new BufferedReader(fileReader1, 1024 * 4);
            String row;
            while ((row = br.readLine()) != null) {
                if (row.contains(key)) {
                    String separator = StringDecryptor.decrypt("");
                    String[] parts = row.split(separator);

                    String prefix = StringDecryptor.decrypt("");
                    String result = parts[1];
                    LogUtils.debug(StringDecryptor.decrypt(""), prefix + result);

                    return parts[1];
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                }
            }
            if (fileReader1 != null) {
                try {
                    fileReader1.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * True only when the slot-id type is 8.
     */
    public static boolean isType8Ad(AdModel adInfo) {
        if(adInfo == null) {
            return false;
        }
        int info = getIntFromJson(adInfo.getSlotId());
        return  info == 8;
    }

    /**
     * Compares the storage state with a decrypted expected state; any throwable gives false, so
     * getExternalStorageSize then reports 0.
     */
    private static boolean isExternalStorageMounted() {
        try {
            String expected = StringDecryptor.decrypt("");
            return expected.equals(Environment.getExternalStorageState());
        } catch(Throwable t) {
            return false;
        }
    }

    /**
     * Another single-field optInt reader that gives 0 for null, malformed or missing input.
     */
    public static int getIntFromJsonDefault(String jsonStr) {
        JSONObject obj = parseJson(jsonStr);
        int value = 0;
        if (obj != null) {
            String key = StringDecryptor.decrypt("");
            value = obj.optInt(key, 0);
        }
        return value;
    }

    /**
     * Returns 0L when the key has never been written.
     */
    public static long getStoredLongZero(Context context) {
        String key = StringDecryptor.decrypt("");
        long value = PrefCache.get(context).getLong(key, 0L);
        return value;
    }

    /**
     * Same lookup as getVersionCode; returns the cached name, which stays null if the lookup
     * failed.
     */
    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName) && AppContext.getContext() != null) {
            try {
                String pkn = getPackageName2();
                PackageInfo packageInfo = null;
                packageInfo = AppContext.getContext().getPackageManager().getPackageInfo(pkn, 0);
                versionCode = String.valueOf(packageInfo.versionCode);
                versionName = packageInfo.versionName;
            } catch (Throwable e) {
                LogUtils.logThrowable(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), e);
            }
        }
        return versionName;
    }

    /**
     * Returns the permission info value of the model, or null when the model, its permission info
     * or the value is missing or empty.
     */
    public static String getAdTitle(AdModel adModel) {
        if(adModel == null || adModel.getPermissionInfo() == null || TextUtils.isEmpty(adModel.getPermissionInfo().getValue())){
            return null;
        }
        return  adModel.getPermissionInfo().getValue();
    }

    /**
     * Returns 0.0 for null, malformed or missing input.
     */
    public static double getDoubleFromJson(String jsonStr) {
        JSONObject addJSONObj = parseJson(jsonStr);
        double value = 0.0d;
        if (addJSONObj != null) {
            String key = StringDecryptor.decrypt("");
            value = addJSONObj.optDouble(key, 0.0d);
        }
        return value;
    }

    /**
     * Time zone IDs checked by getOsType; the static initializer fills it while the class loads,
     * before any method can run.
     */
    private static HashSet<String> timeZoneIds;

    static {
        List<String> timeZonePatterns = Arrays.asList(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        );
        timeZoneIds = new HashSet<>(timeZonePatterns);
    }

    /**
     * API 17 and later use availableProcessors. Older releases count the entries in a decrypted
     * directory whose names fully match a decrypted regex, and a missing directory or any failure
     * leaves the count at 0. The final max keeps the result from being negative.
     */
    public static int getCpuCount() {
        int coreCount = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            coreCount = Runtime.getRuntime().availableProcessors();
        }else {
            try {
                String fileName = StringDecryptor.decrypt("");
                File fileDir = new File(fileName);
                if(fileDir.exists()) {
                    FilenameFilter filter = new FilenameFilter() {

                        private Pattern pattern = Pattern.compile(StringDecryptor.decrypt(""));

                        @Override
                        public boolean accept(File file, String s) {
                            return pattern.matcher(s).matches();
                        }
                    };
                    File[] cores = fileDir.listFiles(filter);
                    if(cores != null){
                        coreCount = cores.length;
                    }
                }
            } catch (Throwable t) {
            }
        }
        coreCount = Math.max(coreCount, 0);
        return coreCount;
    }

    /**
     * Returns 0L when the key has never been written.
     */
    public static long getStoredLongDefault(Context context) {
        String key = StringDecryptor.decrypt("");
        long value = PrefCache.get(context).getLong(key, 0L);
        return value;
    }

    /**
     * A null model is allowed. The settings map the slot-id ad type to a policy: 1 needs Wi-Fi, 2
     * accepts 4G, Wi-Fi or 5G, 3 always refuses, and 5 accepts Wi-Fi or 5G. Any other policy value
     * allows the request, so a policy of 2 on a 3G connection gives false, while a policy of 4
     * gives true.
     */
    public static boolean isNetworkAllowed(AdModel model) {
        if (model == null) {
            return true;
        }
        int adType = getIntFromJsonAlt(model.getSlotId());
        int policy = AppContext.getSettings().getNetworkPolicy(adType);
        if (policy == 1) {
            return SystemUtils.isWifi(AppContext.getContext());
        }
        if (policy == 2) {
            return SystemUtils.is4G(AppContext.getContext())
                    || SystemUtils.isWifi(AppContext.getContext())
                    || SystemUtils.is5G(AppContext.getContext());
        }
        if (policy == 3) {
            return false;
        }
        if (policy == 5) {
            return SystemUtils.isWifi(AppContext.getContext())
                    || SystemUtils.is5G(AppContext.getContext());
        }
        return true;
    }

    /**
     * Total size of the data partition, computed as block count times block size; the long getters
     * exist from API 18, and older releases use the int getters, whose values are widened to long
     * before the multiplication. Any failure returns 0.
     */
    public static long getInternalStorageSize() {
        long blockSize;
        long blockCount;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = statFs.getBlockSizeLong();
                blockCount = statFs.getBlockCountLong();
            } else {
                blockSize = statFs.getBlockSize();
                blockCount = statFs.getBlockCount();
            }
        } catch (Throwable t) {
            return 0L;
        }
        return blockCount * blockSize;
    }

    /**
     * A default of -1 lets callers tell a key that was never written apart from a stored 0.
     */
    public static int getStoredIntOrNegative(Context context) {
        return PrefCache.get(context).getInt(StringDecryptor.decrypt(""), -1);
    }

    /**
     * Reads the target SDK from the manifest and logs it; -1 means the read failed. The int is
     * widened to the long return type.
     */
    public static long getTargetSdkVersion(Context context) {
        int supportVersion = -1;
        try {
            supportVersion = context.getApplicationInfo().targetSdkVersion;
            String format = StringDecryptor.decrypt("");
            String label = StringDecryptor.decrypt("");
            Object[] params = new Object[2];
            params[0] = label;
            params[1] = supportVersion;
            LogUtils.debugFormat(format, params);
        } catch (Throwable ignore) {

        }
        return supportVersion;
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so earlier releases, like a failed
     * read, return -1.
     */
    public static long getMinSdkVersion(Context context) {
        int minVersion = -1;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                minVersion = context.getApplicationInfo().minSdkVersion;
                Object[] params = {StringDecryptor.decrypt(""), minVersion};
                LogUtils.debugFormat(StringDecryptor.decrypt(""), params);
            }
        } catch (Throwable ignore) {

        }
        return minVersion;
    }

    /**
     * Returns an empty string for null, malformed or missing input.
     */
    public static String getStringFromJson(String jsonStr) {

        JSONObject jsonObject = parseJson(jsonStr);
        String value = "";
        if (jsonObject != null) {
            String key = StringDecryptor.decrypt("");
            value = jsonObject.optString(key, "");
        }
        return value;
    }

    /**
     * Total external storage size, only when the state check passes. blockSize is a long, so the
     * int block count is widened before the multiplication. A failed check or any throwable gives
     * 0.
     */
    public static long getExternalStorageSize() {
        try {
            if(isExternalStorageMounted()) {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize = statFs.getBlockSize();
                return statFs.getBlockCount() * blockSize;
            }
        } catch(Throwable t) {
        }

        return 0L;
    }

    /**
     * With no configured domain, getOsType selects one of three decrypted default hosts, each
     * prefixed with its own decrypted scheme; the path is appended and the tracking parameter is
     * always added. With a configured domain the URL is a decrypted protocol plus domain plus
     * path, and the tracking parameter is added only when reporting is enabled.
     */
    public static String buildUrlParam(String url) {
        String cacheUrl = AppContext.getSettings().getApiDomain();
        if(TextUtils.isEmpty(cacheUrl)) {
            switch(getOsType()) {
                case 1:
                    cacheUrl  = StringDecryptor.decrypt("");
                    cacheUrl = StringDecryptor.decrypt("") + cacheUrl;
                    break;
                case 2:
                    cacheUrl = StringDecryptor.decrypt("");
                    cacheUrl = StringDecryptor.decrypt("") + cacheUrl;
                    break;
                default:
                    cacheUrl = StringDecryptor.decrypt("");
                    cacheUrl = StringDecryptor.decrypt("") + cacheUrl;
            }

            cacheUrl = cacheUrl + url;
            cacheUrl = ReportUtils.appendTrackingParam(cacheUrl);
        } else {
            String protocol = StringDecryptor.decrypt("");
            cacheUrl = protocol + cacheUrl + url;
            if(ReportUtils.isEnabled()) {
                cacheUrl = ReportUtils.appendTrackingParam(cacheUrl);
            }
        }

        return cacheUrl;
    }

    /**
     * On API 24 and later it uses the first locale in the resource configuration, which can differ
     * from the JVM default; earlier releases use Locale.getDefault. Language and country are
     * joined by a decrypted separator, e.g. en and US; an exception is logged and an empty string
     * returned.
     */
    public static String getLanguageTag(Context context) {
        String LanguageCountry = "";
        try {
            Locale locale;
            if(Build.VERSION.SDK_INT >= 24) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }

            String language = locale.getLanguage();
            String country = locale.getCountry();
            String separator = StringDecryptor.decrypt("");
            LanguageCountry = language + separator + country;
        } catch (Exception e) {
            String tag = StringDecryptor.decrypt("");
            String exp = e.toString();
            LogUtils.error(tag, exp);
        }
        return LanguageCountry;
    }

    /**
     * True if either of two decrypted paths exists; a throwable, for example from a denied file
     * check, gives false.
     */
    public static boolean hasKnownFiles() {
        try {
            String firstPath = StringDecryptor.decrypt("");
            File firstFile = new File(firstPath);
            if (firstFile.exists()) {
                return true;
            }

            String secondPath = StringDecryptor.decrypt("");
            File secondFile = new File(secondPath);
            if (secondFile.exists()) {
                return true;
            }
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * find looks for the pattern anywhere in the input rather than requiring a full match. The
     * regex is compiled on every call, and a null input throws inside the try and so gives false.
     */
    public static boolean containsKnownPattern(String input) {
        try {
            String regex = StringDecryptor.decrypt("");
            Pattern compiled = Pattern.compile(regex);
            Matcher matcher = compiled.matcher(input);
            if (matcher.find()) {
                return true;
            }
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * With no configured base URL, a decrypted default is chosen by whether getOsType is 2; a
     * configured URL gets a decrypted scheme prefix only when it does not already start with it,
     * so the prefix is never added twice.
     */
    public static String getCacheUrl() {
        String cacheUrl = AppContext.getSettings().getBaseUrl();
        if(TextUtils.isEmpty(cacheUrl)) {
            String urls = getOsType() == 2 ? "" : "";
            return StringDecryptor.decrypt(urls);
        } else {
            if(!cacheUrl.startsWith(StringDecryptor.decrypt(""))) {
                cacheUrl = StringDecryptor.decrypt("") + cacheUrl;
            }

            return cacheUrl;
        }
    }

    /**
     * Same locale choice as getLanguageTag, but returns only the language part; an empty string on
     * exception.
     */
    public static String getLanguageCode(Context context) {
        String language = "";
        try {
            Locale locale;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }

            language = locale.getLanguage();
        } catch (Exception e) {
            String tag = StringDecryptor.decrypt("");
            String error = e.toString();
            LogUtils.error(tag, error);
        }

        return language;
    }

    /**
     * Requires the whole string to match a decrypted regex; putStoredFloatPair relies on it to vet
     * text before parseFloat. Empty or null input gives false.
     */
    public static boolean matchesPattern(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        String regex = StringDecryptor.decrypt("");
        Pattern compiled = Pattern.compile(regex);
        boolean isMatch = compiled.matcher(pattern).matches();
        return isMatch;
    }

    /**
     * When the first marker is present, every occurrence of the first target is replaced, and the
     * second check is skipped. Otherwise the second marker must be present or the result is empty,
     * and then every occurrence of the second target is replaced. Empty input also gives an empty
     * string.
     */
    public static String replaceToken(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            String firstMarker = StringDecryptor.decrypt("");
            if(text.contains(firstMarker)) {
                String firstTarget = StringDecryptor.decrypt("");
                text = text.replace(firstTarget, StringDecryptor.decrypt(""));
            } else {
                String secondMarker = StringDecryptor.decrypt("");
                if(!text.contains(secondMarker)) {
                    return "";
                }

                String secondTarget = StringDecryptor.decrypt("");
                text = text.replace(secondTarget, StringDecryptor.decrypt(""));
            }

            return text;
        }
    }

    /**
     * Throws IllegalArgumentException for a null context instead of returning a default. The newer
     * behaviour applies only when both the app's target SDK and the device are at API 30 or later;
     * target 29 on an API 33 device therefore returns true.
     */
    public static boolean usesPreApi30Behavior(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));

        }
        boolean isBlocked = false;
        int targetApi = context.getApplicationInfo().targetSdkVersion;
        if (targetApi >= 30 && Build.VERSION.SDK_INT >= 30) {
            isBlocked = true;
        }
        String message = StringDecryptor.decrypt("");
        String msg = message + !isBlocked;
        LogUtils.info(StringDecryptor.decrypt(""), msg);
        return !isBlocked;
    }

    /**
     * Maps the getOsType classification onto three decrypted names, with every value other than 1
     * and 2 sharing the default.
     */
    public static String getOsName() {
        String value;
        switch (getOsType()) {
            case 1:
                value = StringDecryptor.decrypt("");
                break;
            case 2:
                value = StringDecryptor.decrypt("");
                break;
            default:
                value = StringDecryptor.decrypt("");
                break;
        }
        return value;
    }

    /**
     * Callable whose mode is fixed at construction: 1 waits for a WebView value built on the main
     * thread, 2 reads a system property, and any other mode returns the decrypted default. It is a
     * raw Callable, so the FutureTask in getUserAgent receives the String through an unchecked
     * cast.
     */
    public static class UserAgentCallable implements Callable {

        int mode1 = 1;

        UserAgentCallable(int mode) {
            mode1 = mode;
        }

        @Override
        public Object call() throws Exception {
            return resolveUserAgent();
        }

        /**
         * Synchronized on this instance, so concurrent calls on one callable run one after
         * another.
         */
        public synchronized String resolveUserAgent() throws Exception {
            String UAContent = StringDecryptor.decrypt("");

            switch (mode1) {
                case 1:
                    UAContent = fetchUserAgentOnMain();
                    break;
                case 2:
                    UAContent = readSystemUserAgent();
                    break;
                default:
            }
            return UAContent;
        }

        /**
         * System.getProperty returns null when the property is absent, so the result can be null.
         * A value that is non-null and differs from the sentinel is stored exactly as
         * fetchWebViewUserAgent stores its value, and a throwable is logged and the default
         * returned.
         */
        private String readSystemUserAgent() {
            String UAContent = StringDecryptor.decrypt("");
            try {
                String propertyName = StringDecryptor.decrypt("");
                UAContent = System.getProperty(propertyName);
                if (UAContent != null && !StringDecryptor.decrypt("").equals(UAContent)) {
                    String prefKey = StringDecryptor.decrypt("");
                    String spKey  = StringDecryptor.decrypt("");
                    if(MultiProcess.isEnabled()){
                        MultiProcessSp.putString(prefKey, spKey, UAContent);
                    }else {
                        PrefCache.get(AppContext.getContext()).putString(prefKey, UAContent);
                    }
                }
            } catch (Throwable t) {
                String tag  = StringDecryptor.decrypt("");
                String message = t.getMessage();
                LogUtils.error(tag, StringDecryptor.decrypt("") + message);
            }
            return UAContent;
        }

        /**
         * The one-element array lets the posted runnable hand its value back to this thread.
         * Called on the main thread itself, the loop below would block the looper, so the runnable
         * could never run and the loop would never end.
         */
        private synchronized String fetchUserAgentOnMain() {
            final String[] UAContent = {StringDecryptor.decrypt("")};
            Handler nextTaskHandler = new Handler(Looper.getMainLooper());
            nextTaskHandler.post(new Runnable() {
                @Override
                public void run() {
                    UAContent[0]  = fetchWebViewUserAgent();
                    String tag = StringDecryptor.decrypt("");
                    String prefix = StringDecryptor.decrypt("");
                    LogUtils.debug(tag, prefix + UAContent[0]);

                }
            });
            // Busy-waits until the main thread has replaced the placeholder value.
            while (StringDecryptor.decrypt("").equals(UAContent[0])) {
            }
            return UAContent[0];
        }
    }
    /**
     * Once set, later reportUserAgent calls do nothing for the rest of the process; it is set
     * before the JSON is built, so a failed attempt is not retried.
     */
    private static volatile boolean reported = false;

    /**
     * The work runs on the default thread pool, so the caller never waits. It reports at most
     * once, and only while the settings allow reporting.
     */
    public static void reportUserAgent(final String userAgent) {
        ThreadPools.executeDefault(new PriorityTask(StringDecryptor.decrypt("")) {
            @Override
            public void run() {
                if(!reported && AppContext.getSettings().isReportEnabled()) {
                    try {
                        reported = true;

                        JSONObject agent = new JSONObject();
                        String fieldKey = StringDecryptor.decrypt("");
                        agent.put(fieldKey, userAgent);
                        String eventName = StringDecryptor.decrypt("");
                        EventReporter.getInstance().report(eventName, agent);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private static String cachedValue = null;

    /**
     * Reads FLAG_DEBUGGABLE from the application flags, which mirrors the manifest debuggable
     * attribute; a null context or an exception gives false.
     */
    public static boolean isDebuggable(Context context){
        if(context == null){
            return false;
        }
        boolean debuggable = false;

        try
        {
            ApplicationInfo appinfo = context.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch(Exception e)
        {

        }
        return debuggable;
    }

    // XORs every character with its index.
    public static String decodeScrambled(String encodedStr) {
        // XOR with the same index undoes itself, so calling this twice returns the input; for
        // example 'a' (0x61) at index 1 becomes 0x60. A null argument throws NullPointerException.
        char[] chars     = encodedStr.toCharArray();
        int    keystream = 0x00;
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= keystream++;
        }
        return new String(chars);
    }

    /**
     * Checks the default time zone ID in order: a listed ID or the first decrypted prefix gives 2,
     * the second prefix gives 4, the third gives 5, and anything else gives 3. The order matters
     * when an ID fits several checks. A throwable is logged and gives 0.
     */
    public static int getOsType(){
        int timeZoneType = 0;
        try
        {
            String emei = TimeZone.getDefault().getID();
            boolean listed = timeZoneIds.contains(emei);
            if(listed || (emei != null&&emei.startsWith(StringDecryptor.decrypt("")))) {
                timeZoneType = 2;
            }else if( emei != null&&emei.startsWith(StringDecryptor.decrypt(""))) {
                timeZoneType = 4;
            }else if( emei != null&&emei.startsWith(StringDecryptor.decrypt(""))) {
                timeZoneType = 5;
            }else {
                timeZoneType = 3;
            }
        }catch (Throwable ignore) {
            timeZoneType = 0;
            String tag = StringDecryptor.decrypt("");
            String exp = ignore.toString();
            LogUtils.error(tag, exp);
        }
        return timeZoneType;
    }

    /**
     * Returns an empty string when the default zone cannot be read, after logging the error.
     */
    public static String getTimeZoneId() {
        String id  = "";
        try
        {
            id = TimeZone.getDefault().getID();
        }catch (Exception e){
            String tag = StringDecryptor.decrypt("");
            String exp = e.toString();
            LogUtils.error(tag, exp);

        }
        return id;

    }

    /**
     * The raw offset ignores daylight saving, and integer division truncates toward zero, so +5:30
     * gives 5 and -3:30 gives -3. The clamp to the range -12 to 12 turns zones such as +13 or +14
     * into 12.
     */
    public static int getTimeZoneOffset () {
        int index = TimeZone.getDefault().getRawOffset() / 3600000;
        if (index < -12) {
            index = -12;
        }
        if (index > 12) {
            index = 12;
        }
        return index;
    }

    /**
     * Negates the hour offset before labelling it, so a +8 zone becomes -8 and takes the second
     * prefix, while -5 becomes 5 and a zero offset stays 0, both taking the first prefix.
     */
    public static String getTimeZoneLabel(){
        int timeZone = -getTimeZoneOffset();
        return timeZone >= 0 ? StringDecryptor.decrypt("") + timeZone : StringDecryptor.decrypt("") + timeZone;
    }


    // Called by NativeClickHandler but not in the first commit: no per-slot click settings are kept here, so none (0).
    public static int getMaxCpuFreq(String slotId) {
        return 0;
    }

    // Called by NativeClickHandler but not in the first commit: no per-slot network settings are kept here, so none (0).
    public static int getMinCpuFreq(String slotId) {
        return 0;
    }
}
