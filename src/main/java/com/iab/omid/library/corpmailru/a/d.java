/*
 * Watches system settings and forwards the music stream volume to a c_2 listener, after the a_2
 * calculator derives it from the current and maximum levels. a() stores and reports the starting
 * value, then registers for changes. onChange recomputes the volume and reports it only when it
 * differs from the value last stored in e. b() unregisters the observer.
 */
package com.iab.omid.library.corpmailru.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.beldetec.vpn.StringDecryptor;

// Reports the music stream volume when started and whenever it changes.
public final class d extends ContentObserver {
    private final Context a;
    private final AudioManager b;
    private final a_2 c;
    private final c_2 d;
    /**
     * Last volume reported to the listener, compared by exact float equality.
     */
    private float e;

    public d(Handler handler, Context context, a_2 volumeCalculator, c_2 listener) {
        super(handler);

        this.a = context;
        this.b = (AudioManager) context.getSystemService(StringDecryptor.decrypt(""));
        this.c = volumeCalculator;
        this.d = listener;
    }

    private boolean a(float volume) {
        return volume != e;
    }

    private float c() {
        int volume = b.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return c.a(volume, maxVolume);
    }

    private void d() {
        d.a(e);
    }

    public void a() {
        e = c();
        d();

        // With notifyForDescendants true, any change under Settings.System triggers onChange, not
        // only volume changes.
        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = c();
        // Filters out settings changes that leave the music volume unchanged.
        if (a(volume)) {
            e = volume;
            d();
        }
    }
}
