/*
 * Watches system settings and pushes a media-stream volume value to an updater whenever that value
 * changes. a() takes the first reading, pushes it and registers the observer. onChange recomputes
 * the value and forwards it only when it differs from the last one stored in e. b() unregisters,
 * so each a() should be matched by one b().
 */
package com.iab.omid.library.vungle.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.beldetec.vpn.StringDecryptor;

public final class d extends ContentObserver {

    private final AudioManager b;
    private final Context a;
    /**
     * The last value passed to the updater. It starts at 0 until a() sets it.
     */
    private float e;
    private final a_2 c;
    private final c_2 d;

    public d(Handler handler, Context context, a_2 volumeCalculator,
             c_2 volumeUpdater) {
        super(handler);
        this.a = context;
        // The result of getSystemService is cast to AudioManager; c reads stream volumes from it.
        this.b = (AudioManager) context.getSystemService(StringDecryptor.decrypt(""));
        this.c = volumeCalculator;
        this.d = volumeUpdater;
    }

    /**
     * Exact float inequality, so any change at all counts as new.
     */
    private boolean a(float f) {
        return f != this.e;
    }

    // Stream 3 is AudioManager.STREAM_MUSIC.
    private float c() {
        // The current and maximum volume go to the calculator in that order. Its result becomes
        // the reported value.
        return this.c.a(this.b.getStreamVolume(3),
                this.b.getStreamMaxVolume(3));
    }

    private void d() {
        this.d.a(this.e);
    }

    public void a() {
        // The initial value is stored and pushed before registering, so the updater has a value
        // even if no setting ever changes.
        this.e = c();
        d();
        // With notifyForDescendants true, a change to any system setting fires onChange, not only
        // volume. The comparison in onChange filters out those unrelated calls.
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolumeRatio = c();
        // Unchanged readings are dropped, so the updater sees each distinct value once.
        if (a(currentVolumeRatio)) {
            this.e = currentVolumeRatio;
            d();
        }
    }
}
