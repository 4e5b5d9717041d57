/*
 * Builds a settings object from a node, or merges the node's values into an existing instance when
 * one is passed. Width and height, the URI and the h part are set per call, while click entries
 * and keyed j sets accumulate through l.a into collections the instance owns. Null node or sdk
 * arguments throw IllegalArgumentException before the try block, so they reach the caller; any
 * later Throwable is logged when w.a() allows and returns null.
 */
package com.applovin.impl.a;

import android.net.Uri;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class d
{
    private Uri c;

    private h d;
    private Set<j>              e = new HashSet<>();
    private Map<String, Set<j>> f = new HashMap<>();

    /**
     * Width and height are read from the node only while both are still 0, which marks them as
     * unset.
     */
    private int a;

    private int b;

    private d()
    {
    }

    public static d a(final q settingsObject, final d settings, final e responseCtx, final com.applovin.impl.sdk.n sdk)
    {
        if (settingsObject == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        if (sdk == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        try
        {

            // Reusing the passed instance means the returned object is that same instance, changed
            // in place.
            final d adSettings = (settings != null) ? settings : new d();

            // Do not override existing values
            if (adSettings.a == 0 && adSettings.b == 0)
            {
                int width = StringUtils.parseInt((String) settingsObject.b().get(StringDecryptor.decrypt("")));
                int height = StringUtils.parseInt((String) settingsObject.b().get(StringDecryptor.decrypt("")));
                // Both must be positive to be stored: parsed values 320 and 0 leave a and b at 0,
                // so a later call may still set them.
                if (width > 0 && height > 0)
                {
                    adSettings.a = width;
                    adSettings.b = height;
                }
            }

            // Unlike the other fields, d is reassigned on every call with whatever h.a returns for
            // the current value.
            adSettings.d = h.a(settingsObject, adSettings.d, sdk);

            // Do not override an existing URI
            if (adSettings.c == null)
            {
                q uriWrapper = settingsObject.b(StringDecryptor.decrypt(""));
                if (uriWrapper != null)
                {
                    final String uriString = uriWrapper.c();
                    // An invalid string leaves c null so a later merge can still supply a URI.
                    if (StringUtils.isValidString(uriString))
                    {
                        adSettings.c = Uri.parse(uriString);
                    }
                }
            }

            final List<q> clickObjects = settingsObject.a(StringDecryptor.decrypt(""));
            // This is the instance's own set, so l.a adds to entries from earlier merges rather
            // than replacing them.
            final Set<j> settingsClickEvents = adSettings.e;

            l.a(clickObjects, settingsClickEvents, responseCtx, sdk);
            // f is passed the same way, so keyed sets from every merged node collect in one map.
            l.a(settingsObject, adSettings.f, responseCtx, sdk);

            return adSettings;
        } catch (Throwable th)
        {
            if (w.a())
            {
                sdk.A().b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }

            return null;
        }
    }

    public Uri a()
    {
        return c;
    }

    public h b()
    {
        return d;
    }

    public Set<j> c()
    {
        return e;
    }

    public Map<String, Set<j>> d()
    {
        return f;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof d))
        {
            return false;
        }

        final d that = (d) o;

        if (a != that.a)
        { return false; }
        if (b != that.b)
        { return false; }
        if (c != null ? !c.equals(that.c) : that.c != null)
        { return false; }
        if (d != null ? !d.equals(that.d) : that.d != null)
        { return false; }
        if (e != null ? !e.equals(that.e) : that.e != null)
        { return false; }

        //noinspection RedundantIfStatement
        if (f != null ? !f.equals(that.f) : that.f != null)
        { return false; }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = a;
        result = 31 * result + b;
        result = 31 * result + (c != null ? c.hashCode() : 0);
        result = 31 * result + (d != null ? d.hashCode() : 0);
        result = 31 * result + (e != null ? e.hashCode() : 0);
        result = 31 * result + (f != null ? f.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt("") + a
                + StringDecryptor.decrypt("") + b
                + StringDecryptor.decrypt("") + c
                + StringDecryptor.decrypt("") + d
                + StringDecryptor.decrypt("") + e +
                StringDecryptor.decrypt("") + f + "";
    }
}
