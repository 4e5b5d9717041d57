/*
 * A list item whose only content is the given text, stored as a SpannedString in the inherited d
 * field; DebuggerListAdapter appends one as its last row.
 */
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.beldetec.vpn.StringDecryptor;

public class TextItem
    extends c_2
{
    public TextItem(String text)
    {
        super( c_2.b_2.a );

        this.d = new SpannedString( text );
    }


    @Override
    public String toString()
    {
        return StringDecryptor.decrypt( "" ) + d + StringDecryptor.decrypt( "" );
    }
}
