/*
 * Activates the Open Measurement SDK and keeps its JavaScript library in memory so it can be
 * injected into ad HTML. a() does this only when a setting read through the SDK object is on. It
 * posts a runnable to the UI thread that activates Omid and then reads a raw resource line by line
 * into field c. a(String) splices c into HTML and e() returns it, so both see null until that
 * runnable has finished. The other getters report activation state and the library version, and
 * build a partner from a setting and the SDK version.
 */
package com.applovin.impl.sdk.a;

import android.content.Context;
import android.util.Log;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.ScriptInjector;
import com.iab.omid.library.applovin.adsession.Partner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class f
{
    /**
     * SDK instance given to the constructor; settings, including the partner name and the on/off
     * switch, are read through it.
     */
    private final n a;
    /**
     * Context taken from the SDK at construction; used both to activate Omid and to open the raw
     * script resource.
     */
    private final Context b;

    // OM SDK script read from the raw resource
    private String c;

    public f( n sdk )
    {
        this.a = sdk;
        this.b = sdk.L();
    }

    /**
     * Injects the OM SDK script into the given html.
     *
     * @param html - html to inject into
     * @return modified html, or the given html if injection fails
     */
    public String a(String html)
    {
        try
        {
            // If injection throws, the catch logs and returns the input HTML unchanged, so callers
            // always get markup back, only without the script.
            return ScriptInjector.injectScriptContentIntoHtml( c, html );
        }
        catch ( Throwable th )
        {
            if ( w.a() ) a.A().b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), th );
            return html;
        }
    }

    public void a()
    {
        // When this setting is off, nothing below runs, so Omid stays inactive and c stays null.
        if ( a.a( com.applovin.impl.sdk.c.b_2.aq ) )
        {
            if ( w.a() )
            {
                a.A().b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ) + c() + StringDecryptor.decrypt( "" ) );
            }

            // Activation and the resource read happen later on the UI thread, so a() returns
            // before c is filled and an immediate a(String) or e() may still see null.
            AppLovinSdkUtils.runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    // The start time lets the log report activation time as the difference in
                    // milliseconds.
                    long startTimeMs = System.currentTimeMillis();

                    Omid.activate( b );

                    if ( w.a() )
                    {
                        a.A().b( StringDecryptor.decrypt( "" ),
                                 StringDecryptor.decrypt( "" ) + StringDecryptor.decrypt( b() ? "" : "" ) + StringDecryptor.decrypt( "" ) + (System.currentTimeMillis() - startTimeMs) + StringDecryptor.decrypt( "" ) );
                    }

                    InputStream inputStream;
                    try
                    {
                        inputStream = b.getResources().openRawResource( R.raw.omsdk_v_1_0 );
                    }
                    catch ( Throwable th )
                    {
                        if ( w.a() )
                        {
                            a.A().b( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), th );
                        }

                        // If the resource can't be opened, the runnable ends here with c unset,
                        // and nothing retries.
                        return;
                    }

                    // Read OM JS resource from raw
                    BufferedReader reader = new BufferedReader( new InputStreamReader( inputStream ) );

                    try
                    {
                        StringBuilder scriptContentBuilder = new StringBuilder();

                        String line;

                        // readLine drops line terminators and lines are appended with no
                        // separator, so lines "var x=1;" and "f();" become "var x=1;f();".
                        while ( ( line = reader.readLine() ) != null )
                        {
                            scriptContentBuilder.append( line );
                        }

                        // c is assigned only after the whole stream is read, so an error mid-read
                        // leaves its earlier value, null on the first run.
                        c = scriptContentBuilder.toString();
                    }
                    catch ( Throwable th )
                    {
                        Log.e( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), th );
                    }
                    finally
                    {
                        try
                        {
                            // Closing the BufferedReader also closes the InputStreamReader and the
                            // raw resource stream beneath it.
                            reader.close();
                        }
                        catch ( IOException closeException )
                        {
                            Log.e( StringDecryptor.decrypt( "" ), StringDecryptor.decrypt( "" ), closeException );
                        }
                    }
                }
            } );
        }
    }

    public boolean b()
    {
        return Omid.isActive();
    }

    public String c()
    {
        return Omid.getVersion();
    }

    public Partner d()
    {
        // The partner name comes from a setting and the version from the public
        // AppLovinSdk.VERSION constant.
        return Partner.createPartner( a.a( com.applovin.impl.sdk.c.b_2.ar ), AppLovinSdk.VERSION );
    }

    public String e()
    {
        return c;
    }
}
