/*
 * A ContentObserver that reports the music stream volume, normalized by c.a(current, max), to the
 * listener d. Calling a() reads and reports the current value, then registers for every
 * system-settings change. onChange recomputes the volume and forwards it only when it differs from
 * the last value reported, and b() stops the observation.
 */
package com.iab.omid.library.applovin.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.beldetec.vpn.StringDecryptor;

// Reports the normalized music stream volume whenever the system settings change.
public final class d extends ContentObserver {

    private final AudioManager b;

    private final Context a;

    /**
     * Last value sent to the listener. It is set before every report so that repeats can be
     * detected.
     */
    private float e;

    private final a_2 c;

    private final c_2 d;

    public d(Handler handler, Context context, a_2 volumeNormalizer, c_2 listener) {
        super(handler);

        this.a = context;
        this.b = (AudioManager)context.getSystemService(StringDecryptor.decrypt(""));
        this.c = volumeNormalizer;
        this.d = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = c();

        // Settings changes that do not affect volume also arrive here, and the exact float
        // comparison filters them out so the listener sees only real changes.
        if (a(volume)) {
            e = volume;
            d();
        }
    }

    private boolean a(float volume) {
        return volume != e;
    }

    private float c() {
        final int current = b.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int max = b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return c.a(current, max);
    }

    private void d() {
        d.a(e);
    }

    /**
     * Seeds e and reports it before registering, so the listener gets an initial value even if no
     * setting ever changes. Passing true also observes URIs below Settings.System.CONTENT_URI.
     */
    public void a() {
        e = c();

        d();

        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        a.getContentResolver().unregisterContentObserver(this);
    }
}
