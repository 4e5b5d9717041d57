/*
 * Finds a referrer value and wraps it as a ReferrerResult holding a type code, a JSON string and
 * the source it came from. resolve tries three sources in order: a reflection lookup with a
 * formatted key (type 3), then a file whose path comes from a reflection lookup (type 1), then,
 * only when settings.r() is true, a second such file (type 2). The first non-null result is
 * returned. loadFromResources reads a string resource from another package, guarded by
 * SharedPrefsStore flags, and hands it to the EventTracker.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.FileReader;

import org.json.JSONObject;

public final class ReferrerResolver {

    final EventTracker tracker;

    final t0 settings;
    final Context context;

    /**
     * Holds the result fields; type is 1, 2 or 3 as set by resolveByType and resolveFormatted.
     */
    public static final class ReferrerResult {
        public final int type;

        public final String value;

        public final String source;

        ReferrerResult(int type, String value, String source) {
            this.type = type;
            this.value = value;
            this.source = source;
        }
    }

    ReferrerResolver(EventTracker eventTracker, t0 trackerSettings, Context context) {
        this.tracker = eventTracker;
        this.settings = trackerSettings;
        // Only the application context is kept, so the resolver does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    // Uses the value as JSON when it parses, otherwise wraps it in a JSON object.
    static ReferrerResult buildResult(int type, String value, String source) {
        try {
            s0.a(StringDecryptor.decrypt(""));
            // Valid JSON object text is re-serialised. Text such as abc throws and is instead
            // wrapped as the value of one key. null is returned only when both attempts throw.
            return new ReferrerResult(type, new JSONObject(value).toString(), source);
        } catch (Throwable e) {
            s0.a(StringDecryptor.decrypt(""), e);
            try {
                s0.a(StringDecryptor.decrypt(""));
                return new ReferrerResult(type, new JSONObject().put(StringDecryptor.decrypt(""), value).toString(), source);
            } catch (Throwable e2) {
                s0.b(StringDecryptor.decrypt(""), e2);
                s0.a(StringDecryptor.decrypt("") + type);
                return null;
            }
        }
    }

    public static ReferrerResolver create(EventTracker eventTracker, t0 trackerSettings, Context context) {
        return new ReferrerResolver(eventTracker, trackerSettings, context);
    }

    static String getResourceValue(Resources resources, String namePrefix, String packageName) {
        // The resource name is namePrefix plus a fixed suffix, looked up by type inside
        // packageName; getIdentifier returns 0 when no such resource exists.
        int identifier = resources.getIdentifier(namePrefix + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    // Calls a static String method found by reflection with the given key.
    static String lookupByReflection(String key) {
        try {
            String value = (String) Class.forName(StringDecryptor.decrypt("")).getMethod(StringDecryptor.decrypt(""), String.class).invoke(null, key);
            // An empty string counts as a failure, so callers see either null or a non-empty
            // value.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            s0.a(StringDecryptor.decrypt("") + key);
        } catch (Throwable e) {
            s0.a(StringDecryptor.decrypt("") + key);
        }
        return null;
    }

    public ReferrerResult resolve() {
        // When settings.q() is false, no source is tried.
        if (!this.settings.q()) {
            s0.a(StringDecryptor.decrypt(""));
            return null;
        }
        ReferrerResult resolveFormatted = resolveFormatted();
        if (resolveFormatted != null) {
            return resolveFormatted;
        }
        ReferrerResult resolveByType = resolveByType(1);
        if (resolveByType != null) {
            return resolveByType;
        }
        if (this.settings.r()) {
            return resolveByType(2);
        }
        return null;
    }

    ReferrerResult resolveByType(int type) {
        String encodedKey;
        if (type == 1) {
            encodedKey = "";
        } else {
            // Only types 1 and 2 select a lookup key; any other type returns null.
            if (type != 2) {
                s0.a(StringDecryptor.decrypt(""));
                return null;
            }
            encodedKey = "";
        }
        String filePath = lookupByReflection(StringDecryptor.decrypt(encodedKey));
        if (TextUtils.isEmpty(filePath)) {
            s0.a(StringDecryptor.decrypt("") + type);
            return null;
        }
        String readReferrerFromFile = readReferrerFromFile(filePath);
        if (!TextUtils.isEmpty(readReferrerFromFile)) {
            s0.a(StringDecryptor.decrypt("") + readReferrerFromFile);
            // The file path is kept as the result's source.
            return buildResult(type, readReferrerFromFile, filePath);
        }
        s0.a(StringDecryptor.decrypt("") + type);
        return null;
    }

    // Returns the rest of the first non-empty line that starts with this app's package prefix.
    String readReferrerFromFile(String path) {
        BufferedReader bufferedReader = null;
        try {
            s0.a(StringDecryptor.decrypt("") + path);
            String prefix = this.context.getPackageName() + StringDecryptor.decrypt("");
            int length = prefix.length();
            bufferedReader = new BufferedReader(new FileReader(path));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return null;
                }
                s0.a(StringDecryptor.decrypt("") + readLine);
                // The prefix is this app's package name plus a fixed suffix. For example, with a
                // 12-character prefix, a longer line that starts with it yields the text from
                // index 12 on. A line equal to the prefix is skipped, and reading goes on.
                if (readLine.startsWith(prefix) && readLine.length() > length) {
                    String value = readLine.substring(length);
                    if (!TextUtils.isEmpty(value)) {
                        return value;
                    }
                }
            }
        } catch (Throwable e) {
            s0.b(StringDecryptor.decrypt("") + path, e);
            return null;
        } finally {
            // The reader is closed on every exit, including the returns inside the loop, and close
            // failures are ignored.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    ReferrerResult resolveFormatted() {
        // The key is built by String.format with settings.f(), and the same key becomes the
        // result's source.
        String format = String.format(StringDecryptor.decrypt(""), this.settings.f());
        String value = lookupByReflection(format);
        if (TextUtils.isEmpty(value)) {
            s0.a(StringDecryptor.decrypt(""));
            return null;
        }
        s0.a(StringDecryptor.decrypt("") + value);
        return buildResult(3, value, format);
    }

    @Deprecated
    public void loadFromResources() {
        String customDomain = this.settings.l();
        if (TextUtils.isEmpty(customDomain)) {
            return;
        }
        SharedPrefsStore sharedPrefsStore = SharedPrefsStore.getInstance(this.context);
        // markResourceCheckDone is called once the other package's resources are obtained, whether
        // or not the resource exists, so the check then stops running.
        if (sharedPrefsStore.isResourceCheckDone()) {
            return;
        }
        s0.a(StringDecryptor.decrypt(""));
        PackageManager packageManager = this.context.getPackageManager();
        String packageName = this.context.getPackageName();
        try {
            // getResourcesForApplication throws when customDomain is not installed. The catch
            // skips the marking, so a later call tries again.
            String resourceValue = getResourceValue(packageManager.getResourcesForApplication(customDomain), packageName, customDomain);
            sharedPrefsStore.markResourceCheckDone();
            if (TextUtils.isEmpty(resourceValue)) {
                s0.a(StringDecryptor.decrypt(""));
                return;
            }
            s0.a(StringDecryptor.decrypt("") + resourceValue);
            // The value is tracked with the device id and a null callback, and then
            // markResourceTracked records it.
            this.tracker.trackWithCallbackAsync(resourceValue, DeviceInfo.getDeviceId(this.context), null);
            SharedPrefsStore.getInstance(this.context).markResourceTracked();
        } catch (Throwable e) {
            s0.a(StringDecryptor.decrypt("") + customDomain);
        }
    }
}
