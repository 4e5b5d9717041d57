/*
 * Gathers signals for one ad format and hands them as a JSONArray to an a_2 callback. run() parses
 * the JSON returned by b.b(x, a), using the static string a as the fallback argument, and reads an
 * array from it. Each array element becomes an h passed to b.E().collectSignal, on the UI thread
 * when h.U() is true. A shared b_3 collects the results and reports them exactly once, either when
 * the expected count has arrived or when its run() is invoked first. A missing or empty array, or
 * any exception, reports an empty JSONArray instead.
 */
package com.applovin.impl.mediation.waterfall;

import android.content.Context;

import com.applovin.impl.mediation.a.g;
import com.applovin.impl.mediation.a.h;
import com.applovin.impl.sdk.e.y;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends com.applovin.impl.sdk.e.a_2
{
    /**
     * Built once in the static block and stays null if building it throws JSONException.
     */
    private static String a;
    private final MaxAdFormat c;
    private final a_2 f;
    private final Context e;
    private final Map<String, Object> extraParams;

    static
    {
        try
        {
            JSONArray signalParams = (new JSONArray()).put(a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            // The second entry gets an extra boolean field set to false on top of the shared
            // fields.
            signalParams.put(a(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).put(StringDecryptor.decrypt(""), false));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), signalParams);
            String jsonString = jsonObject.toString();
            a = jsonString;
        }
        catch (JSONException e)
        {
        }
    }

    public b_2(MaxAdFormat adFormat, Map<String, Object> extraParams, Context context, n initParams, a_2 signalCallback)
    {
        super(StringDecryptor.decrypt(""), initParams);
        c = adFormat;
        this.extraParams = extraParams;
        e = context;
        f = signalCallback;
    }

    /**
     * Returns a new object on each call, so the two entries in the static default share no state.
     */
    private static JSONObject a(String iSignalProvider, String campaign) throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecryptor.decrypt(""), iSignalProvider);
        jsonObject.put(StringDecryptor.decrypt(""), campaign);
        jsonObject.put(StringDecryptor.decrypt(""), 30000);
        jsonObject.put(StringDecryptor.decrypt(""), 32768);
        jsonObject.put(StringDecryptor.decrypt(""), "");
        return jsonObject;
    }

    /**
     * When U() is true the call is posted with runOnUiThread, so this method may return before
     * collection has begun; otherwise collectSignal runs on the calling thread.
     */
    private void a(final h parameters, final g.a_2 listener)
    {
        if (parameters.U())
        {
            AppLovinSdkUtils.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    b.E().collectSignal(c, parameters, e, listener);
                }
            });
        } else
        {
            b.E().collectSignal(c, parameters, e, listener);
        }
    }

    private void a(JSONArray jsonArray, JSONObject jsonObject) throws JSONException, InterruptedException
    {
        // The expected count equals the array length, so b_3 reports on its own only after that
        // many callbacks; f may be null and is passed as is.
        b_3 signalCollector = new b_3(jsonArray.length(), f, b.A());
        for (int i = 0; i < jsonArray.length(); i++)
        {
            // Each element is wrapped together with extraParams and the whole parsed configuration
            // object.
            a(new h(extraParams, jsonArray.getJSONObject(i), jsonObject, b), signalCollector);
        }
        // Reports whatever was collected once the timeout elapses
        b.S().a(new y(b, signalCollector), com.applovin.impl.sdk.e.n.a_2.a, b.a(com.applovin.impl.sdk.c.a_2.k).longValue());
    }

    /**
     * The callback still receives a reply on failure, an empty array, unless f is null.
     */
    private void b(String page, Throwable th)
    {
        if (w.a())
        {
            a((new StringBuilder()).append(StringDecryptor.decrypt("")).append(page).toString(), th);
        }
        if (f != null)
        {
            f.a(new JSONArray());
        }
    }

    @Override
    public void run()
    {
        String page;
        Throwable th;
        try
        {
            JSONObject jsonObject = new JSONObject(b.b(com.applovin.impl.sdk.c.d.x, a));
            JSONArray jsonArray = JsonUtils.getJSONArray(jsonObject, StringDecryptor.decrypt(""), null);
            // In this case nothing is scheduled and no b_3 is created, so the failure report below
            // is the only reply.
            if (jsonArray == null || jsonArray.length() == 0)
            {
                b(StringDecryptor.decrypt(""), null);
                return;
            } else
            {
                a(jsonArray, jsonObject);
                return;
            }
        }
        catch (JSONException ex)
        {
            page = StringDecryptor.decrypt("");
            th = ex;
        }
        catch (InterruptedException ex)
        {
            page = StringDecryptor.decrypt("");
            th = ex;
        }
        catch (Throwable ex)
        {
            page = StringDecryptor.decrypt("");
            th = ex;
        }
        // All three catch blocks fall through to this single failure report with their own message
        // and exception.
        b(page, th);
    }

    public interface a_2
    {
        /**
         * Called once per collection with the assembled signals, or with an empty array on
         * failure.
         */
        void a(JSONArray signals);
    }

    // Gathers the collected signals and reports them once, either when all have arrived or when run on timeout
    private static class b_3 implements g.a_2, Runnable
    {
        private final a_2 a;
        /**
         * Set by whichever of a(g) or run() finishes first, so the report is sent only once.
         */
        private final AtomicBoolean d;
        private final w f;
        /**
         * Lock guarding both c and e, which are updated together.
         */
        private final Object b;
        /**
         * Number of signals still expected, counted down on each arrival.
         */
        private int c;
        private final Collection<g> e;

        private b_3(int i, a_2 signalCallback, w logger)
        {
            c = i;
            a = signalCallback;
            f = logger;
            b = new Object();
            e = new ArrayList<>(i);
            d = new AtomicBoolean();
        }

        private void a()
        {
            Collection<g> arrayList;
            synchronized (b)
            {
                // The snapshot is taken under the lock and the JSON is built outside it; arrivals
                // after the report still go into e but are never sent.
                arrayList = new ArrayList<>(e);
            }
            JSONArray jsonArray = new JSONArray();
            for (g signalObject : arrayList)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject();
                    com.applovin.impl.mediation.a.f adParameters = signalObject.a();
                    jsonObject.put(StringDecryptor.decrypt(""), adParameters.O());
                    jsonObject.put(StringDecryptor.decrypt(""), adParameters.N());
                    jsonObject.put(StringDecryptor.decrypt(""), signalObject.c());
                    jsonObject.put(StringDecryptor.decrypt(""), signalObject.b());
                    JSONObject signalData = new JSONObject();
                    String key;
                    String value;
                    // Only one of the two values is stored: e() when it is a valid string,
                    // otherwise d() under a different key.
                    if (StringUtils.isValidString(signalObject.e()))
                    {
                        key = StringDecryptor.decrypt("");
                        value = signalObject.e();
                    } else
                    {
                        key = StringDecryptor.decrypt("");
                        value = signalObject.d();
                    }
                    signalData.put(key, value);
                    jsonObject.put(StringDecryptor.decrypt(""), signalData);
                    jsonArray.put(jsonObject);
                    if (w.a()) f.b(StringDecryptor.decrypt(""), (new StringBuilder()).append(StringDecryptor.decrypt("")).append(adParameters).toString());
                }
                catch (JSONException ex)
                {
                    // A failing entry is skipped, and the remaining entries are still reported.
                    if (w.a()) f.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), ex);
                }
            }
            a(jsonArray);
        }

        private void a(JSONArray signals)
        {
            if (a != null)
            {
                a.a(signals);
            }
        }

        @Override
        public void a(g signalObject)
        {
            boolean finished;
            synchronized (b)
            {
                e.add(signalObject);
                // Pre-decrement, e.g. with c=2 the first arrival leaves 1 and is not finished,
                // while the second leaves 0 and is finished.
                finished = --c < 1;
            }
            if (finished)
            {
                // compareAndSet ensures only one caller, this or run(), builds and sends the
                // report even if both race.
                if (d.compareAndSet(false, true))
                    a();
            }
        }

        @Override
        public void run()
        {
            if (d.compareAndSet(false, true))
                a();
        }
    }
}
