/*
 * Runs a mediation waterfall for one ad unit. The constructor turns each element of a JSON array
 * in the server response into an ad object, and run() starts the first one as a nested task. Each
 * nested task asks the mediation layer to load its ad. A failure records a FAILED_TO_LOAD response
 * and queues the next index; a success records AD_LOADED, plus AD_LOAD_NOT_ATTEMPTED for every
 * later entry. Both outcomes share networkResponses and the start time i set in run(), which feed
 * the waterfall info attached to the loaded ad or to the error given to listener g. An empty array
 * leads straight to a no-fill error with code 204, which may be delayed.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.j;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class e
        extends com.applovin.impl.sdk.e.a_2
{
    /**
     * Static across all instances, so the compareAndSet in run() lets the alert be shown at most
     * once while this class stays loaded.
     */
    private static final AtomicBoolean                                  a = new AtomicBoolean();
    private final String                                                c;
    private final MaxAdFormat                                           d;
    /**
     * Held weakly so this task does not keep the context alive; nested tasks fall back to b.an()
     * when it no longer yields an Activity.
     */
    private final WeakReference<Context>                                h;
    /**
     * Filled in waterfall order by a_2.a(...) as entries fail, load or are skipped, and handed to
     * MaxAdWaterfallInfoImpl on both completion paths.
     */
    private final List<MaxNetworkResponseInfo>                          networkResponses;
    private final com.applovin.impl.mediation.ads.a_2.a_3               g;
    private final JSONObject                                            response;
    private final List<com.applovin.impl.mediation.a.a_2>               ads;
    /**
     * Start time in elapsedRealtime milliseconds, set at the top of run(); both completion paths
     * subtract it to get the total load time.
     */
    private       long                                                  i;

    e(String adUnitId, MaxAdFormat adFormat, Map<String, Object> serverParameters, JSONObject response, Context context, n sdk, com.applovin.impl.mediation.ads.a_2.a_3 listener)
    {
        super( StringDecryptor.decrypt( "" ) + adUnitId + StringDecryptor.decrypt( "" ) + adFormat.getLabel(), sdk );
        this.c = adUnitId;
        this.d = adFormat;
        this.response = response;
        this.g = listener;
        h = new WeakReference<>( context );

        // response.length() counts the response's top-level keys, so it is only an initial
        // capacity; the real size comes from the array read below.
        ads = new ArrayList<>( response.length() );
        // A missing array yields an empty JSONArray, which leaves ads empty and sends run() down
        // the no-fill path.
        final JSONArray adEvents = JsonUtils.getJSONArray( response, StringDecryptor.decrypt( "" ), new JSONArray() );
        for (int i = 0; i < adEvents.length(); i++) {
            // Each array element is combined with the server parameters and the whole response to
            // build one ad, keeping the array's order as the waterfall order.
            ads.add( com.applovin.impl.mediation.a.a_2.a( serverParameters, JsonUtils.getJSONObject( adEvents, i, null ), response, sdk ) );
        }

        networkResponses = new ArrayList<>( ads.size() );
    }

    /**
     * Success path: hands the ad to b.F(), measures the total time since run(), attaches the
     * waterfall info to the ad, then notifies listener g through j.a.
     */
    private void a(final com.applovin.impl.mediation.a.a_2 ad)
    {

        b.F().a( ad );

        // Example: if run() stamped 10000 ms and the ad loads at 12500 ms, loadTimeMs is 2500.
        final long loadTimeMs = SystemClock.elapsedRealtime() - i;

        if (w.a()) {
            b( StringDecryptor.decrypt( "" ) + loadTimeMs + StringDecryptor.decrypt( "" ) + ad.O() );
        }

        // networkResponses is already complete here, because onAdLoaded records the loaded entry
        // and the skipped ones before calling this method.
        ad.a( new MaxAdWaterfallInfoImpl( ad, loadTimeMs, networkResponses ) );

        j.a( (MaxAdListener) g, (MaxAd) ad );
    }

    /**
     * Failure path for both the no-fill error (204) and the exhausted waterfall (-5001). It
     * records a stat chosen by code, adds a numbered summary of the failed networks, attaches
     * waterfall info with no ad, then passes the error and ad unit id to g.
     */
    private void a(MaxError error)
    {

        // 204 is the code built in run() when there are no ads and -5001 the one raised after the
        // last entry fails; any other code falls to f.r.
        if (error.getCode() == 204) {
            b.T().a( com.applovin.impl.sdk.d.f.p );
        } else if (error.getCode() == -5001) {
            b.T().a( com.applovin.impl.sdk.d.f.q );
        } else {
            b.T().a( com.applovin.impl.sdk.d.f.r );
        }

        // Only FAILED_TO_LOAD entries go into the summary, so a no-fill with an empty waterfall
        // sets no failure info at all.
        final List<MaxNetworkResponseInfo> failedResponses = new ArrayList<>( networkResponses.size() );
        for (MaxNetworkResponseInfo networkResponse : networkResponses) {
            if (networkResponse.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD) {
                failedResponses.add( networkResponse );
            }
        }
        if (failedResponses.size() > 0) {
            StringBuilder adLoadFailureInfo = new StringBuilder( StringDecryptor.decrypt( "" ) );
            adLoadFailureInfo.append( "\n" );
            for (int i = 0; i < failedResponses.size(); i++) {
                final MaxNetworkResponseInfo networkResponse = failedResponses.get( i );
                // Numbering is 1-based: two failures give entries 1 and 2, each with the network
                // name, error code and error message on separate lines.
                adLoadFailureInfo.append( (i + 1) );
                adLoadFailureInfo.append( StringDecryptor.decrypt( "" ) );
                adLoadFailureInfo.append( networkResponse.getMediatedNetwork().getName() );
                adLoadFailureInfo.append( "\n" );
                adLoadFailureInfo.append( StringDecryptor.decrypt( "" ) );
                adLoadFailureInfo.append( networkResponse.getError().getCode() );
                adLoadFailureInfo.append( "\n" );
                adLoadFailureInfo.append( StringDecryptor.decrypt( "" ) );
                adLoadFailureInfo.append( networkResponse.getError().getMessage() );
                adLoadFailureInfo.append( "\n" );
            }
            ((MaxErrorImpl) error).setAdLoadFailureInfo( adLoadFailureInfo.toString() );
        }

        final long loadTimeMs = SystemClock.elapsedRealtime() - this.i;

        if (w.a()) {
            b( StringDecryptor.decrypt( "" ) + loadTimeMs + StringDecryptor.decrypt( "" ) + error );
        }

        ((MaxErrorImpl) error).setWaterfall(
                new MaxAdWaterfallInfoImpl( null,
                                            JsonUtils.getString( response, StringDecryptor.decrypt( "" ), "" ),
                                            JsonUtils.getString( response, StringDecryptor.decrypt( "" ), "" ),
                                            loadTimeMs, networkResponses ) );

        j.a( g, c, error );
    }

    @Override
    public void run()
    {
        // Must be set before any nested task starts, since every load time is measured from it.
        i = SystemClock.elapsedRealtime();

        // Show a one-time alert when the response asks for it
        if (response.optBoolean( StringDecryptor.decrypt( "" ), false )
                && !b.J().a()
                && a.compareAndSet( false, true )) {

            // The condition short-circuits, so the static flag is claimed only when the response
            // asks for the alert and b.J().a() is false; later instances then skip the alert.
            AppLovinSdkUtils.runOnUiThread( new Runnable()
            {
                @Override
                public void run()
                {
                    final String message = StringDecryptor.decrypt( "" );

                    // b.an() is read when the runnable runs on the UI thread, not when it is
                    // posted.
                    Utils.showAlert( StringDecryptor.decrypt( "" ), message, e.this.b.an() );
                }
            } );
        }

        if (ads.size() > 0) {
            if (w.a()) {
                a( StringDecryptor.decrypt( "" ) + ads.size() + StringDecryptor.decrypt( "" ) );
            }
            // Starts at index 0; later indices are queued one at a time by the failure callback,
            // so only one network loads at a time.
            final a_2 task = new a_2( 0, ads );
            b.S().a( task );
        } else {

            if (w.a()) {
                c( StringDecryptor.decrypt( "" ) );
            }
            // Runs before the error is built, whether or not the callback is delayed.
            Utils.maybeHandleNoFillResponseForPublisher( c, d, response, b );

            // Optionally delay the no-fill callback by the configured number of seconds
            final JSONObject settings = JsonUtils.getJSONObject( response, StringDecryptor.decrypt( "" ), new JSONObject() );
            // A missing settings object or key gives 0, which calls a(error) at once on the
            // current thread; a value of 3 delays the callback by 3000 ms.
            final long delaySeconds = JsonUtils.getLong( settings, StringDecryptor.decrypt( "" ), 0L );

            final MaxError error = new MaxErrorImpl( 204, StringDecryptor.decrypt( "" ) );
            if (delaySeconds > 0) {
                final long delayMillis = TimeUnit.SECONDS.toMillis( delaySeconds );
                final Runnable runnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        e.this.a( error );
                    }
                };

                // A flag in settings chooses the sdk's own delayed executor over the UI thread;
                // when the flag is absent, the UI thread is used.
                if (JsonUtils.getBoolean( settings, StringDecryptor.decrypt( "" ), Boolean.FALSE )) {
                    com.applovin.impl.sdk.utils.e.a( delayMillis, b, runnable );
                } else {
                    AppLovinSdkUtils.runOnUiThreadDelayed( runnable, delayMillis );
                }
            } else {
                a( error );
            }
        }
    }

    /**
     * One step of the waterfall. It holds its index d, the ad at that index and the full list f,
     * so that it can build the task for the next step.
     */
    private class a_2
            extends com.applovin.impl.sdk.e.a_2
    {
        /**
         * Stamped when the task is constructed, not when it runs, so each network's time includes
         * any wait in the queue.
         */
        private final long                                    c = SystemClock.elapsedRealtime();
        private final int                                     d;
        private final com.applovin.impl.mediation.a.a_2       ad;
        private final List<com.applovin.impl.mediation.a.a_2> f;

        a_2(int index, List<com.applovin.impl.mediation.a.a_2> ads)
        {
            super( e.this.e(), e.this.b );
            this.d = index;
            // The index must lie within the list: run() only builds index 0 for a non-empty list,
            // and the failure callback only builds d + 1 when d < size - 1.
            ad = ads.get( index );
            this.f = ads;
        }

        /**
         * Builds one network response from the adapter info for ad.N() and appends it to the outer
         * list; startTime receives the elapsed milliseconds, or -1 for entries never tried.
         */
        private void a(com.applovin.impl.mediation.a.a_2 ad, MaxNetworkResponseInfo.AdLoadState state, long startTime, MaxError error)
        {
            final JSONObject adapterInfo = com.applovin.impl.mediation.c.c_2.a( ad.N(), b );
            final MaxMediatedNetworkInfoImpl mediatedNetworkInfo = new MaxMediatedNetworkInfoImpl( adapterInfo );
            final MaxNetworkResponseInfoImpl networkResponse = new MaxNetworkResponseInfoImpl( state, ad.h(), mediatedNetworkInfo, startTime, error );
            e.this.networkResponses.add( networkResponse );
        }

        private void e(String message) {}

        @Override
        public void run()
        {
            if (w.a()) {
                a( StringDecryptor.decrypt( "" ) + (d + 1) + StringDecryptor.decrypt( "" ) + f.size() + StringDecryptor.decrypt( "" ) + ad.O() );
            }

            e( StringDecryptor.decrypt( "" ) );

            // Uses the stored context only while it is still an Activity; otherwise it falls back
            // to b.an().
            final Activity currentActivity = (e.this.h.get() instanceof Activity)
                    ? ((Activity) e.this.h.get())
                    : b.an();

            b.E().loadThirdPartyMediatedAd( e.this.c, ad, currentActivity, new com.applovin.impl.mediation.c.a_2( e.this.g )
            {
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error)
                {
                    final long loadTimeMs = SystemClock.elapsedRealtime() - a_2.this.c;
                    if (w.a()) {
                        a_2.this.a( StringDecryptor.decrypt( "" ) + loadTimeMs + StringDecryptor.decrypt( "" ) + error );
                    }
                    a_2.this.e( StringDecryptor.decrypt( "" ) + error.getCode() );

                    // Record the error for waterfall reporting
                    a_2.this.a( a_2.this.ad, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, loadTimeMs, error );

                    // Example: with three ads, a failure at index 0 or 1 queues the next index,
                    // while a failure at index 2 ends the waterfall with -5001.
                    if (a_2.this.d < a_2.this.f.size() - 1) {
                        final a_2 nextTask = new a_2( a_2.this.d + 1, a_2.this.f );
                        final com.applovin.impl.sdk.e.n.a_2
                                            priority =
                                com.applovin.impl.mediation.c.c_2.a( e.this.d );
                        // Queued with a priority derived from the outer ad format rather than the
                        // default used for index 0.
                        a_2.this.b.S().a( nextTask, priority );
                    } else {

                        final MaxErrorImpl finalError = new MaxErrorImpl( -5001, StringDecryptor.decrypt( "" ) );
                        e.this.a( finalError );
                    }
                }

                @Override
                public void onAdLoaded(MaxAd ad)
                {
                    a_2.this.e( StringDecryptor.decrypt( "" ) );

                    final long loadTimeMs = SystemClock.elapsedRealtime() - a_2.this.c;
                    if (w.a()) {
                        a_2.this.a( StringDecryptor.decrypt( "" ) + loadTimeMs + StringDecryptor.decrypt( "" ) );
                    }

                    // The loaded entry is recorded before the skipped ones, so the list stays in
                    // waterfall order.
                    a_2.this.a( (com.applovin.impl.mediation.a.a_2) ad, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, loadTimeMs, null );
                    // The remaining networks of the waterfall were not attempted
                    for (int i = a_2.this.d + 1; i < a_2.this.f.size(); i++) {
                        // -1 marks that no load time exists; a success at index 0 of 3 adds two
                        // not-attempted entries.
                        a_2.this.a( a_2.this.f.get( i ), MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1L, null );
                    }

                    e.this.a( (com.applovin.impl.mediation.a.a_2) ad );
                }
            } );
        }
    }
}
