/*
 * Collects b_2 units parsed from a group node's children into one list, and can extend an earlier
 * group. Each child goes through b_2.a and null results are skipped; any Throwable while walking
 * the children is logged when w.a() allows and yields null.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public class c_2
{
    private final List<b_2> a;

    private c_2(final List<b_2> units)
    {
        this.a = units;
    }

    public static c_2 a(final q groupWrapper, final c_2 existingGroup, final e responseCtx, final com.applovin.impl.sdk.n sdk)
    {
        try
        {
            // When existingGroup is given, new units are appended to its own list, so the returned
            // group and existingGroup share one mutated list.
            final List<b_2> units = (existingGroup != null) ? existingGroup.a() : new ArrayList<>();
            final List<q> unitsWrapper = groupWrapper.a(StringDecryptor.decrypt(""));
            for (final q unitWrapper : unitsWrapper)
            {
                final b_2 unit = b_2.a(unitWrapper, responseCtx, sdk);
                if (unit != null)
                {
                    units.add(unit);
                }
            }

            return new c_2(units);
        } catch (Throwable th)
        {
            if (w.a())
            {
                sdk.A().b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }

            return null;
        }
    }

    public List<b_2> a()
    {
        return a;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof c_2))
        {
            return false;
        }

        final c_2 group = (c_2) o;

        // Equality and hash rest only on the list, which the factory never passes as null.
        return a.equals(group.a);

    }

    @Override
    public int hashCode()
    {
        return a.hashCode();
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt("") + a + "";
    }
}
