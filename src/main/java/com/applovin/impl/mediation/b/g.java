/*
 * Sends a request through base class aa about one mediated ad, sending the same ids as its sibling
 * task plus the ad format label. A received postback is stored on the ad. An error code is turned
 * into one of two messages, and the result of c_2.a on that message is stored the same way. b()
 * forwards a.D().
 */
package com.applovin.impl.mediation.b;

import com.applovin.impl.sdk.e.aa;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public class g
        extends aa
{
    private final com.applovin.impl.mediation.a.c_2 a;

    public g(com.applovin.impl.mediation.a.c_2 ad, n sdk)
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
        super.a( errorCode );

        // Example: 404 counts as a client error, while 302 and 500 do not; the flag only chooses
        // which message is stored.
        boolean isClientError = (errorCode >= 400 && errorCode < 500);
        final String errorMessage = StringDecryptor.decrypt( isClientError ? "" : "" );

        a.a( com.applovin.impl.sdk.b.c_2.a( errorMessage ) );
    }

    @Override
    protected void a(com.applovin.impl.sdk.b.c_2 postback)
    {
        a.a( postback );
    }

    @Override
    protected void a(JSONObject params)
    {
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.getAdUnitId() );
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.getPlacement() );
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.ab() );
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), a.getFormat().getLabel() );
        final String auctionId = a.C();
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), !StringUtils.isValidString( auctionId ) ? StringDecryptor.decrypt( "" ) : auctionId );
        final String creativeId = a.B();
        JsonUtils.putString( params, StringDecryptor.decrypt( "" ), !StringUtils.isValidString( creativeId ) ? StringDecryptor.decrypt( "" ) : creativeId );
    }

    @Override
    protected boolean b()
    {
        // Returns whatever a.D() reports for this ad; the base class decides how it is used.
        return a.D();
    }
}
