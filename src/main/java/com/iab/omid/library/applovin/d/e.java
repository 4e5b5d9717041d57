/*
 * Static precondition checks that throw IllegalArgumentException for bad arguments and
 * IllegalStateException for bad library or session state, so a caller validates with one call
 * before acting. The session checks only read flags and the state publisher of the a_2 session
 * passed in; none of them changes it.
 */
package com.iab.omid.library.applovin.d;

import android.text.TextUtils;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class e
{
    /**
     * Rejects null of any type. A call whose argument has static type String resolves to the more
     * specific String overload below instead.
     */
    public static void a( Object object, String message )
    {
        if ( object == null )
        {
            throw new IllegalArgumentException( message );
        }
    }

    public static void a( String string, String message )
    {
        // TextUtils.isEmpty treats both null and "" as empty, so either throws.
        if ( TextUtils.isEmpty( string ) )
        {
            throw new IllegalArgumentException( message );
        }
    }

    /**
     * The string must be non-null, since length() is called directly. The limit is inclusive: with
     * maxLength 10, a 10-character string passes and an 11-character one throws.
     */
    public static void a( String string, int maxLength, String message )
    {
        if ( string.length() > maxLength )
        {
            throw new IllegalArgumentException( message );
        }
    }

    /**
     * Guards calls that need the library activated first; Omid.isActive() returning false throws.
     */
    public static void a()
    {
        if ( !Omid.isActive() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    /**
     * Owner.NONE is refused outright. A NATIVE owner cannot be paired with a creative or
     * impression type defined by JavaScript, while any other owner may be.
     */
    public static void a( Owner owner, CreativeType creativeType, ImpressionType impressionType )
    {
        if ( owner == Owner.NONE )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
        if ( creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
        if ( impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    /**
     * Throws when the session's g() flag is set; h below is the inverse and throws when it is not.
     */
    public static void a( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        if ( adSession.g() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void b( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        if ( adSession.h() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    // Requires g() to hold and h() not to hold.
    public static void c( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        // h runs first, so a session failing both checks reports the !g() message.
        h( adSession );
        b( adSession );
    }

    private static void h( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        if ( !adSession.g() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void d( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        // Throws once the state publisher's c() value is non-null, so the guarded step may only
        // happen while it is still unset.
        if ( adSession.getAdSessionStatePublisher().c() != null )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void e( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        // Same rule as d, applied to the publisher's d() value.
        if ( adSession.getAdSessionStatePublisher().d() != null )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void f( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        // Throws unless the session's i() flag holds; g below does the same for j().
        if ( !adSession.i() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void g( com.iab.omid.library.applovin.adsession.a_2 adSession )
    {
        if ( !adSession.j() )
        {
            throw new IllegalStateException( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }
}
