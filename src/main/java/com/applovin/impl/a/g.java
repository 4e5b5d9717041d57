/*
 * Parses a key/value pair from a node: the key is a string from the node's map and the value comes
 * from the node's c(). Null arguments throw IllegalArgumentException before the try block; any
 * other Throwable is logged when w.a() allows and returns null, which b_2 drops.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.beldetec.vpn.StringDecryptor;

public class g
{
    private final String a;
    private final String b;

    private g(String key, String value)
    {
        this.a = key;
        this.b = value;
    }

    public static g a(final q pairWrapper, final com.applovin.impl.sdk.n sdk)
    {
        if (pairWrapper == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        if (sdk == null)
        {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

        try
        {

            // A missing map entry gives a null key without failing, while a non-string entry fails
            // the cast and lands in the catch.
            final String key = (String) pairWrapper.b().get(StringDecryptor.decrypt(""));
            final String value = pairWrapper.c();

            return new g(key, value);
        } catch (Throwable th)
        {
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

    public String b()
    {
        return b;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The getClass comparison means only objects of exactly class g can be equal.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        final g that = (g) o;

        //noinspection SimplifiableIfStatement
        if (a != null ? !a.equals(that.a) : that.a != null)
        {
            return false;
        }
        return b != null ? b.equals(that.b) : that.b == null;

    }

    @Override
    public int hashCode()
    {
        // Standard 31-multiplier combination; null fields contribute 0, so a pair with null key
        // and value hashes to 0.
        int result = a != null ? a.hashCode() : 0;
        result = 31 * result + (b != null ? b.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt("") + a + ""
                + StringDecryptor.decrypt("") + b + "";
    }
}
