/*
 * Watches system settings and reports the music stream volume to a listener, converting raw levels
 * through the config object. a() records the current volume, reports it once and registers for
 * changes. onChange reports again only when the value differs from the last one reported. b()
 * unregisters, so a() and b() bracket the observation period.
 */
package com.iab.omid.library.appodeal.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver
{
    private final Context                a;
    private final AudioManager           b;
    private final a_2                    c;
    private final c_2                    d;
    /**
     * Last reported volume; compared exactly in a(float) so that settings changes leaving the
     * volume alone send nothing.
     */
    private float                        e;

    public d( Handler handler, Context context, a_2 config, c_2 listener )
    {
        super( handler );
        this.a = context;
        this.b = ( AudioManager ) context.getSystemService( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        this.c = config;
        this.d = listener;
    }

    private boolean a( float volume )
    {
        return volume != e;
    }

    // Current music stream volume, converted from the raw and maximum stream levels.
    private float c()
    {
        return c.a( b.getStreamVolume( AudioManager.STREAM_MUSIC ), b.getStreamMaxVolume( AudioManager.STREAM_MUSIC ) );
    }

    private void d()
    {
        d.a( e );
    }

    public void a()
    {
        // Stored before reporting so the first onChange compares against this value.
        e = c();
        d();
        // notifyForDescendants is true, so a change under any child URI of the system settings
        // also triggers onChange.
        a.getContentResolver().registerContentObserver( Settings.System.CONTENT_URI, true, this );
    }

    public void b()
    {
        a.getContentResolver().unregisterContentObserver( this );
    }

    @Override
    public void onChange( boolean selfChange )
    {
        super.onChange( selfChange );
        float volume = c();
        if ( a( volume ) )
        {
            e = volume;
            d();
        }
    }
}
