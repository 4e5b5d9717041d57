/*
 * Caches a status code and a percentage from a sticky broadcast and copies them into a
 * RequestBuilder. Until refresh runs, fill copies the defaults 1 and -1.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.beldetec.vpn.StringDecryptor;

final class StickyBroadcastState {

    int status = 1;

    int percent = -1;

    public void fill(RequestBuilder trackerSink, Context context) {
        trackerSink.setBroadcastStatus(this.status);
        int percent = this.percent;
        // A percent of -1 means unknown, so setBroadcastPercent is skipped.
        if (percent >= 0) {
            trackerSink.setBroadcastPercent(percent);
        }
    }

    // Reads the last sticky broadcast without registering a receiver.
    public void refresh(Context context) {
        Intent stickyIntent = context.registerReceiver(null, new IntentFilter(StringDecryptor.decrypt("")));
        if (stickyIntent == null) {
            this.status = 1;
            this.percent = -1;
            return;
        }
        int value = stickyIntent.getIntExtra(StringDecryptor.decrypt(""), -1);
        int scale = stickyIntent.getIntExtra(StringDecryptor.decrypt(""), -1);
        this.status = stickyIntent.getIntExtra(StringDecryptor.decrypt(""), 1);
        // Integer division: value 37 with scale 50 gives 3700 / 50 = 74. A missing extra or a
        // non-positive scale gives -1.
        this.percent = (value < 0 || scale <= 0) ? -1 : (value * 100) / scale;
    }

    public void release(Context context) {
    }
}
