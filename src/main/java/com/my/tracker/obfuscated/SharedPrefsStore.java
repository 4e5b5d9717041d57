/*
 * Persists tracker state in one private SharedPreferences file, reached through a lazily created
 * process-wide instance. Public accessors pass a key from StringDecryptor.decrypt to a
 * package-private typed helper, which does the actual read or write. Reads never throw: a missing
 * key or any exception yields the type's default (empty string, 0 or false). Writes commit
 * synchronously and hand any throwable to s0.a instead of propagating it. getInstance must run
 * before any accessor, since the preferences handle exists only on the instance.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import com.beldetec.vpn.StringDecryptor;

public final class SharedPrefsStore {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to threads that skip the lock.
     */
    private static volatile SharedPrefsStore instance;

    /**
     * Opened once in getInstance and shared by every accessor in this class.
     */
    private final SharedPreferences prefs;

    private SharedPrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Only the call that creates the instance uses its context; later calls return the cached
     * object and ignore the argument. The second null check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    public static SharedPrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    // Mode 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
                    SharedPreferences prefs = context.getSharedPreferences(StringDecryptor.decrypt(""), 0);
                    instance = new SharedPrefsStore(prefs);
                }
            }
        }
        return instance;
    }

    public String getStringA() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    /**
     * The int is widened to long and stored with putLong, so it must be read back as a long;
     * getInt on that entry would throw ClassCastException.
     */
    public void saveInt(int value) {
        putLongValue(StringDecryptor.decrypt(""), value);
    }

    public void saveLong(long value) {
        putLongValue(StringDecryptor.decrypt(""), value);
    }

    void putLongValue(String key, long value) {
        try {
            // commit() writes synchronously on the calling thread and returns a success flag,
            // which is discarded, so callers get no sign of a failed write.
            prefs.edit().putLong(key, value).commit();
        } catch (Throwable th) {
            // Any throwable, errors included, goes to s0.a with a second string rather than
            // reaching the caller.
            s0.a(StringDecryptor.decrypt(""), th);
        }
    }

    /**
     * A null value goes straight to putString, which SharedPreferences treats as removing the key,
     * so later string reads return the empty default.
     */
    void putStringValue(String key, String value) {
        try {
            prefs.edit().putString(key, value).commit();
        } catch (Throwable th) {
            s0.a(StringDecryptor.decrypt(""), th);
        }
    }

    /**
     * Every caller in this class passes true, so the public flag methods here can set flags but
     * none clears them.
     */
    void putBooleanValue(String key, boolean value) {
        try {
            prefs.edit().putBoolean(key, value).commit();
        } catch (Throwable th) {
            s0.a(StringDecryptor.decrypt(""), th);
        }
    }

    boolean getBooleanValue(String key) {
        try {
            // False covers an absent key and also a stored non-boolean value, whose read throws
            // ClassCastException and lands in the catch.
            return prefs.getBoolean(key, false);
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * The result starts at 0 and stays there if the read throws, so a failed read and an absent
     * key both return 0.
     */
    long getLongValue(String key) {
        long result = 0L;
        try {
            result = prefs.getLong(key, 0L);
        } catch (Throwable th) {
        }
        return result;
    }

    public String getStringB() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setLongB(long longB) {
        putLongValue(StringDecryptor.decrypt(""), longB);
    }

    public String getStringC() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    String getStringValue(String key) {
        try {
            // An absent key, a failed read and a stored empty string all come back as an empty
            // string and can't be told apart.
            return prefs.getString(key, "");
        } catch (Throwable th) {
            return "";
        }
    }

    public void setLongC(long longC) {
        putLongValue(StringDecryptor.decrypt(""), longC);
    }

    public String getStringD() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringD(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringE() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringE(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringF() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringF(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringG() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringG(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public long getLongH() {
        return getLongValue(StringDecryptor.decrypt(""));
    }

    public void setStringH(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringI() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringI(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public long getLongJ() {
        return getLongValue(StringDecryptor.decrypt(""));
    }

    public void setStringJ(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringK() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringK(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public String getStringL() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setStringL(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    /**
     * Reads first, then commits 0; for example a stored 42 is returned as 42 after 0 has been
     * written.
     */
    public long getAndResetLong() {
        long result = getLongValue(StringDecryptor.decrypt(""));
        putLongValue(StringDecryptor.decrypt(""), 0L);
        return result;
    }

    public void setStringM(String str) {
        putStringValue(StringDecryptor.decrypt(""), str);
    }

    public boolean getBooleanN() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public boolean getBooleanO() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public boolean getBooleanP() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public void setFlagQ() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    public void setFlagR() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    public void setFlagS() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    // named members that the tracker's callers use (keys hidden like the others)
    public long getLastEventTimestamp() {
        // Returns 0 both when nothing has been saved and when the read fails.
        return getLongValue(StringDecryptor.decrypt(""));
    }

    public void saveLastEventTimestamp(long timestamp) {
        putLongValue(StringDecryptor.decrypt(""), timestamp);
    }

    public String getPendingReferrer() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setPendingReferrer(String referrer) {
        putStringValue(StringDecryptor.decrypt(""), referrer);
    }

    public String getAppInstanceId() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setAppInstanceId(String id) {
        putStringValue(StringDecryptor.decrypt(""), id);
    }

    public String getMacAddress() {
        return getStringValue(StringDecryptor.decrypt(""));
    }

    public void setMacAddress(String macAddress) {
        putStringValue(StringDecryptor.decrypt(""), macAddress);
    }

    public boolean isReferrerSent() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public void markReferrerSent() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    public boolean isInstallReferrerProcessed() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public void markInstallReferrerProcessed() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    public boolean isResourceCheckDone() {
        return getBooleanValue(StringDecryptor.decrypt(""));
    }

    public void markResourceCheckDone() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }

    public void markResourceTracked() {
        putBooleanValue(StringDecryptor.decrypt(""), true);
    }
}
