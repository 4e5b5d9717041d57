/*
 * Builds a list row for one b_2 model item, with text and icons that depend on the item's status
 * and flags. The constructor computes the title and detail text once and stores them in the
 * inherited fields d and e, so later changes to the model are not reflected. b() decides whether
 * the row can be opened: the row can be opened for any status other than a_2.a. That decision sets
 * the title colour, whether detail text exists and which accessory icon is used, and the status
 * also adds a red trailing line.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.f;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

public class a_2
        extends c_2
{
    private final Context                                       o;
    private final com.applovin.impl.mediation.debugger.b.b.b_2  a;

    public a_2(com.applovin.impl.mediation.debugger.b.b.b_2 item, Context context)
    {
        super( c_2.b_2.d );
        this.a = item;
        this.o = context;

        // a must be assigned before these calls, because q and r read it through b().
        d = q();
        e = r();
    }

    // Title, greyed out when the item can't be opened
    private SpannedString q()
    {
        int color = b() ? Color.BLACK : Color.GRAY;
        return StringUtils.createSpannedString( a.i(), color, 18, Typeface.BOLD );
    }

    // Detail text; null when the item can't be opened
    private SpannedString r()
    {
        // Without detail text the row shows only its title.
        if ( !b() ) return null;

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append( s() );
        sb.append( new SpannableString( "\n" ) );
        sb.append( t() );

        // Status a_2.c adds a third, red line below the two detail lines.
        if ( a.a() == com.applovin.impl.mediation.debugger.b.b.b_2.a_2.c )
        {
            sb.append( new SpannableString( "\n" ) );
            sb.append( StringUtils.createListItemDetailSpannedString( StringDecryptor.decrypt( "" ), Color.RED ) );
        }

        return new SpannedString( sb );
    }

    // First detail line
    private SpannedString s()
    {
        // When d() is false, a red line replaces the label-value pair; when d() is true but j() is
        // empty, a black line whose text depends on e() is shown instead.
        if ( a.d() )
        {
            if ( !TextUtils.isEmpty( a.j() ) )
            {
                SpannableStringBuilder sb = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString( StringDecryptor.decrypt( "" ), Color.GRAY ) );
                sb.append( StringUtils.createListItemDetailSpannedString( a.j(), Color.BLACK ) );

                return new SpannedString( sb );
            }
            else
            {
                return StringUtils.createListItemDetailSpannedString( StringDecryptor.decrypt( a.e() ? "" : "" ), Color.BLACK );
            }
        }
        else
        {
            return StringUtils.createListItemDetailSpannedString( StringDecryptor.decrypt( "" ), Color.RED );
        }
    }

    // Second detail line
    private SpannedString t()
    {
        String text;
        int color;

        // Mirrors s(): e() selects the normal path and k() supplies the value, and when f() is
        // true an orange label followed by l() is appended on the same line.
        if ( a.e() )
        {
            if ( !TextUtils.isEmpty( a.k() ) )
            {
                SpannableStringBuilder sb = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString( StringDecryptor.decrypt( "" ), Color.GRAY ) );
                sb.append( StringUtils.createListItemDetailSpannedString( a.k(), Color.BLACK ) );

                if ( a.f() )
                {
                    sb.append( StringUtils.createListItemDetailSubSpannedString( StringDecryptor.decrypt( "" ), Color.rgb( 255, 127, 0 ) ) );
                    sb.append( StringUtils.createListItemDetailSpannedString( a.l(), Color.BLACK ) );
                }

                return new SpannedString( sb );
            }
            else
            {
                text = StringDecryptor.decrypt( "" );
                color = Color.BLACK;
            }
        }
        else
        {
            text = StringDecryptor.decrypt( "" );
            color = Color.RED;
        }

        return StringUtils.createListItemDetailSpannedString( text, color );
    }

    @Override
    public boolean b()
    {
        return a.a() != com.applovin.impl.mediation.debugger.b.b.b_2.a_2.a;
    }

    public com.applovin.impl.mediation.debugger.b.b.b_2 d()
    {
        return a;
    }

    @Override
    public int e()
    {
        // Resource IDs that are zero or negative fall back to the placeholder icon; for example, 0
        // gives the placeholder.
        int iconRes = a.o();
        return iconRes <= 0 ? R.drawable.applovin_ic_mediation_placeholder : iconRes;
    }

    @Override
    public int f()
    {
        // Rows that can't be opened use the base class's e() instead of the disclosure arrow.
        return b() ? R.drawable.applovin_ic_disclosure_arrow : super.e();
    }

    @Override
    public int g()
    {
        // The colour is resolved against the Context kept from the constructor.
        return f.a( R.color.applovin_sdk_disclosureButtonColor, o );
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt( "" ) + d + StringDecryptor.decrypt( "" ) + e + StringDecryptor.decrypt( "" ) + a + StringDecryptor.decrypt( "" );
    }
}
