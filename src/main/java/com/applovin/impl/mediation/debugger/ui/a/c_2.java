/*
 * Displays a list of ad units in a debugger activity and opens a detail screen for the one that is
 * tapped. initialize stores the ad units and the SDK handle, builds one list item per ad unit, and
 * creates a single-section adapter that returns those items. onCreate then attaches that adapter
 * to the ListView. This class attaches the adapter only in onCreate, so initialize has to run
 * before onCreate for the rows to appear. The tap handler uses the tapped row index as the
 * position in the ad unit list.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.adapter.e;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

// Debugger screen listing ad units; tapping one opens its detail screen
public class c_2
        extends com.applovin.impl.mediation.debugger.ui.a_2
{
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> a;
    private ListView                                            e;
    /**
     * Adapter built by initialize; it is null until initialize runs.
     */
    private com.applovin.impl.mediation.debugger.ui.d.d         c;
    /**
     * Prebuilt rows, one per ad unit in input order; the adapter returns this list for its only
     * section.
     */
    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> d;
    private n                                                   b;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setTitle( StringDecryptor.decrypt( "" ) );
        setContentView( R.layout.list_view );

        e = (ListView) findViewById( R.id.listView );
        e.setAdapter( c );
    }

    public void initialize(List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits, final n sdk)
    {
        this.a = adUnits;
        this.b = sdk;

        d = a( adUnits );

        c = new com.applovin.impl.mediation.debugger.ui.d.d( this )
        {
            @Override
            protected int b()
            {
                // There is exactly one section, so every row's section index is 0.
                return 1;
            }

            @Override
            protected int a(int sectionIndex)
            {
                // Row count equals the number of ad units, which matches the size of d because a()
                // adds one item per ad unit.
                return adUnits.size();
            }

            @Override
            protected com.applovin.impl.mediation.debugger.ui.d.c_2 b(int sectionIndex)
            {
                return new e( "" );
            }

            @Override
            protected List<com.applovin.impl.mediation.debugger.ui.d.c_2> c(int sectionIndex)
            {
                // Returns the list built once in initialize, so rebuilding d is the only way to
                // change the rows.
                return c_2.this.d;
            }
        };

        c.a( new com.applovin.impl.mediation.debugger.ui.d.d.a_2()
        {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a_2 position, final com.applovin.impl.mediation.debugger.ui.d.c_2 item)
            {
                // Launches the detail activity and initializes it with the ad unit at the tapped
                // row index; with one section, row index 3 is the fourth ad unit.
                startActivity( MaxDebuggerAdUnitDetailActivity.class, sdk.af(), new com.applovin.impl.mediation.debugger.ui.a_2.a_3<MaxDebuggerAdUnitDetailActivity>()
                {
                    @Override
                    public void a(MaxDebuggerAdUnitDetailActivity activity)
                    {
                        activity.initialize( adUnits.get( position.b() ), null, sdk );
                    }
                } );
            }
        } );

        c.notifyDataSetChanged();
    }

    // Builds one selectable list entry per ad unit
    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> a(List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits)
    {
        List<com.applovin.impl.mediation.debugger.ui.d.c_2> items = new ArrayList<>( adUnits.size() );
        for ( com.applovin.impl.mediation.debugger.b.a.a_2 section : adUnits )
        {
            // The subtitle holds two label-value pairs: a grey label with the ad unit's a() in
            // black, then a line break, then a grey label with c() in black.
            SpannableStringBuilder subtitle = new SpannableStringBuilder( StringUtils.createListItemDetailSubSpannedString( StringDecryptor.decrypt( "" ), Color.GRAY ) );
            subtitle.append( StringUtils.createListItemDetailSpannedString( section.a(), Color.BLACK ) );
            subtitle.append( new SpannedString( "\n" ) );
            subtitle.append( StringUtils.createListItemDetailSubSpannedString( StringDecryptor.decrypt( "" ), Color.GRAY ) );
            subtitle.append( StringUtils.createListItemDetailSpannedString( section.c(), Color.BLACK ) );

            // The title is b() in bold black at size 18, and the subtitle is frozen into an
            // immutable SpannedString before it is handed to the builder.
            items.add( com.applovin.impl.mediation.debugger.ui.d.c_2.a( com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.d )
                             .a( StringUtils.createSpannedString( section.b(), Color.BLACK, 18, Typeface.BOLD ) )
                             .b( new SpannedString( subtitle ) )
                             .a( this )
                             .a( true )
                             .a() );
        }

        return items;
    }
}
