/*
 * Makes a list row whose title and detail text come from a k.a_2 source and whose check result
 * says whether the source's value for this Context equals the expected flag.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.sdk.k;

// List item whose check passes when the source's result equals the expected flag
public class b_2
        extends c_2
{
    private final Context  o;
    private final boolean  p;
    private final k.a_2    a;

    public b_2(final k.a_2 source, final boolean expected, final Context context)
    {
        super( c_2.b_2.e );
        this.a = source;
        this.o = context;

        d = new SpannedString( source.a() );

        this.p = expected;
    }

    @Override
    public boolean b()
    {
        return true;
    }

    @Override
    public SpannedString c_()
    {
        // The detail text is recomputed from the source on every call rather than cached.
        return new SpannedString( a.b( o ) );
    }

    @Override
    public boolean d_()
    {
        Boolean result = a.a( o );
        // A null result counts as failing; for example, expected true with a result of null or
        // false gives false.
        return result != null && result.equals( p );
    }
}
