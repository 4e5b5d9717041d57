/*
 * Geometry and JSON helpers for view-state trees. They convert pixels to dp with a cached display
 * density and write rectangles, screen size, child lists and tree metadata into JSONObjects.
 * b(JSONObject, JSONObject) compares two such trees deeply. a(Context) replaces the density and
 * stores the WindowManager the screen-size lookup needs, so it must run first for real dimensions
 * from API 17 on. Most writers catch JSONException and log it, leaving the object partly filled.
 */
package com.iab.omid.library.appodeal.d;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2
{
    /**
     * Pixels per dp. Until a(Context) runs this is the system density, which can differ from the
     * app's resources.
     */
    static float      a;
    private static    WindowManager    b;
    /**
     * The four rectangle keys compared numerically in c(JSONObject, JSONObject).
     */
    private static    String[]         c = {
        com.beldetec.vpn.StringDecryptor.decrypt( "" ),
        com.beldetec.vpn.StringDecryptor.decrypt( "" ),
        com.beldetec.vpn.StringDecryptor.decrypt( "" ),
        com.beldetec.vpn.StringDecryptor.decrypt( "" )
    };

    static
    {
        a = Resources.getSystem().getDisplayMetrics().density;
    }

    // Converts pixels to density-independent units.
    static float a( int v )
    {
        // For example, 300 px at density 2.0 gives 150.0 dp.
        return ( ( ( float ) v ) / a );
    }

    /**
     * Each value is converted to dp before storing, so callers pass raw pixels.
     */
    public static JSONObject a( int top, int left, int width, int height )
    {
        JSONObject jsonObj = new JSONObject();
        try
        {
            jsonObj.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), a( top ) );
            jsonObj.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), a( left ) );
            jsonObj.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), a( width ) );
            jsonObj.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), a( height ) );
        }
        catch ( JSONException e )
        {
            c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ), e );
        }
        return jsonObj;
    }

    public static void a( Context context )
    {
        // A null context leaves both the density and the WindowManager as they were.
        if ( context != null )
        {
            a = context.getResources().getDisplayMetrics().density;
            b = ( WindowManager ) context.getSystemService( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        }
    }

    public static void a( JSONObject root )
    {
        // Size is computed before writing; below API 17 it depends on the children already in
        // root.
        a_2 size = b( root );
        try
        {
            root.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), size.a );
            root.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), size.b );
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes the names from tree.b() as a JSON array plus three values from the tree's campaign
     * object; an empty name set still writes an empty array.
     */
    public static void a( JSONObject rootNode, com.iab.omid.library.appodeal.walking.a_2.a_3 tree )
    {
        com.iab.omid.library.appodeal.b.c_2 campaign = tree.a();
        JSONArray cantBeVisible = new JSONArray();
        for ( String name : tree.b() )
        {
            cantBeVisible.put( name );
        }
        try
        {
            rootNode.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), cantBeVisible );
            rootNode.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), campaign.b() );
            rootNode.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), campaign.c() );
            rootNode.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), campaign.d() );
        }
        catch ( JSONException e )
        {
            c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ), e );
        }
    }

    public static void a( JSONObject root, String str )
    {
        try
        {
            root.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), str );
        }
        catch ( JSONException e )
        {
            c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ), e );
        }
    }

    public static void a( JSONObject root, String name, Object value )
    {
        try
        {
            root.put( name, value );
        }
        catch ( JSONException e )
        {
            // The key name goes into the message to show which put failed.
            c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ) + name + com.beldetec.vpn.StringDecryptor.decrypt( "" ), e );
        }
    }

    public static void a( JSONObject root, JSONObject node )
    {
        try
        {
            // Creates the children array on first use, so later calls append to the same array in
            // call order.
            JSONArray arr = root.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            if ( arr == null )
            {
                arr = new JSONArray();
                root.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), arr );
            }
            arr.put( node );
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
    }

    // Size in dp: the real display size from API 17 on, else the largest extent of the entries in the array.
    private static a_2 b( JSONObject rootNode )
    {
        // These stay 0 when there are no children, or from API 17 on when a(Context) has not
        // stored a WindowManager.
        float maxW = 0.0f;
        float maxH = 0.0f;
        if ( Build.VERSION.SDK_INT < 17 )
        {
            JSONArray views = rootNode.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
            if ( views != null )
            {
                for ( int i = 0, n = views.length(); i < n; i++ )
                {
                    JSONObject viewState = views.optJSONObject( i );
                    if ( viewState != null )
                    {
                        // optDouble yields NaN for a missing key, and Math.max with NaN gives NaN,
                        // so one child lacking a coordinate turns the size into NaN.
                        double x = viewState.optDouble( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
                        double y = viewState.optDouble( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
                        double w = viewState.optDouble( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
                        double h = viewState.optDouble( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
                        // Children at x 0 width 320 and at x 40 width 200 give maxW 320, the
                        // furthest right edge.
                        maxW = Math.max( maxW, ( float ) ( x + w ) );
                        maxH = Math.max( maxH, ( float ) ( y + h ) );
                    }
                }
            }
        }
        else if ( b != null )
        {
            Point out = new Point( 0, 0 );
            // getRealSize includes system decoration areas such as the navigation bar, unlike
            // getSize.
            b.getDefaultDisplay().getRealSize( out );
            maxW = a( out.x );
            maxH = a( out.y );
        }
        return new a_2( maxW, maxH );
    }

    public static void b( JSONObject root, String str )
    {
        try
        {
            root.put( com.beldetec.vpn.StringDecryptor.decrypt( "" ), str );
        }
        catch ( JSONException e )
        {
            c_2.a( com.beldetec.vpn.StringDecryptor.decrypt( "" ), e );
        }
    }

    public static boolean b( JSONObject lhs, JSONObject rhs )
    {
        // Two nulls are equal; exactly one null is not.
        if ( lhs == null && rhs == null )
        {
            return true;
        }
        if ( lhs == null || rhs == null )
        {
            return false;
        }
        // Short-circuits in order: rectangle values, one string, a name array, then the children
        // recursively.
        return c( lhs, rhs ) && d( lhs, rhs ) && e( lhs, rhs ) && f( lhs, rhs );
    }

    private static boolean c( JSONObject lhs, JSONObject rhs )
    {
        for ( String key : c )
        {
            // A key missing from both objects gives NaN on each side, and NaN != NaN, so it counts
            // as a difference.
            if ( lhs.optDouble( key ) != rhs.optDouble( key ) )
            {
                return false;
            }
        }
        return true;
    }

    private static boolean d( JSONObject lhs, JSONObject rhs )
    {
        // A string missing on both sides compares equal, since both default to "".
        return lhs.optString( com.beldetec.vpn.StringDecryptor.decrypt( "" ), "" ).equals(
                   rhs.optString( com.beldetec.vpn.StringDecryptor.decrypt( "" ), "" ) );
    }

    private static boolean e( JSONObject lhs, JSONObject rhs )
    {
        JSONArray lhsArray = lhs.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        JSONArray rhsArray = rhs.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        // Two missing arrays are equal; one missing array or a length mismatch fails in
        // a(JSONArray, JSONArray).
        if ( lhsArray == null && rhsArray == null )
        {
            return true;
        }
        if ( ! a( lhsArray, rhsArray ) )
        {
            return false;
        }
        for ( int i = 0; i < lhsArray.length(); i++ )
        {
            // Compared by position, so the same names in a different order differ.
            if ( ! lhsArray.optString( i, "" ).equals( rhsArray.optString( i, "" ) ) )
            {
                return false;
            }
        }
        return true;
    }

    private static boolean f( JSONObject lhs, JSONObject rhs )
    {
        JSONArray lhsArray = lhs.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        JSONArray rhsArray = rhs.optJSONArray( com.beldetec.vpn.StringDecryptor.decrypt( "" ) );
        if ( lhsArray == null && rhsArray == null )
        {
            return true;
        }
        if ( ! a( lhsArray, rhsArray ) )
        {
            return false;
        }
        for ( int i = 0; i < lhsArray.length(); i++ )
        {
            // Recurses into b for each child pair. A non-object entry becomes null through
            // optJSONObject, and two such entries compare equal.
            if ( ! b( lhsArray.optJSONObject( i ), rhsArray.optJSONObject( i ) ) )
            {
                return false;
            }
        }
        return true;
    }

    private static boolean a( JSONArray lhs, JSONArray rhs )
    {
        if ( lhs == null && rhs == null )
        {
            return true;
        }
        if ( lhs == null || rhs == null )
        {
            return false;
        }
        // Only lengths are compared here; the callers check the elements.
        return lhs.length() == rhs.length();
    }

    /**
     * Width and height in dp, returned by b(JSONObject).
     */
    private static class a_2
    {
        final float a;
        final float b;

        a_2( float width, float height )
        {
            this.a = width;
            this.b = height;
        }
    }
}
