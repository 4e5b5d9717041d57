/*
 * Adds the tracker id as a collected parameter when one exists. The id is read once, in the holder
 * class's static initializer, from the tracker configuration.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTracker;

public final class TrackerParamCollector extends BaseCollector {

    @Override
    public void collectData(Context context) {
        String trackerId = TrackerIdHolder.trackerId;
        if (trackerId != null) {
            addParam(StringDecryptor.decrypt(""), trackerId);
        }
    }

    public static final class TrackerIdHolder {
        /**
         * An empty id or any throwable while reading the configuration leaves this null, and
         * collectData then adds nothing.
         */
        public static final String trackerId;

        static {
            String id;
            try {
                id = MyTracker.getTrackerConfig().getId();
                if (TextUtils.isEmpty(id)) {
                    Logger2.log(StringDecryptor.decrypt(""));
                    id = null;
                }
            } catch (Throwable e) {
                Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
                id = null;
            }
            trackerId = id;
        }
    }

}
