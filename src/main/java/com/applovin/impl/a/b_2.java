/*
 * Parses one unit from a wrapper node into an immutable value holding a string read from the
 * node's map, an optional label taken from a named child, a list of g pairs and a set of j
 * entries. The static factory a reads each part in turn, hands each child of the pair list to g.a,
 * and fills a scratch map through l.a, keeping the set under just one key. Any Throwable during
 * parsing is logged when w.a() allows and turns into a null result, which c_2 skips. equals and
 * hashCode compare all four fields null-safely.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2
{
    private final String  a;
    private final List<g> b;
    private final String  c;
    private final Set<j>  d;

    private b_2(final String zoneId, final List<g> pairs, final String label, final Set<j> events)
    {
        this.a = zoneId;
        this.b = pairs;
        this.c = label;
        this.d = events;
    }

    public static b_2 a(final q unitWrapper, final e responseCtx, final com.applovin.impl.sdk.n sdk)
    {
        try
        {
            final String zoneId = (String) unitWrapper.b().get(StringDecryptor.decrypt(""));
            final q labelWrapper = unitWrapper.c(StringDecryptor.decrypt(""));
            // A missing label child leaves label null rather than failing the parse.
            final String label = (labelWrapper != null) ? labelWrapper.c() : null;
            final List<q> pairsWrappers = unitWrapper.a(StringDecryptor.decrypt(""));
            // Sized to the wrapper count as an upper bound; the final list may be shorter because
            // null results from g.a are dropped.
            final List<g> pairs = new ArrayList<>(pairsWrappers.size());

            // Parse child entries, skipping those that fail to parse
            for (final q pairWrapper : pairsWrappers)
            {
                final g pair = g.a(pairWrapper, sdk);
                if (pair != null)
                {
                    pairs.add(pair);
                }
            }

            // Collect grouped entries by key
            final Map<String, Set<j>> eventsMap = new HashMap<>();
            l.a(unitWrapper, eventsMap, responseCtx, sdk);
            // HashMap.get yields null when l.a stored nothing under this key, so d() may return
            // null; sets stored under other keys are discarded with the map.
            final Set<j> events = eventsMap.get(StringDecryptor.decrypt(""));

            return new b_2(zoneId, pairs, label, events);
        } catch (Throwable th)
        {
            // Logging depends on w.a(), but the null return happens either way.
            if (w.a())
            {
                sdk.A().b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }

            return null;
        }
    }

    public String a()
    {
        return a;
    }

    public List<g> b()
    {
        return b;
    }

    public String c()
    {
        return c;
    }

    public Set<j> d()
    {
        return d;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final b_2 that = (b_2) o;

        //noinspection SimplifiableIfStatement
        if (a != null ? !a.equals(that.a) : that.a != null)
        {
            return false;
        }
        if (b != null ? !b.equals(that.b) : that.b != null)
        {
            return false;
        }
        if (c != null ? !c.equals(that.c) : that.c != null)
        {
            return false;
        }
        return d != null ? d.equals(that.d) : that.d == null;

    }

    @Override
    public int hashCode()
    {
        int result = a != null ? a.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + (d != null ? d.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt("") + a + ""
                + StringDecryptor.decrypt("") + b + ""
                + StringDecryptor.decrypt("") + c + ""
                + StringDecryptor.decrypt("") + d + "";
    }
}
