/*
 * Singleton that builds JavaScript call strings and loads them into a WebView to send events to
 * its page. Each public method picks a method name and arguments. a(WebView, String, Object...)
 * wraps these between fixed opening and closing pieces, a(StringBuilder, Object[]) serializes the
 * arguments, and a(WebView, StringBuilder) hands the result to loadUrl on the WebView's own
 * thread. A null WebView only logs the method name instead of throwing.
 */
package com.iab.omid.library.appodeal.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.iab.omid.library.appodeal.adsession.ErrorType;

import org.json.JSONObject;

public class e
{
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private static e a = new e();

    private e() {}

    public static final e a()
    {
        return a;
    }

    public void a( WebView webView )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[0] );
    }

    public void b( WebView webView )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[0] );
    }

    public void a( WebView webView, String eventName, JSONObject json1, JSONObject json2, JSONObject json3 )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), eventName, json1, json2, json3 );
    }

    // Loads the script on the WebView's handler thread when called from another thread.
    void a( final WebView webView, StringBuilder builder )
    {
        final String script = builder.toString();
        Handler handler = webView.getHandler();
        // With no handler, such as a WebView not yet attached, the script loads directly on the
        // current thread.
        if ( handler != null && Looper.myLooper() != handler.getLooper() )
        {
            handler.post( new Runnable()
            {
                @Override
                public void run()
                {
                    webView.loadUrl( script );
                }
            } );
        }
        else
        {
            webView.loadUrl( script );
        }
    }

    void a( WebView webView, String method, Object... args )
    {
        if ( webView != null )
        {
            // 128 is only the initial capacity; longer scripts grow the buffer.
            StringBuilder sBuf = new StringBuilder( 128 );
            sBuf.append( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            sBuf.append( method );
            sBuf.append( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            a( sBuf, args );
            sBuf.append( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            a( webView, sBuf );
        }
        else
        {
            com.iab.omid.library.appodeal.d.c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ) + method );
        }
    }

    // Appends the arguments with a separator after each; strings are quoted unless they start with the given prefix.
    void a( StringBuilder out, Object[] args )
    {
        // With null or empty args nothing is appended, so there is no trailing separator to
        // remove.
        if ( args != null && args.length > 0 )
        {
            for ( Object arg : args )
            {
                if ( arg == null )
                {
                    // null becomes an empty quoted string rather than the word null.
                    out.append( '"' ).append( '"' );
                }
                else if ( ! ( arg instanceof String ) )
                {
                    // Non-strings such as Float or JSONObject are appended unquoted in their
                    // toString form, so a JSONObject arrives as a literal.
                    out.append( arg );
                }
                else
                {
                    String str = arg.toString();
                    // Strings beginning with the fixed prefix are passed raw, without quotes.
                    if ( str.startsWith( com.beldetec.vpn.StringDecryptor.decrypt( "" ) ) )
                    {
                        out.append( str );
                    }
                    else
                    {
                        out.append( '"' ).append( str ).append( '"' );
                    }
                }
                out.append( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            }
            // Removes one character, the separator added after the last argument, so the separator
            // must stay one character long.
            out.setLength( out.length() - 1 );
        }
    }

    public void a( WebView webView, JSONObject json )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[]{ json } );
    }

    public void b( WebView webView, String data )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[]{ data } );
    }

    public void a( WebView webView, float data )
    {
        // Float.valueOf routes the value through the non-string branch, so it is written as an
        // unquoted number.
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), Float.valueOf( data ) );
    }

    public void a( WebView webView, ErrorType error, String data )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), error.toString(), data );
    }

    public void a( WebView webView, String data1, String data2 )
    {
        // Does nothing unless data1 is non-null and data2 non-empty; an empty data1 still passes.
        // The filled template goes to the two-argument a(WebView, String), not the varargs
        // overload.
        if ( data1 != null && ! TextUtils.isEmpty( data2 ) )
        {
            a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" )
                    .replace( com.beldetec.vpn.StringDecryptor.decrypt( "" ), data1 )
                    .replace( com.beldetec.vpn.StringDecryptor.decrypt( "" ), data2 ) );
        }
    }

    public void b( WebView webView, JSONObject json )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[]{ json } );
    }

    public void c( WebView webView )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[0] );
    }

    public void a( WebView webView, String name, JSONObject json )
    {
        // With a JSON payload both name and object are passed; without one, only the name, so the
        // script receives a single argument.
        if ( json != null )
        {
            a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), name, json );
        }
        else
        {
            a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[]{ name } );
        }
    }

    public boolean a( WebView webView, String script )
    {
        // Returns false without loading for a null WebView or a null or empty script. Otherwise it
        // loads on the calling thread, without the handler posting used by a(WebView,
        // StringBuilder).
        if ( webView == null || TextUtils.isEmpty( script ) )
        {
            return false;
        }
        webView.loadUrl( com.beldetec.vpn.StringDecryptor.decrypt( "" ) + script );
        return true;
    }

    public void c( WebView webView, String name )
    {
        a( webView, com.beldetec.vpn.StringDecryptor.decrypt( "" ), new Object[]{ name } );
    }
}
