/*
 * A cache store over AdCacheStore whose overrides write a version int and read a count int in the
 * inherited prefs and return a fixed table name. The static buildLabel joins twelve decrypted
 * fragments into one string and uses no instance state.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

public class PageStore extends AdCacheStore {

    public PageStore(Context context) {
        super(context);
    }

    /**
     * Concatenates the fragments in order; it touches no prefs.
     */
    public static String buildLabel() {
        return
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("") +
                StringDecryptor.decrypt("");
    }

    @Override
    public void setVersion(int version) {
        // prefs comes from AdCacheStore; the version is stored as an int.
        prefs.putInt(StringDecryptor.decrypt(""), version);
    }

    @Override
    public int getCount() {
        // Returns 0 when nothing is stored under the key.
        return prefs.getInt(StringDecryptor.decrypt(""), 0);
    }


    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }
}
