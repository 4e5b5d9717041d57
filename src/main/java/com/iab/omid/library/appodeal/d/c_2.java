/*
 * Logging helpers gated by the static flag in a_2. Info messages are written only when the flag is
 * set and the message is non-empty.
 */
package com.iab.omid.library.appodeal.d;

import android.text.TextUtils;
import android.util.Log;

public final class c_2
{
    public static void a( String message )
    {
        if ( com.iab.omid.library.appodeal.a_2.a && ! TextUtils.isEmpty( message ) )
        {
            Log.i( com.beldetec.vpn.StringDecryptor.decrypt( "" ), message );
        }
    }

    public static void a( String errorMessage, Exception exception )
    {
        // An error with an exception is logged whatever the flag says. Without one, it is logged
        // only when the flag is set and the message is non-empty.
        if ( ( com.iab.omid.library.appodeal.a_2.a && ! TextUtils.isEmpty( errorMessage ) ) || exception != null )
        {
            Log.e( com.beldetec.vpn.StringDecryptor.decrypt( "" ), errorMessage, exception );
        }
    }
}
