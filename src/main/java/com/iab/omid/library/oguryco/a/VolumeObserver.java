/*
 * Tracks the music stream volume as a normalized value and reports it to a listener. start reads
 * and reports the current level at once, then registers for changes under the system settings URI.
 * Each change callback re-reads the level and reports it only when it differs from the value
 * stored in currentVolume. stop removes the registration.
 */
package com.iab.omid.library.oguryco.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.beldetec.vpn.StringDecryptor;

public final class VolumeObserver extends ContentObserver {
    private final AudioManager audioManager;
    private final VolumeListener listener;
    private final VolumeNormalizer volumeNormalizer;
    private final Context context;
    /**
     * Last normalized level reported; a new reading is passed on only when it differs by exact
     * float comparison.
     */
    private float currentVolume;
    public VolumeObserver(Handler handler, Context context, VolumeNormalizer volumeNormalizer, VolumeListener listener) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(StringDecryptor.decrypt(""));
        this.volumeNormalizer = volumeNormalizer;
        this.listener = listener;
    }

    private boolean hasChanged(float volume) {
        return volume != currentVolume;
    }

    private float readVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeNormalizer.normalize(current, max);
    }

    private void notifyListener() {
        listener.onVolumeChanged(currentVolume);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = readVolume();
        if (hasChanged(volume)) {
            currentVolume = volume;
            notifyListener();
        }
    }

    public void start() {
        // Seeding before registering means the listener gets one report on every start, even if
        // the volume never changes afterwards.
        currentVolume = readVolume();
        notifyListener();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }
}
