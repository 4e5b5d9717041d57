/*
 * Fills a media meta object from a node without overwriting what it already has: a string from the
 * node's c() goes into a, and a string from the node's map goes into b, each only while the
 * current field is not a valid string. Passing the previous result back in lets several nodes
 * merge into one instance. Null arguments throw IllegalArgumentException before the try; other
 * Throwables are logged when w.a() allows and return null.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

public class i
{
    private String b;
    private String a;

    private i()
    {
    }

    public static i a(final q mediaMetaObject, final i currentMeta, final com.applovin.impl.sdk.n sdk)
    {
        if (mediaMetaObject == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        if (sdk == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        try
        {
            // Example: with currentMeta holding a set and b empty, a node carrying both values
            // fills only b and leaves a as it was.
            final i mediaMeta = (currentMeta != null) ? currentMeta : new i();

            if (!StringUtils.isValidString(mediaMeta.a))
            {
                String url = mediaMetaObject.c();
                if (StringUtils.isValidString(url))
                {
                    mediaMeta.a = url;
                }
            }

            if (!StringUtils.isValidString(mediaMeta.b))
            {
                String title = (String) mediaMetaObject.b().get(StringDecryptor.decrypt(""));
                // An invalid title leaves b unset so a later node can still fill it.
                if (StringUtils.isValidString(title))
                {
                    mediaMeta.b = title;
                }
            }

            return mediaMeta;
        } catch (Throwable th)
        {
            if (w.a())
            {
                sdk.A().b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), th);
            }

            return null;
        }
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof i))
        {
            return false;
        }

        final i that = (i) o;

        //noinspection SimplifiableIfStatement
        if (a != null ? !a.equals(that.a) : that.a != null)
        { return false; }
        return b != null ? b.equals(that.b) : that.b == null;

    }

    @Override
    public int hashCode()
    {
        int result = a != null ? a.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt("") + a + "" + StringDecryptor.decrypt("") + b + "";
    }
}
