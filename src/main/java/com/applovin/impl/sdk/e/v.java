/*
 * Abstract task that sends a postback to a server and routes the reply to subclass hooks. run asks
 * the subclass for the postback through b(). If there is one, it builds the request body from i()
 * and the postback, then sends it through x's a(body, callback). Failures go to a(int) and
 * successes go to b(JSONObject). If there is no postback, only c() runs.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.Map;

import org.json.JSONObject;

public abstract class v extends x
{
    protected v(String taskName, com.applovin.impl.sdk.n sdkCore)
    {
        super(taskName, sdkCore);
    }

    /**
     * Supplies the postback to send; returning null makes run skip the request and call c()
     * instead.
     */
    protected abstract com.applovin.impl.sdk.b.c_2 b();

    /**
     * Receives the parsed JSON body when the request succeeds.
     */
    protected abstract void b(JSONObject response);

    /**
     * Called instead of any network call when b() yields no postback.
     */
    protected abstract void c();

    /**
     * The int setting keyed b_2.bu; x passes it to the request builder when it builds the request.
     */
    @Override
    protected int h()
    {
        return b.a(b_2.bu).intValue();
    }

    @Override
    public void run()
    {
        final com.applovin.impl.sdk.b.c_2 apiPostback = b();
        if ( apiPostback != null )
        {
            if (com.applovin.impl.sdk.w.a())
            {
                a(StringDecryptor.decrypt("") + apiPostback + StringDecryptor.decrypt(""));
            }

            // The body is built before sending. Failures reach x's a(int) or any subclass override
            // of it, so the status code is handled in one place.
            a(a(apiPostback), new com.applovin.impl.sdk.network.b_2.c_2<JSONObject>()
            {
                @Override
                public void a(int statusCode, String error, JSONObject object)
                {
                    v.this.a(statusCode);
                }

                @Override
                public void a(JSONObject response, int statusCode)
                {
                    v.this.b(response);
                }
            });
        }
        else
        {
            if (com.applovin.impl.sdk.w.a()) d(StringDecryptor.decrypt(""));

            c();
        }
    }

    /**
     * Starts from x.i(), so the shared fields and the subclass's a(JSONObject) fields come first,
     * then adds the postback's own code string.
     */
    private JSONObject a(com.applovin.impl.sdk.b.c_2 apiPostback)
    {
        JSONObject params = i();

        JsonUtils.putString(params, StringDecryptor.decrypt(""), apiPostback.b());

        Map<String, String> postbackParams = apiPostback.a();
        // The postback's parameter map is nested as its own JSON object only when non-null; with a
        // null map the body carries just the code.
        if ( postbackParams != null )
        {
            JsonUtils.putJSONObject(params, StringDecryptor.decrypt(""), new JSONObject(postbackParams));
        }

        return params;
    }
}
