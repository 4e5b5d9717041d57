/*
 * Static helpers that parse tracker nodes into sets of j, group them by event name, build each
 * tracker's final URL and fire it through the core's postback service. Building a URL replaces
 * placeholders with the ad type, an optional offset, an optional error Uri, a random eight-digit
 * number and the current formatted time. The shared static formatter and random source are used on
 * every URL built. Parsing and firing are chained by the failure handler, which notifies the
 * listener first and then fires every tracker found in the context. The remaining checks test
 * whether an ad carries trackers or usable video data.
 */
package com.applovin.impl.a;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for parsing trackers and firing their URLs.
 */
public class l
{
    // Time format
    private static final DateFormat a = new SimpleDateFormat( com.beldetec.vpn.StringDecryptor.decrypt(""), Locale.US );

    // Source of the random number placed in tracking URLs
    private static final Random b = new Random( System.currentTimeMillis() );

    /**
     * Builds a Uri from the given URL with its placeholders replaced; null if the URL is invalid or building fails.
     */
    public static Uri a(String baseTrackingUrl, long videoOffset, Uri errorCode, final f adType, final com.applovin.impl.sdk.n sdkCore)
    {
        Uri trackingUri;

        // A URL rejected by URLUtil is logged when w.a() is true and gives null without touching
        // adType, so a null adType only fails for valid URLs.
        if ( URLUtil.isValidUrl( baseTrackingUrl ) )
        {
            try
            {
                final String adTypeStr = Integer.toString( adType.a() );

                // Two different placeholders both receive the same ad-type number.
                String trackingUrl = baseTrackingUrl.replace( com.beldetec.vpn.StringDecryptor.decrypt(""), adTypeStr )
                                                    .replace( com.beldetec.vpn.StringDecryptor.decrypt(""), adTypeStr );

                // An offset of -1, as passed by the short firing overloads, leaves this
                // placeholder untouched; 0 still goes through the formatter, which returns a
                // constant for non-positive values.
                if ( videoOffset >= 0 ) trackingUrl = trackingUrl.replace( com.beldetec.vpn.StringDecryptor.decrypt(""), a( videoOffset ) );
                if ( errorCode != null ) trackingUrl = trackingUrl.replace( com.beldetec.vpn.StringDecryptor.decrypt(""), errorCode.toString() );

                // The random number and timestamp are always substituted, so two firings of the
                // same tracker usually produce different URLs.
                trackingUrl = trackingUrl.replace( com.beldetec.vpn.StringDecryptor.decrypt(""), a() )
                                                    .replace( com.beldetec.vpn.StringDecryptor.decrypt(""), b() );

                trackingUri = Uri.parse( trackingUrl );
            }
            catch ( Throwable th )
            {
                // Any failure while substituting or parsing is logged with the base URL and turns
                // into a null Uri, which the firing loop skips.
                if ( w.a() )
                {
                    sdkCore.A().b( com.beldetec.vpn.StringDecryptor.decrypt(""),
                                   com.beldetec.vpn.StringDecryptor.decrypt("") + baseTrackingUrl,
                                   th );
                }

                trackingUri = null;
            }
        }
        else
        {
            if ( w.a() )
            {
                sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") );
            }

            trackingUri = null;
        }

        return trackingUri;
    }

    /**
     * Returns {@code f.f} if the ad has neither trackers nor video media, else null.
     */
    public static f a(final a_2 ad)
    {
        // Returns f.f only when both checks fail; a null ad fails both, so it also yields f.f.
        return !b( ad ) && !c( ad ) ? f.f : null;
    }

    private static String a()
    {
        // nextInt returns 0 to 89999998, so the result lies in 10000000 to 99999998 and always has
        // eight digits.
        final int randomNum = 10000000 + b.nextInt( 99999999 - 10000000 );
        return Integer.toString( randomNum );
    }

    private static String a(long videoOffset)
    {
        if ( videoOffset > 0 )
        {
            final long hours = TimeUnit.SECONDS.toHours( videoOffset );
            // TimeUnit.MINUTES.toSeconds(1) is 60, used here as the modulus. Example: 3750 seconds
            // gives hours 1, minutes 62 % 60 = 2 and seconds 3750 % 60 = 30; hours are not
            // wrapped.
            final long minutes = TimeUnit.SECONDS.toMinutes( videoOffset ) % TimeUnit.MINUTES.toSeconds( 1 );
            final long seconds = videoOffset % TimeUnit.MINUTES.toSeconds( 1 );

            return String.format( Locale.US, com.beldetec.vpn.StringDecryptor.decrypt(""), hours, minutes, seconds );
        }
        else
        {
            return com.beldetec.vpn.StringDecryptor.decrypt("");
        }
    }

    /**
     * Returns the text of a child of the last entry of the context, or null.
     */
    public static String a(final e responseContext)
    {
        // Throws for a null context; an empty entry list returns null.
        if ( responseContext == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        String text = null;

        final List<q> entries = responseContext.b();
        final int count = responseContext.b().size();

        if ( count > 0 )
        {
            // Only the last entry is searched, and a missing child leaves the result null.
            final q textWrapper = entries.get( count - 1 ).c( com.beldetec.vpn.StringDecryptor.decrypt("") );

            if ( textWrapper != null )
            {
                text = textWrapper.c();
            }
        }

        return text;
    }

    /**
     * Gets the text for the supplied node's childName node, with fallback if doesn't exist or is invalid.
     */
    public static String a(final q entryNode, final String childName, final String fallbackText)
    {
        // entryNode is dereferenced without a check, so it must be non-null; a missing child or an
        // empty or invalid text both give fallbackText.
        final q childNode = entryNode.b( childName );

        if ( childNode != null )
        {
            final String tmpString = childNode.c();

            if ( StringUtils.isValidString( tmpString ) )
            {
                return tmpString;
            }
        }

        return fallbackText;
    }

    /*
     * Event parsing
     */

    /**
     * Collects the trackers of all entries of the given context.
     */
    private static Set<j> a(final e responseContext, final com.applovin.impl.sdk.n sdkCore)
    {
        // Returns null for a null context; the firing loop treats a null set as nothing to fire.
        Set<j> events = null;

        if ( responseContext != null )
        {
            final List<q> entryNodes = responseContext.b();
            final int count = entryNodes.size();

            events = new HashSet<j>( count );
            for ( final q entryNode : entryNodes )
            {
                final q trackingEventsWrapper = entryNode.c( com.beldetec.vpn.StringDecryptor.decrypt("") );

                q trackingEventsNode = null;

                // Tries one child name, then a second, and if neither exists lists matching
                // children directly under the entry node.
                if ( trackingEventsWrapper == null )
                {
                    trackingEventsNode = entryNode.c( com.beldetec.vpn.StringDecryptor.decrypt("") );
                }
                else
                {
                    trackingEventsNode = trackingEventsWrapper;
                }

                final List<q> trackers;

                if ( trackingEventsNode != null )
                {
                    trackers = trackingEventsNode.a( com.beldetec.vpn.StringDecryptor.decrypt("") );
                }
                else
                {
                    trackers = entryNode.a( com.beldetec.vpn.StringDecryptor.decrypt("") );
                }

                // Every entry's trackers go into the one shared set, so a tracker repeated across
                // entries is fired once.
                a( events, trackers, responseContext, sdkCore );
            }

            if ( w.a() )
            {
                sdkCore.A().b( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") + events.size() + com.beldetec.vpn.StringDecryptor.decrypt("") + events );
            }
        }

        return events;
    }

    /**
     * Adds all valid trackers parsed from the given nodes to the given set.
     */
    private static Set<j> a(Set<j> events, final List<q> trackers, final e responseContext, final com.applovin.impl.sdk.n sdkCore)
    {
        // A null list leaves the set unchanged; events must be non-null, and nodes that fail to
        // parse are skipped.
        if ( trackers != null )
        {
            for ( q node : trackers )
            {
                j event = j.a( node, responseContext, sdkCore );
                if ( event != null ) events.add( event );
            }
        }

        return events;
    }

    /**
     * Reports the failure to the supplied {@code loadListener} and fires the trackers of the given context.
     */
    public static void a(final e responseContext, final AppLovinAdLoadListener loadListener, final f adType, final int error, final com.applovin.impl.sdk.n sdkCore)
    {
        if ( sdkCore == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        // Fire callback
        if ( loadListener != null )
        {
            // The listener hears of the failure before the trackers are parsed or fired, and the
            // error code is passed on unchanged.
            loadListener.failedToReceiveAd( error );
        }

        // Parse tracking events
        final Set<j> events = a( responseContext, sdkCore );

        // Fire them
        a( events, adType, sdkCore );
    }


    /**
     * Groups the trackers found under the given node by an attribute value, creating the sets in the map as needed.
     */
    public static void a(final q eventsSource, Map<String, Set<j>> targetEventSet, final e responseContext, final com.applovin.impl.sdk.n sdkCore)
    {
        if ( sdkCore == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        // A null source or a null map is only logged when w.a() is true, and the method returns
        // without changing anything.
        if ( eventsSource == null )
        {
            if ( w.a() )
            {
                sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") );
            }

            return;
        }

        if ( targetEventSet == null )
        {
            if ( w.a() )
            {
                sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") );
            }

            return;
        }

        final q trackingEventsWrapper = eventsSource.b( com.beldetec.vpn.StringDecryptor.decrypt("") );

        if ( trackingEventsWrapper != null )
        {
            final List<q> trackers = trackingEventsWrapper.a( com.beldetec.vpn.StringDecryptor.decrypt("") );

            if ( trackers != null )
            {
                for ( q tracker : trackers )
                {
                    // The grouping key is read straight from the tracker's attributes; trackers
                    // without a valid key are logged and skipped, and those that parse to null are
                    // skipped silently.
                    final String eventName = (String) tracker.b().get( com.beldetec.vpn.StringDecryptor.decrypt("") );

                    if ( StringUtils.isValidString( eventName ) )
                    {
                        final j currentEvent = j.a( tracker, responseContext, sdkCore );
                        if ( currentEvent != null )
                        {
                            // The caller's map is changed in place, and a set is created the first
                            // time a key appears.
                            Set<j> eventSet = targetEventSet.get( eventName );

                            if ( eventSet != null )
                            {
                                eventSet.add( currentEvent );
                            }
                            else
                            {
                                eventSet = new HashSet<j>();
                                eventSet.add( currentEvent );
                                targetEventSet.put( eventName, eventSet );
                            }
                        }
                    }
                    else
                    {
                        if ( w.a() )
                        {
                            sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                                           com.beldetec.vpn.StringDecryptor.decrypt("") + tracker );
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the trackers of type {@link j} parsed from {@code eventsSource} to {@code targetEventSet}.
     */
    public static void a(final List<q> eventsSource, Set<j> targetEventSet, final e responseContext, final com.applovin.impl.sdk.n sdkCore)
    {
        if ( sdkCore == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        if ( eventsSource == null )
        {
            if ( w.a() )
            {
                sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") );
            }

            return;
        }


        if ( targetEventSet == null )
        {
            if ( w.a() )
            {
                sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt("") );
            }

            return;
        }

        // Nodes that fail to parse are dropped; a duplicate of a tracker already in the set is not
        // added twice, because j defines equals.
        for ( final q eventNode : eventsSource )
        {
            final j event = j.a( eventNode, responseContext, sdkCore );

            if ( event != null )
            {
                targetEventSet.add( event );
            }
        }
    }

    /**
     * Fires a postback for each tracker whose URL can be built.
     */
    public static void a(Set<j> trackers, long videoOffset, Uri errorCode, final f adType, final com.applovin.impl.sdk.n sdkCore)
    {
        // The core is required even when there is nothing to fire; a null or empty set does
        // nothing.
        if ( sdkCore == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        if ( trackers != null && !trackers.isEmpty() )
        {
            for ( final j tracker : trackers )
            {
                // Each tracker's URL is built separately, so one bad URL only skips that tracker.
                final Uri trackingUri = a( tracker.b(), videoOffset, errorCode, adType, sdkCore );

                if ( trackingUri != null )
                {
                    // Fire
                    sdkCore.U().a( com.applovin.impl.sdk.network.h.o()
                                                                .c( trackingUri.toString() )
                                                                .a( false ).a(), false );
                }
            }
        }
    }

    /**
     * Fires the given trackers without offset or Uri.
     */
    public static void a(Set<j> events, final f adType, final com.applovin.impl.sdk.n sdkCore)
    {
        // -1 and null leave the offset and error placeholders unreplaced.
        a( events, -1, null, adType, sdkCore );
    }

    /**
     * Fires the given trackers with {@code f.a}.
     */
    public static void a(Set<j> events, final com.applovin.impl.sdk.n sdkCore)
    {
        // Uses f.a as the ad type, so its number fills the ad-type placeholders.
        a( events, -1, null, f.a, sdkCore );
    }

    /**
     * Checks whether the supplied node has a certain child.
     */
    public static boolean a(final q trackerWrapper)
    {
        if ( trackerWrapper == null )
        {
            // A null node throws; otherwise the result is true exactly when the named child
            // exists.
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        final q eventNode = trackerWrapper.c( com.beldetec.vpn.StringDecryptor.decrypt("") );

        return eventNode != null;

    }

    /*
     * Date/Time Formatting
     */

    private static String b()
    {
        // The default zone is re-read on every call, so a change to it after class load shows in
        // later timestamps.
        a.setTimeZone( TimeZone.getDefault() );
        return a.format( new Date() );
    }

    public static boolean b(final a_2 ad)
    {
        // True only when the ad's m() value is non-null and its list is non-null and non-empty.
        if ( ad == null )
        {
            return false;
        }

        final m trackerList = ad.m();

        if ( trackerList != null )
        {
            final List<n> trackers = trackerList.a();

            if ( trackers != null && !trackers.isEmpty() )
            {
                return true;
            }
        }

        return false;
    }

    public static boolean b(final q trackerWrapper)
    {
        if ( trackerWrapper == null )
        {
            // A null node throws; otherwise the result is true exactly when this second named
            // child exists.
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        final q trackerNode = trackerWrapper.c( com.beldetec.vpn.StringDecryptor.decrypt("") );

        return trackerNode != null;
    }

    public static boolean c(final a_2 ad)
    {
        // True only when aL() and its b() are non-null and that object has either a non-null b()
        // or a valid c() string.
        if ( ad == null )
        {
            return false;
        }

        d adSettings = ad.aL();

        if ( adSettings != null )
        {
            h videoInfo = adSettings.b();

            if ( videoInfo != null && ( videoInfo.b() != null || StringUtils.isValidString( videoInfo.c() ) ) )
            {
                return true;
            }
        }

        return false;
    }
}
