/*
 * Shows one debugger data object as a sectioned list and reacts to taps and to communicator
 * messages. onCreate hands listAdapter to the ListView, so initialize must already have run for
 * the list to have rows. A tap in the section whose index equals b_2.a_2.e's ordinal either opens
 * MaxDebuggerMultiAdActivity for the same data or shows an alert titled according to data.c(). Any
 * other tap shows an alert with another title. Every alert's message is the tapped item's m().
 */
package com.applovin.impl.mediation.debugger.ui.list;

import android.os.Bundle;
import android.widget.ListView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.list.b_2;
import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

public class DebuggerListActivity
    extends a_2
{
    private ListView listView;
    private b_2 listAdapter;

    public DebuggerListActivity()
    {
        // Adds two topics to the base class's communicatorTopics list; onMessageReceived handles
        // the messages for them.
        communicatorTopics.add( StringDecryptor.decrypt( "" ) );
        communicatorTopics.add( StringDecryptor.decrypt( "" ) );
    }

    public void initialize(final com.applovin.impl.mediation.debugger.b.b.b_2 data)
    {
        setTitle( data.i() );

        listAdapter = new b_2( data, this );
        listAdapter.setItemClickListener(new DebuggerListAdapter.ItemClickListener()
        {
            @Override
            public void onItemClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item)
            {
                String title;

                if ( position.a() == b_2.a_2.e.ordinal() )
                {
                    final n sdk = data.v();
                    com.applovin.impl.mediation.debugger.b.b.b_2.b_3 mode = data.c();
                    if ( com.applovin.impl.mediation.debugger.b.b.b_2.b_3.e == mode )
                    {
                        // Returns right after launching, so no alert is shown; the callback hands
                        // the same data to the new activity.
                        startActivity( MaxDebuggerMultiAdActivity.class, sdk.af(), new a_2.a_3<MaxDebuggerMultiAdActivity>()
                        {
                            @Override
                            public void a(MaxDebuggerMultiAdActivity multiAdActivity)
                            {
                                multiAdActivity.initialize( data );
                            }
                        } );
                        return;
                    }
                    else if ( com.applovin.impl.mediation.debugger.b.b.b_2.b_3.d == mode )
                    {
                        // Only in mode d, sdk.J().d() runs before the alert is shown.
                        sdk.J().d();
                        title = StringDecryptor.decrypt( "" );
                    }
                    else
                    {
                        title = StringDecryptor.decrypt( "" );
                    }
                }
                else
                {
                    title = StringDecryptor.decrypt( "" );
                }

                Utils.showAlert( title, item.m(), DebuggerListActivity.this );
            }
        } );
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.list_view );

        listView = (ListView) findViewById( R.id.listView );
        listView.setAdapter( listAdapter );
    }

    @Override
    public void onMessageReceived(final AppLovinCommunicatorMessage message)
    {
        // When the key is absent, the empty-string default is compared instead.
        String messageValue = message.getMessageData().getString( StringDecryptor.decrypt( "" ), "" );
        // Only a value equal to the adapter's a().m() triggers an update: listAdapter.c() runs
        // first, then refresh queues the row rebuild on the UI thread.
        if ( listAdapter.a().m().equals( messageValue ) )
        {
            listAdapter.c();
            listAdapter.refresh();
        }
    }
}
