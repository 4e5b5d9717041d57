/*
 * Turns one tracker node into a value object holding a URL, two attribute strings, a time offset
 * in seconds and a percentage, and later decides whether that tracker is due for a given playback
 * time and percentage. The static factory reads the node's text as the URL and takes its
 * attributes from the node's attribute map. It sets the percentage from the event name first, then
 * lets an optional attribute override it with either an explicit percentage or a split time value.
 * Equality and hashing cover all five fields, so identical trackers collapse to one entry in a
 * set.
 */
package com.applovin.impl.a;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.sdk.w;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A tracker parsed from a node: its URL, two attribute values and a firing offset or percentage.
 */
public class j
{
    // Attribute values of the node
    private String a;
    /**
     * The public getter a() returns this field, not field a, so the event-name percentage lookup
     * reads this value.
     */
    private String b;
    // Value of the node, the URL to fire
    private String c;
    // Offset in seconds, -1 if none
    private long d = -1;
    // Percentage, -1 if none
    private int e = -1;

    /**
     * Creates a new instance.
     */
    private j() { }

    /**
     * Parses a percent value from a given event name.
     */
    private static int a(String event, final e responseContext)
    {
        // Each comparison ignores case, and a null event matches none of them, so null falls
        // through to -1; the four fixed names map to 0, 25, 50 and 75.
        if ( com.beldetec.vpn.StringDecryptor.decrypt("").equalsIgnoreCase( event ) )
        {
            return 0;
        }
        else if ( com.beldetec.vpn.StringDecryptor.decrypt("").equalsIgnoreCase( event ) )
        {
            return 25;
        }
        else if ( com.beldetec.vpn.StringDecryptor.decrypt("").equalsIgnoreCase( event ) )
        {
            return 50;
        }
        else if ( com.beldetec.vpn.StringDecryptor.decrypt("").equalsIgnoreCase( event ) )
        {
            return 75;
        }
        else if ( com.beldetec.vpn.StringDecryptor.decrypt("").equalsIgnoreCase( event ) )
        {
            // Taken from the context when there is one
            return ( responseContext != null ) ? responseContext.h() : 95;
        }

        // Unsupported event
        return -1;
    }

    /**
     * Parses the given node; returns null if it has no valid value or parsing fails.
     */
    public static j a(final q trackerNode, final e responseContext, final com.applovin.impl.sdk.n sdkCore)
    {
        // The node and the core must be non-null, but responseContext may be null; it then only
        // changes the fifth event-name case to a flat 95.
        if ( trackerNode == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        if ( sdkCore == null )
        {
            throw new IllegalArgumentException( com.beldetec.vpn.StringDecryptor.decrypt("") );
        }

        // Any Throwable raised while parsing is logged when w.a() is true and ends in the null
        // result below, so callers only need to check for null.
        try
        {
            // The node's value, which must be non-empty
            final String trackingUrl = trackerNode.c();

            if ( StringUtils.isValidString( trackingUrl ) )
            {
                // The constructor is private, so this factory is the only way to get an instance,
                // and c is always set from a valid string before one is returned.
                j event = new j();
                event.c = trackingUrl;
                event.a = (String) trackerNode.b().get( com.beldetec.vpn.StringDecryptor.decrypt("") );
                event.b = (String) trackerNode.b().get( com.beldetec.vpn.StringDecryptor.decrypt("") );
                // This must run after field b is assigned, because a() returns b; if the name
                // matches nothing, e becomes -1.
                event.e = a( event.a(), responseContext );

                // Optional attribute giving a percentage or a time offset
                final String offsetStr = (String) trackerNode.b().get( com.beldetec.vpn.StringDecryptor.decrypt("") );
                if ( StringUtils.isValidString( offsetStr ) )
                {
                    final String trimmedOffset = offsetStr.trim();
                    // Drops only the final character and parses the rest, and the result overrides
                    // the percentage derived from the event name; d is left at -1.
                    if ( trimmedOffset.contains( com.beldetec.vpn.StringDecryptor.decrypt("") ) )
                    {
                        event.e = StringUtils.parseInt( trimmedOffset.substring( 0, trimmedOffset.length() - 1 ) );
                    }
                    else if ( trimmedOffset.contains( com.beldetec.vpn.StringDecryptor.decrypt("") ) )
                    {
                        final List<String> offsetComponent = CollectionUtils.explode( trimmedOffset, com.beldetec.vpn.StringDecryptor.decrypt("") );

                        final int itemsCount = offsetComponent.size();
                        // If the split yields no parts, both d and e keep their earlier values.
                        if ( itemsCount > 0 )
                        {
                            long time = 0;

                            // Supports only seconds granularity.
                            for ( int i = itemsCount - 1; i >= 0; i-- )
                            {
                                String tmp = offsetComponent.get( i );

                                if ( StringUtils.isNumeric( tmp ) )
                                {
                                    final int intItem = Integer.parseInt( tmp );

                                    if ( i == itemsCount - 1 )
                                    {
                                        time += intItem;
                                    }
                                    else if ( i == itemsCount - 2 )
                                    {
                                        time += TimeUnit.MINUTES.toSeconds( intItem );
                                    }
                                    else if ( i == itemsCount - 3 )
                                    {
                                        time += TimeUnit.HOURS.toSeconds( intItem );
                                    }
                                }
                            }

                            event.d = time;
                            event.e = -1; // Always fire offset-based events rather than percent when both exist
                        }
                    }
                }

                return event;
            }
            else
            {
                // An empty or invalid node value is only logged when w.a() is true, and the method
                // then returns null.
                if ( w.a() )
                {
                    sdkCore.A().e( com.beldetec.vpn.StringDecryptor.decrypt(""),
                                   com.beldetec.vpn.StringDecryptor.decrypt("") );
                }
            }
        }
        catch ( Throwable th )
        {
            if ( w.a() )
            {
                sdkCore.A().b( com.beldetec.vpn.StringDecryptor.decrypt(""),
                               com.beldetec.vpn.StringDecryptor.decrypt(""),
                               th );
            }
        }

        // Return null if we couldn't create the event for this node
        return null;
    }

    // Getters

    public String a()
    {
        return b;
    }

    /**
     * True when an offset is set and the playback time has reached it, or a percentage is set and
     * the playback percentage has reached it. Example: d = -1, e = 50 gives false at 49 and true
     * at 50; with both at -1 it never fires.
     */
    public boolean a(long videoPlaybackTimeSeconds, int videoPlaybackPercentage)
    {
        final boolean offsetExists = d >= 0;
        final boolean firedByTimeOffset = videoPlaybackTimeSeconds >= d;
        final boolean percentExists = e >= 0;

        final boolean shouldFireBasedOnTime = (offsetExists && firedByTimeOffset);
        final boolean alsoFiredBasedOnPercentage = (percentExists && videoPlaybackPercentage >= e);

        return shouldFireBasedOnTime || alsoFiredBasedOnPercentage;
    }

    public String b()
    {
        return c;
    }

    // Equality

    @Override
    public boolean equals(final Object o)
    {
        // Compares the primitive fields first, then the two nullable strings, and finally c, which
        // the factory never leaves null.
        if ( this == o ) return true;
        if ( !( o instanceof j ) ) return false;

        final j that = (j) o;

        if ( d != that.d ) return false;
        if ( e != that.e ) return false;
        if ( a != null ? !a.equals( that.a ) : that.a != null )
            return false;
        if ( b != null ? !b.equals( that.b ) : that.b != null )
            return false;
        return c.equals( that.c );

    }

    @Override
    public int hashCode()
    {
        // Uses the same five fields as equals, so equal trackers hash alike; the long offset is
        // folded into an int by XOR-ing its two 32-bit halves.
        int result = a != null ? a.hashCode() : 0;
        result = 31 * result + ( b != null ? b.hashCode() : 0 );
        result = 31 * result + c.hashCode();
        result = 31 * result + (int) ( d ^ ( d >>> 32 ) );
        result = 31 * result + e;
        return result;
    }

    @Override
    public String toString()
    {
        // Joins all five field values with constant labels; the set logged by the parsing helpers
        // is printed through this.
        return com.beldetec.vpn.StringDecryptor.decrypt("") + a + "" + com.beldetec.vpn.StringDecryptor.decrypt("") + b + "" + com.beldetec.vpn.StringDecryptor.decrypt("") + c + "" + com.beldetec.vpn.StringDecryptor.decrypt("") + d + com.beldetec.vpn.StringDecryptor.decrypt("") + e + "";
    }
}
