/*
 * Runs every EventCache operation against a second table: only getTableName is overridden, so
 * reads, inserts, id statements and timing reports all use the name it returns, while the pause
 * flag and counter keep EventCache's preference keys.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

public class AltEventCache extends EventCache {


    public AltEventCache(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return StringDecryptor.decrypt("");
    }

    public static String getAltSchema() {
        return StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("");
    }
}
