/*
 * Abstract base for tasks that POST JSON to endpoints named by a(). i() builds the shared request
 * parameters and then lets the subclass add its own through a(JSONObject). a(body, callback)
 * builds the HTTP request from settings, wraps it in a t task that forwards both outcomes to the
 * callback, and queues it. h() supplies an extra int for the request builder.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.beldetec.vpn.StringDecryptor;

import org.json.JSONObject;

public abstract class x extends a_2
{
    protected x(String taskName, com.applovin.impl.sdk.n sdkCore)
    {
        super(taskName, sdkCore);
    }

    protected abstract String a();

    /**
     * Default failure handling passes the status code and SDK core to h.a; subclasses that
     * override it should call super to keep that step.
     */
    protected void a(int responseCode)
    {
        com.applovin.impl.sdk.utils.h.a(responseCode, b);
    }

    protected abstract void a(JSONObject params);

    /**
     * Both endpoint URLs come from a() through h.a and h.b, and the headers come from h.e. The eB
     * setting supplies the final flag of the builder chain.
     */
    void a(JSONObject body, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback)
    {

        final com.applovin.impl.sdk.network.c_2.a_2 request = (com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(b)
                .a(com.applovin.impl.sdk.utils.h.a(a(), b))
                .c(com.applovin.impl.sdk.utils.h.b(a(), b))
                .a(com.applovin.impl.sdk.utils.h.e(b))
                .b(StringDecryptor.decrypt(""))
                .a(body)
                .d(b.a(b_2.eB).booleanValue());

        final t<JSONObject> task;
        // An empty JSONObject is given to the builder before h() is applied. The result is a plain
        // request wrapped by the t task below.
        final com.applovin.impl.sdk.network.c_2 httpRequest = request.a((Object) new JSONObject())
                .a(h())
                .a();
        task = new t<JSONObject>(httpRequest, b)
        {
            @Override
            public void a(int statusCode, String error, JSONObject response)
            {
                callback.a(statusCode, error, response);
            }

            @Override
            public void a(JSONObject response, int statusCode)
            {
                callback.a(response, statusCode);
            }
        };

        // The task's settings are set from the aU and aV keys before the task is queued, so they
        // take effect for this request.
        task.a(b_2.aU);
        task.b(b_2.aV);

        b.S().a(task);
    }

    protected abstract int h();

    /**
     * Each shared field is added only when its setting flag is on. The app id also needs a valid
     * string, so a blank id is omitted even with dt enabled.
     */
    protected JSONObject i()
    {
        JSONObject params = new JSONObject();

        String appId = b.m();
        if (b.a(b_2.dt).booleanValue() && StringUtils.isValidString(appId))
        {
            JsonUtils.putString(params, StringDecryptor.decrypt(""), appId);
        }

        if (b.a(b_2.dv).booleanValue())
        {
            JsonUtils.putString(params, StringDecryptor.decrypt(""), b.n());
        }

        if (b.a(b_2.dx).booleanValue())
        {
            JsonUtils.putString(params, StringDecryptor.decrypt(""), b.o());
        }

        // The subclass hook runs last, so it can add fields after the shared ones or overwrite
        // them.
        a(params);

        return params;
    }
}
