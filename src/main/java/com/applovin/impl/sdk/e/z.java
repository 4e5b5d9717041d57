/*
 * Reward-validation task: it sends ad zone and cl code fields, and reports the outcome to an
 * AppLovinAdRewardListener while also storing a c_2 postback on the ad. The server's postback code
 * picks which listener method fires. HTTP failures are split into a rejected group (4xx) and a
 * general failure group.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.beldetec.vpn.StringDecryptor;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class z
        extends aa
{
    private final AppLovinAdRewardListener c;
    private final com.applovin.impl.sdk.ad.e a;

    public z(com.applovin.impl.sdk.ad.e ad, AppLovinAdRewardListener rewardListener, com.applovin.impl.sdk.n sdk)
    {
        super(StringDecryptor.decrypt(""), sdk);
        this.a = ad;
        this.c = rewardListener;
    }

    @Override
    public String a()
    {
        return StringDecryptor.decrypt("");
    }

    /**
     * For example, 404 falls in 400..499 and calls userRewardRejected with an empty map, while 503
     * calls validationRequestFailed(ad, 503). In both cases the ad keeps a postback built from the
     * chosen error code.
     */
    @Override
    protected void a(int responseCode)
    {
        super.a(responseCode);

        final String errorCode;
        if ((responseCode >= 400) && (responseCode < 500))
        {
            errorCode = StringDecryptor.decrypt("");
            c.userRewardRejected(a, Collections.<String, String>emptyMap());
        }
        else
        {
            errorCode = StringDecryptor.decrypt("");
            c.validationRequestFailed(a, responseCode);
        }

        a.a(c_2.a(errorCode));
    }

    /**
     * The ad keeps the postback before the listener is told. Any code other than the three known
     * ones is reported as validationRequestFailed with -400.
     */
    @Override
    protected void a(c_2 postback)
    {
        a.a(postback);

        final String postbackCode = postback.b();
        final Map<String, String> params = postback.a();

        // If this is a success
        if (postbackCode.equals(StringDecryptor.decrypt("")))
        {
            c.userRewardVerified(a, params);
        }
        // If this is a valid response for a user being over quota
        else if (postbackCode.equals(StringDecryptor.decrypt("")))
        {
            c.userOverQuota(a, params);
        }
        // If this is a reward validation rejected response
        else if (postbackCode.equals(StringDecryptor.decrypt("")))
        {
            c.userRewardRejected(a, params);
        }
        // We don't know what this response is, so consider it a failure
        else
        {
            c.validationRequestFailed(a, -400);
        }
    }

    @Override
    protected void a(JSONObject params)
    {
        // Adds the ad zone's id string, then the cl code.
        JsonUtils.putString(params, StringDecryptor.decrypt(""), a.getAdZone().a());

        String clCode = a.getClCode();
        // A missing or empty cl code is replaced by a fixed fallback, so the key is always sent.
        if (!StringUtils.isValidString(clCode))
        {
            clCode = StringDecryptor.decrypt("");
        }
        JsonUtils.putString(params, StringDecryptor.decrypt(""), clCode);
    }

    /**
     * Delegates to the ad's aC() flag.
     */
    @Override
    protected boolean b()
    {
        return a.aC();
    }
}
