/*
 * Sends a request through base class v about one mediated ad. It fills the JSON params with the ad
 * unit id, placement, a.ab(), auction id and creative id, and supplies a.F() through b(). Both the
 * failure override and the response override only build messages about the ad; the failure
 * override calls super first.
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.e.v;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class f
        extends v
{
    private final com.applovin.impl.mediation.a.c_2 a;

    public f(com.applovin.impl.mediation.a.c_2 ad, n sdk)
    {
        super( StringDecryptor.decrypt( "" ), sdk );
        this.a = ad;
    }

    @Override
    protected String a()
    {
        return StringDecryptor.decrypt( "" );
    }

    @Override
    protected void a(int errorCode)
    {
        // The base handling runs first; the message afterwards is built only when w.a() is true.
        super.a( errorCode );

        if (w.a()) {
            a( StringDecryptor.decrypt( "" )
                            + a
                            + StringDecryptor.decrypt( "" )
                            + errorCode );
        }
    }

    @Override
    protected void a(JSONObject params)
    {
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.getAdUnitId() );
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.getPlacement() );
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.ab() );
        final String auctionId = a.C();
        // When the id fails StringUtils.isValidString, a fixed replacement value is sent instead,
        // so the key is always present; the creative id below follows the same rule.
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), !StringUtils.isValidString( auctionId ) ? StringDecryptor.decrypt( "" ) : auctionId );
        final String creativeId = a.B();
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), !StringUtils.isValidString( creativeId ) ? StringDecryptor.decrypt( "" ) : creativeId );
    }

    @Override
    protected com.applovin.impl.sdk.b.c_2 b()
    {
        return a.F();
    }

    @Override
    protected void b(JSONObject response)
    {
        a( StringDecryptor.decrypt( "" ) + a );
    }

    @Override
    protected void c()
    {
        if (w.a()) {
            d( StringDecryptor.decrypt( "" ) + a );
        }
    }
}
