/*
 * Holds the context for one response: two JSON objects, an ad object, the sdk, and a mutable list
 * of q nodes that starts empty and is exposed to subclasses and callers. The constructor records
 * the creation time in milliseconds.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.q;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class e
{
    /**
     * Fixed-size list from Arrays.asList, returned by g() when the JSON yields no keys.
     */
    private static final List<String> c = Arrays.asList(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

    protected List<q> a;

    private final com.applovin.impl.sdk.n b;
    private final JSONObject d;
    private final JSONObject e;

    private final com.applovin.impl.sdk.ad.b_2 f;
    private final long g;

    public e(JSONObject rawJson, JSONObject extraJson, com.applovin.impl.sdk.ad.b_2 adObject, com.applovin.impl.sdk.n sdkCore)
    {
        this.b = sdkCore;

        this.d = rawJson;
        this.e = extraJson;

        this.f = adObject;
        this.a = new ArrayList<>();
        this.g = System.currentTimeMillis();
    }

    public int a()
    {
        // Counts the q nodes currently held in a.
        return a.size();
    }

    public List<q> b()
    {
        return a;
    }

    public JSONObject c()
    {
        return d;
    }

    public JSONObject d()
    {
        return e;
    }

    public com.applovin.impl.sdk.ad.b_2 e()
    {
        return f;
    }

    public long f()
    {
        return g;
    }

    public List<String> g()
    {
        final String key = JsonUtils.getString(d, StringDecryptor.decrypt(""), null);
        final List<String> keys = CollectionUtils.explode(key);

        // Callers get either the exploded list or the shared default c; the default cannot grow or
        // shrink.
        return keys.isEmpty() ? c : keys;
    }

    public int h()
    {
        return Utils.getVideoCompletionPercent(d);
    }
}
