/*
 * Initializes each mediation adapter entry in a list against the given Activity, running as a task
 * built on com.applovin.impl.sdk.e.a_2. When the flag b.a(P) is true, only the first entry is
 * handed to a_3, and each a_3 schedules the next entry from its completion runnable, so entries
 * start one at a time in list order. Otherwise one runnable per entry is passed to b.S().a at
 * once, with no completion tracking. Any Throwable thrown inside run() is caught here and passed
 * to a(...) only when w.a() is true.
 */
package com.applovin.impl.mediation.waterfall;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import java.util.List;

public class a_2
    extends com.applovin.impl.sdk.e.a_2
{
    /**
     * May be null; run() checks for this but still passes it on to b.D().a.
     */
    private final Activity c;
    private final List<com.applovin.impl.mediation.a.f> a;

    public a_2(List<com.applovin.impl.mediation.a.f> parameters, Activity activity, n initParams)
    {
        super(StringDecryptor.decrypt(""), initParams, true);
        a = parameters;
        c = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // An empty list does nothing at all, including the b.t() checks below.
            if (a.size() > 0)
            {
                if (w.a())
                    a((new StringBuilder()).append(StringDecryptor.decrypt("")).append(a.size()).append(StringDecryptor.decrypt("")).append(b.J().a() ? StringDecryptor.decrypt("") : "").append(StringDecryptor.decrypt("")).toString());

                // b.c(...) is called only when b.t() is null or empty; the else branch only
                // reaches w.i when b.f() is false.
                if (TextUtils.isEmpty(b.t()))
                {
                    b.c(StringDecryptor.decrypt(""));
                }
                else if (!b.f() && w.a())
                {
                    w.i(StringDecryptor.decrypt(""), (new StringBuilder()).append(StringDecryptor.decrypt("")).append(b.t()).toString());
                }

                if (w.a() && c == null)
                    w.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                // Either initialize the adapters one after another, or schedule all of them at once
                if (b.a(com.applovin.impl.sdk.c.a_2.P).booleanValue())
                {
                    // get(0) cannot fail here because the size check above guarantees at least one
                    // entry.
                    com.applovin.impl.mediation.a.f adParameters = a.get(0);
                    a_3 task = new a_3(adParameters, a, b, c);
                    // The entry's own aa() value is passed with each scheduled step, so every step
                    // in the chain uses the value of the entry it starts.
                    b.S().a(task, com.applovin.impl.sdk.e.n.a_2.a, adParameters.aa());
                } else
                {
                    // The loop variable is final so each anonymous runnable captures its own entry
                    // rather than a shared one.
                    for (final com.applovin.impl.mediation.a.f parameter : a)
                    {
                        b.S().a(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (w.a())
                                    a((new StringBuilder()).append(StringDecryptor.decrypt("")).append(parameter).toString());

                                // No completion runnable is passed, unlike in a_3, so nothing
                                // waits for this call before the other entries run.
                                b.D().a(parameter, c);
                            }
                        });
                    }

                }
            }
        }
        catch (Throwable th)
        {
            if (w.a())
                a(StringDecryptor.decrypt(""), th);
        }
    }

    // Initializes one adapter and, once it is done, schedules the next one in the list
    public static class a_3
        extends com.applovin.impl.sdk.e.a_2
    {
        private final Activity d;
        private final com.applovin.impl.mediation.a.f a;
        private final List<com.applovin.impl.mediation.a.f> c;

        /**
         * Private, so chains can only be started by the enclosing task or by a previous a_3.
         */
        private a_3(com.applovin.impl.mediation.a.f parameter, List<com.applovin.impl.mediation.a.f> parameters, n initParams, Activity activity)
        {
            super((new StringBuilder()).append(StringDecryptor.decrypt("")).append(parameter.N()).toString(), initParams, true);
            d = activity;
            a = parameter;
            c = parameters;
        }

        @Override
        public void run()
        {
            if (w.a())
                a((new StringBuilder()).append(StringDecryptor.decrypt("")).append(a).append(StringDecryptor.decrypt("")).toString());

            // Later entries are scheduled only from inside this runnable, so the chain stops at
            // this entry if it is never invoked.
            b.D().a(a, d, new Runnable()
            {
                @Override
                public void run()
                {
                    if (w.a())
                        a((new StringBuilder()).append(StringDecryptor.decrypt("")).append(a.O()).append(StringDecryptor.decrypt("")).toString());

                    // indexOf matches by equals and returns the first match, e.g. with three
                    // entries i=0 schedules index 1, i=1 schedules index 2, and i=2 reaches the
                    // else branch; a result of -1 also passes the check and schedules index 0.
                    int i = c.indexOf(a);
                    if (i < c.size() - 1)
                    {
                        com.applovin.impl.mediation.a.f adParameters = c.get(i + 1);
                        a_3 task = new a_3(adParameters, c, b, d);
                        b.S().a(task, com.applovin.impl.sdk.e.n.a_2.a, adParameters.aa());
                    } else
                    if (w.a())
                    {
                        a(StringDecryptor.decrypt(""));
                    }
                }
            });
        }
    }
}
