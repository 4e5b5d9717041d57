/*
 * Runs a debugger activity that shows a b_2 adapter's sections in a ListView, overlays a loading
 * indicator until the data changes, and routes row taps to other debugger screens or to alerts.
 * setListAdapter registers a DataSetObserver that, on each change, removes the indicator and shows
 * the adapter's pending alert once. onStart attaches the adapter and shows the indicator while the
 * adapter's a() is false, and onDestroy unregisters the observer. The share menu action renders
 * the list to a bitmap and offers it to other apps as a cached JPEG.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.mediation.debugger.ui.adapter.d;
import com.applovin.impl.sdk.AppLovinContentProviderUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.sdk.R;
import com.beldetec.vpn.StringDecryptor;

// Debugger list screen backed by a b_2 adapter; can share a snapshot of the list
public class a_2
        extends com.applovin.impl.mediation.debugger.ui.a_2
{
    /**
     * Root content frame; the loading indicator is added to it and removed from it.
     */
    private FrameLayout                      c;
    private ListView                         d;
    /**
     * Adapter set by setListAdapter; it is null until then, which onStart and onDestroy check for.
     */
    private b_2                              a;
    /**
     * Observer registered on the adapter, kept so it can be unregistered when the adapter is
     * replaced or the activity is destroyed.
     */
    private DataSetObserver                  b;
    /**
     * Loading indicator currently shown, or null when none is shown.
     */
    private com.applovin.impl.adview.a_2     e;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setTitle( StringDecryptor.decrypt( "" ) );
        setContentView( R.layout.list_view );

        c = (FrameLayout) findViewById( android.R.id.content );

        d = (ListView) findViewById( R.id.listView );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate( R.menu.mediation_debugger_activity_menu, menu );
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Unregistering stops the adapter from calling back into the destroyed activity.
        if ( a != null )
        {
            a.unregisterDataSetObserver( b );
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();

        if ( R.id.action_share == id )
        {
            a();
        }
        else
        {
            // Other menu items fall through to the default handling, which decides the return
            // value.
            return super.onOptionsItemSelected( item );
        }

        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // d is found in onCreate, so the adapter is attached here, after the ListView exists.
        d.setAdapter( a );

        // The indicator stays until the observer's next onChanged calls c().
        if ( a != null && !a.a() )
        {
            b();
        }
    }

    public void setListAdapter(final b_2 adapter, final com.applovin.impl.sdk.a_2 sdk)
    {
        // Unregister previous observer
        if ( this.a != null && b != null )
        {
            this.a.unregisterDataSetObserver( b );
        }

        this.a = adapter;

        // Each data change removes the indicator first and then checks for an alert to show.
        b = new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                c();
                a( a_2.this );
            }
        };

        // Checks for a pending alert right away, in case the adapter already has one before any
        // change is reported.
        a( this );

        adapter.registerDataSetObserver( b );

        // Sections are matched by the ordinal of b_2.b_3 and rows by the ordinal of b_2.a_2.
        // Branches that open another screen or ignore the tap return early, and only the remaining
        // ones fall through to the shared alert at the end.
        adapter.a( new d.a_2()
        {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a_2 position, final c_2 item)
            {
                String title;
                String message;

                if ( position.a() == b_2.b_3.b.ordinal() )
                {
                    // Rows in section b show their own l() and m() as the alert.
                    title = item.l();
                    message = item.m();
                }
                else if ( position.a() == b_2.b_3.d.ordinal() )
                {
                    if ( position.b() == b_2.a_2.a.ordinal() )
                    {
                        // The ad units list opens only when there is at least one ad unit;
                        // otherwise an alert is shown.
                        if ( a_2.this.a.e().size() > 0 )
                        {
                            startActivity( MaxDebuggerAdUnitsListActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a_3<MaxDebuggerAdUnitsListActivity>()
                            {
                                @Override
                                public void a(MaxDebuggerAdUnitsListActivity activity)
                                {
                                    activity.initialize( a_2.this.a.e(), a_2.this.a.d() );
                                }
                            } );

                            return;
                        }

                        title = StringDecryptor.decrypt( "" );
                        message = StringDecryptor.decrypt( "" );
                    }
                    else if ( position.b() == b_2.a_2.b.ordinal() )
                    {
                        // Either h() or i() being non-empty is enough; if both are empty, an alert
                        // is shown.
                        if ( a_2.this.a.h().size() > 0 || a_2.this.a.i().size() > 0 )
                        {
                            // When J().a() is true, an alert with the row's m() is shown instead
                            // of the test screen.
                            if ( a_2.this.a.d().J().a() )
                            {
                                title = StringDecryptor.decrypt( "" );
                                message = item.m();
                            }
                            else
                            {
                                startActivity( MaxDebuggerTestLiveNetworkActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a_3<MaxDebuggerTestLiveNetworkActivity>()
                                {
                                    @Override
                                    public void a(MaxDebuggerTestLiveNetworkActivity activity)
                                    {
                                        activity.initialize( a_2.this.a.h(), a_2.this.a.i(), a_2.this.a.d() );
                                    }
                                } );

                                return;
                            }
                        }
                        else
                        {
                            title = StringDecryptor.decrypt( "" );
                            message = StringDecryptor.decrypt( "" );
                        }
                    }
                    else
                    {
                        // Other rows in this section do nothing.
                        return;
                    }
                }
                else if ( position.a() == b_2.b_3.e.ordinal() ||
                          position.a() == b_2.b_3.f.ordinal() )
                {
                    // Only a_2 rows open the detail screen; other row types in these sections are
                    // ignored.
                    if ( item instanceof com.applovin.impl.mediation.debugger.ui.b.a.a_2 )
                    {
                        startActivity( MaxDebuggerDetailActivity.class, sdk, new com.applovin.impl.mediation.debugger.ui.a_2.a_3<MaxDebuggerDetailActivity>()
                        {
                            @Override
                            public void a(MaxDebuggerDetailActivity activity)
                            {
                                activity.initialize( ( (com.applovin.impl.mediation.debugger.ui.b.a.a_2) item ).d() );
                            }
                        } );
                    }

                    return;
                }
                else
                {
                    return;
                }

                // Reached only by branches that set both title and message.
                Utils.showAlert( title, message, a_2.this );
            }
        } );
    }

    // Caches a bitmap of the list and offers it through a chooser
    private void a()
    {
        // Nothing is shared if the adapter returns no bitmap or the image can't be cached.
        final Bitmap imageToShare = a.a( d );
        if ( imageToShare == null ) return;

        final Uri uri = AppLovinContentProviderUtils.cacheJPEGImageWithFileName( imageToShare, StringDecryptor.decrypt( "" ) );
        if ( uri == null ) return;

        final Intent intent = new Intent( StringDecryptor.decrypt( "" ) );
        intent.setType( StringDecryptor.decrypt( "" ) );
        intent.putExtra( StringDecryptor.decrypt( "" ), uri );
        // Lets the app picked in the chooser read the cached image through its content URI.
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );

        final Intent chooserIntent = Intent.createChooser( intent, StringDecryptor.decrypt( "" ) );
        startActivity( chooserIntent );
    }

    // Shows the adapter's pending alert once
    private void a(final Context context)
    {
        // Requires a valid g() and c() being false; a(true) is set before posting, so a second
        // call, such as from a quick second data change, doesn't queue the alert twice.
        if ( StringUtils.isValidString( a.g() ) && !a.c() )
        {
            a.a( true );

            // runOnUiThread runs the alert at once when already on the UI thread and posts it
            // otherwise, so the observer can call this from any thread.
            runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    Utils.showAlert( a_2.this.a.f(), a_2.this.a.g(), context );
                }
            } );
        }
    }

    // Shows the loading indicator over the content
    private void b()
    {
        // Removes any existing indicator first, so at most one is attached.
        c();

        e = new com.applovin.impl.adview.a_2( this, 50, android.R.attr.progressBarStyleLarge );
        e.setColor( Color.LTGRAY );

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER );
        // The indicator fills the content frame, centred, and is brought to the front so it draws
        // above the list.
        c.addView( e, params );
        c.bringChildToFront( e );

        e.a();
    }

    // Removes the loading indicator, if shown
    private void c()
    {
        if ( e != null )
        {
            // Nulling e makes repeat calls no-ops, since onChanged calls this on every change.
            e.b();
            c.removeView( e );
            e = null;
        }
    }
}
