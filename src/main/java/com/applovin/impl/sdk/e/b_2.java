/*
 * Caches an ad's remote resources on local storage and rewrites the ad's HTML so that references
 * point at the cached copies, reporting the result to a load listener. Most caching entry points
 * first check whether `e` is non-null; if it is, they hand off to a parallel method that uses `e`
 * in place of `fileManager`. All paths share the statistics object `g`, the delimiter set `f` and
 * the `cachingStopped` flag. That flag is set by the mediation callback or by a failed required
 * resource, and the HTML loop polls it so it can abort. The listener `c` is cleared after its
 * first success or failure callback, so each load is reported at most once.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.r;
import com.applovin.impl.sdk.s;
import com.applovin.impl.sdk.w;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements the mediation callback interface; its callback is the
 * `a(com.applovin.impl.mediation.a.a_2)` override below, and run() and a() pass this object to
 * b.H().
 */
public abstract class b_2
    extends a_2
    implements com.applovin.impl.mediation.h.a_2
{
    // Set once caching has to stop
    private boolean cachingStopped;
    // The ad whose resources are cached
    protected final com.applovin.impl.sdk.ad.e a;
    // Notified once when loading succeeds or fails
    private AppLovinAdLoadListener c;
    // File manager used for caching
    private final r fileManager;
    // Alternate file manager, used instead of fileManager when present
    private final s e;
    // Characters that end a resource URL inside HTML
    private final Collection<Character> f;
    // Caching statistics
    private final com.applovin.impl.sdk.d.e g;

    b_2(String name, com.applovin.impl.sdk.ad.e ad, n sdk, AppLovinAdLoadListener loadListener)
    {
        super( name, sdk );
        if ( ad == null )
        {
            // A null ad is rejected before any field is assigned, because nearly every method
            // below dereferences `a`.
            throw new IllegalArgumentException( StringDecryptor.decrypt("") );
        }

        this.a = ad;
        this.c = loadListener;
        
        this.fileManager = sdk.ab();
        this.e = sdk.aa();
        // The delimiter set is built once per task, so a later change to the setting does not
        // affect a task that already exists.
        this.f = j();
        this.g = new com.applovin.impl.sdk.d.e();
    }
    
    // Take a resource Uri, cache it locally, and return Uri that points to cached location

    private Uri a(Uri uri, String cachePrefix)
    {
        // Returns null for a null Uri or an invalid Uri string and only logs in that case;
        // `cachePrefix` appears only in log text.
        Uri resultUri = null;
        if ( uri != null )
        {
            String uriStr = uri.toString();
            if ( StringUtils.isValidString( uriStr ) )
            {
                if ( w.a() )
                    a( StringDecryptor.decrypt("") + cachePrefix + StringDecryptor.decrypt("") );
                
                // g() goes through c(...), which catches every Throwable and never calls h(), so a
                // failure here leaves the ad's original Uri in place without failing the load.
                resultUri = g( uriStr );
            }
            else if ( w.a() )
            {
                a( StringDecryptor.decrypt("") + cachePrefix + StringDecryptor.decrypt("") );
            }
        }
        else if ( w.a() )
        {
            a( StringDecryptor.decrypt("") + cachePrefix + StringDecryptor.decrypt("") );
        }

        return resultUri;
    }

    // Cache a resource referenced from HTML and return a Uri pointing to the cached file
    private Uri a(String baseUrl, String relativePath)
    {
        // With `e` present the whole lookup and download is done by b(String, String), which
        // mirrors the steps below.
        if ( e != null )
        {
            return b( baseUrl, relativePath );
        }
        else
        {
            // Removes every occurrence of a fixed substring from the relative path before it
            // becomes part of a cache file name.
            final String strippedResource = relativePath.replace( StringDecryptor.decrypt(""), StringDecryptor.decrypt("") );

            final String adIdentifier = a.I();
            // Prefixing the ad identifier keys the file per ad, so identifier "X1" with "img.png"
            // gives "X1img.png"; when a.I() is not a valid string, the bare name is used.
            final String resourceName = StringUtils.isValidString( adIdentifier ) ? adIdentifier + strippedResource : strippedResource;
            final File cachedFile = fileManager.a( resourceName, b.L() );
            if ( cachedFile != null )
            {
                // An existing file is a cache hit: its length goes to g.b and nothing is
                // downloaded.
                if ( cachedFile.exists() )
                {
                    g.b( cachedFile.length() );
                    // The Uri is built by prepending a fixed prefix to the absolute path, unlike
                    // the other methods, which use Uri.fromFile.
                    return Uri.parse( StringDecryptor.decrypt("") + cachedFile.getAbsolutePath() );
                }
                else
                {
                    List<String> baseUrls = Arrays.asList( baseUrl );
                    // Downloads from baseUrl + relativePath with baseUrl as the only backup; if
                    // this returns false, control falls through to the final null.
                    if ( fileManager.a( cachedFile, baseUrl + relativePath, baseUrls, g ) )
                    {
                        return Uri.parse( StringDecryptor.decrypt("") + cachedFile.getAbsolutePath() );
                    }
                }
            }
        }

        // Null tells the HTML loop to leave that reference unchanged and to count it as a miss.
        return null;
    }

    // Same as above, using the alternate file manager
    private Uri b(String baseUrl, String relativePath)
    {
        // Same steps as the `fileManager` branch of a(String, String), but lookup, download and
        // stats go through `e`; it is reached only when `e` is non-null.
        final String strippedResource = relativePath.replace( StringDecryptor.decrypt(""), StringDecryptor.decrypt("") );
        final String adIdentifier = a.I();
        final String resourceName = StringUtils.isValidString( adIdentifier ) ? adIdentifier + strippedResource : strippedResource;

        final File cachedFile = e.a( resourceName, b.L() );
        if ( cachedFile != null )
        {
            if (cachedFile.exists() )
            {
                final long size = cachedFile.length();
                g.b( size );

                return Uri.parse( StringDecryptor.decrypt("") + cachedFile.getAbsolutePath() );
            }
            else
            {
                final List<String> baseUrls = Arrays.asList( baseUrl );
                if ( e.a( cachedFile, baseUrl + relativePath, baseUrls, g ) )
                {
                    return Uri.parse( StringDecryptor.decrypt("") + cachedFile.getAbsolutePath() );
                }
            }
        }

        return null;
    }

    private Uri g(String url)
    {
        // Always uses the ad's own backup list a.H() and passes true for shouldFailOnPrecache.
        return c(url, a.H(), true);
    }

    private Collection<Character> j()
    {
        // Each character of setting `bn` becomes a delimiter, and a double quote is always added.
        // A setting of ")<" yields {')', '<', '"'}, and duplicates collapse in the HashSet.
        Collection<Character> delims = new HashSet<Character>();
        for ( char c : b.a( com.applovin.impl.sdk.c.b_2.bn ).toCharArray() )
        {
            delims.add( c );
        }
        delims.add( '\"' );

        return delims;
    }

    /**
     * Returns null for an invalid url without failing the load. Only an empty file name from the
     * file manager calls h(); a null File or a null Uri just returns null.
     */
    Uri a(final String url, List<String> backUpUrls, boolean shouldFailOnPrecache)
    {
        if ( e != null )
        {
            return b( url, backUpUrls, shouldFailOnPrecache );
        }

        Uri result = null;
        if ( StringUtils.isValidString( url ) )
        {
            if ( w.a() )
                a( StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") );

            // The same f() value is passed here and to the lookup that turns the returned name
            // back into a File.
            String filename = fileManager.a( f(), url, a.I(), backUpUrls, shouldFailOnPrecache, g );

            // if file was retrieved....
            if ( StringUtils.isValidString( filename ) )
            {
                // get the File handle for the resource in filesystem
                File output = fileManager.a( filename, f() );
                if ( output != null )
                {
                    // If we successfully retrieved the file handle, fetch the Uri
                    Uri uri = Uri.fromFile( output );
                    if ( uri != null )
                    {
                        if ( w.a() )
                            a( StringDecryptor.decrypt("") + a.getAdIdNumber() + StringDecryptor.decrypt("") + filename );

                        result = uri;
                    }
                    else
                    {
                        if ( w.a() )
                            d( StringDecryptor.decrypt("") + output );
                    }
                }
                else
                {
                    if ( w.a() )
                        d( StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") );
                }
            }
            else
            {
                if ( w.a() )
                    d( StringDecryptor.decrypt("") );

                // If we failed to retrieve the file, fail the ad load

                h();
            }
        }

        return result;
    }

    /**
     * Returns the resource's contents as text: it reads the cached file if it exists, otherwise it
     * downloads into that file first and then reads it.
     */
    String a(String baseUrl, List<String> backupUrls)
    {
        if ( e != null )
        {
            return b( baseUrl, backupUrls );
        }

        String result = null;
        if ( StringUtils.isValidString( baseUrl ) )
        {
            final Uri resourceUri = Uri.parse( baseUrl );
            if ( resourceUri == null )
            {
                if ( w.a() )
                    a( StringDecryptor.decrypt("") );

                return null;
            }

            final String resourceName = resourceUri.getLastPathSegment();
            final String adIdentifier = a.I();
            final String cacheName = StringUtils.isValidString( adIdentifier ) ? adIdentifier + resourceName : resourceName;

            try
            {
                final File cachedFile = fileManager.a( cacheName, f() );
                if ( cachedFile != null && cachedFile.exists() )
                {
                    result = fileManager.a( cachedFile );
                }
                else
                {
                    InputStream inputStream = null;
                    try
                    {
                        // The stream is closed in the finally block even if the copy throws. If
                        // the download returns null, nothing is written, yet the file is still
                        // read at the next step.
                        inputStream = fileManager.a( baseUrl, backupUrls, true, g );
                        if ( inputStream != null )
                        {
                            fileManager.b( inputStream, cachedFile );
                        }
                    }
                    finally
                    {
                        Utils.close( inputStream, b );
                    }

                    result = fileManager.a( cachedFile );
                }
            }
            catch ( Throwable th )
            {
                // Any Throwable from lookup, download or read ends here; the method then returns
                // null.
                if ( w.a() )
                    a( StringDecryptor.decrypt("") + baseUrl + StringDecryptor.decrypt(""), th );
            }
        }

        return result;
    }

    /**
     * Returns `html` untouched when it is invalid, when setting `bo` is false, when caching is
     * stopped, when the ad was shown and cancellation applies, or when an occurrence has no
     * delimiter after it. In each of those cases every replacement already made in the buffer is
     * discarded.
     */
    String a(String html, List<String> resourcePrefixes, com.applovin.impl.sdk.ad.e ad)
    {
        if ( !StringUtils.isValidString( html ) )
        {
            return html;
        }

        // Setting `bo` acts as a master switch; when it is false, no resource is looked up at all.
        if ( !b.a( com.applovin.impl.sdk.c.b_2.bo ).booleanValue() )
        {
            if ( w.a() )
                a( StringDecryptor.decrypt("") );

            return html;
        }

        final StringBuilder outputBuffer = new StringBuilder( html );

        final boolean shouldCancelHtmlCachingIfShown = ad.shouldCancelHtmlCachingIfShown();
        final boolean canUseCachedVideoResults = ad.aJ();
        // Full URLs in this list are required: if one fails to cache, the load is failed and
        // caching stops.
        final List<String> cachedVideoList = ad.G();

        for ( String prefix : resourcePrefixes )
        {
            int fromIndex = 0;
            int nextIndex = 0;
            while ( nextIndex < outputBuffer.length() )
            {
                // Abort entire task if cache script is cancelled
                if ( b() )
                {
                    // Polled on every iteration, so a stop set by the mediation callback, or at
                    // the required-resource failure below, returns the original HTML on the next
                    // pass.
                    return html;
                }

                nextIndex = outputBuffer.indexOf( prefix, fromIndex );
                if ( nextIndex == -1 )
                {
                    break;
                }

                final int maxIndex = outputBuffer.length();

                // Search ahead for possible terminal character
                int i = nextIndex;
                // The scan starts at the prefix's first character. If that character is itself a
                // delimiter, i equals nextIndex and the check below rejects it.
                while ( i < maxIndex && !f.contains( outputBuffer.charAt( i ) ) )
                {
                    i++;
                }

                // No terminal character found, we can't predictably extract a resource, stop here
                if ( i <= nextIndex || i == maxIndex )
                {
                    if ( w.a() )
                        d( StringDecryptor.decrypt("") );

                    return html;
                }

                fromIndex = i;

                final String resource = outputBuffer.substring( nextIndex + prefix.length(), i );
                // An empty resource means the prefix was directly followed by a delimiter; it is
                // logged and skipped.
                if ( StringUtils.isValidString( resource ) )
                {
                    final String cachedFullResourceUrl = prefix + resource;

                    // If the ad has been shown by now, stop and return the original HTML
                    if ( shouldCancelHtmlCachingIfShown && ad.hasShown() )
                    {
                        if ( w.a() )
                            a( StringDecryptor.decrypt("") );

                        g.a();

                        return html;
                    }

                    // When ad.aJ() is true and the full URL equals ad.d(), the reference is left
                    // as is and only logged.
                    if ( !canUseCachedVideoResults || !ad.d().equals( cachedFullResourceUrl ) )
                    {
                        final Uri localUri = a( prefix, resource );
                        if ( localUri != null )
                        {
                            final String newLocalPath = localUri.toString();
                            // Replaces the span from the start of the prefix up to the delimiter,
                            // so the local Uri stands in for the full URL. ad.b records the Uri,
                            // and g.e counts the hit.
                            outputBuffer.replace( nextIndex, i, newLocalPath );
                            ad.b( localUri );
                            g.e();
                        }
                        else
                        {
                            if ( cachedVideoList.contains( cachedFullResourceUrl ) )
                            {
                                // A required resource failed to cache: fail the ad load and stop caching
                                h();

                                // Both failing the load and setting the flag are needed: h()
                                // notifies the listener, and the flag makes the next iteration
                                // return the original HTML.
                                cachingStopped = true;
                            }

                            // Every uncached resource is counted through g.f, required or not.
                            g.f();
                        }
                    }
                    else if ( w.a() )
                    {
                        a( StringDecryptor.decrypt("") + resource + StringDecryptor.decrypt("") );
                    }
                }
                else if ( w.a() )
                {
                    a( StringDecryptor.decrypt("") + resource );
                }
            }
        }

        return outputBuffer.toString();
    }

    protected void a()
    {
        // Makes the same b.H().b(this) call that the mediation callback ends with; run() is where
        // b.H().a(this) is called.
        b.H().b( this );
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a_2 e)
    {
        // Compares case-insensitively with a.K(); only a match stops caching, but the
        // unregistering call below runs either way.
        if ( e.f().equalsIgnoreCase( a.K() ) )
        {
            if ( w.a() )
                d( StringDecryptor.decrypt("") );

            cachingStopped = true;
        }

        b.H().b( this );
    }

    void a(AppLovinAdBase ad)
    {
        // Passes the accumulated stats, the given ad and `b` to a static helper.
        com.applovin.impl.sdk.d.d.a( g, ad, b );
    }

    /**
     * Version of a(String, List, boolean) that uses `e`. It logs without the w.a() gate, and on an
     * empty file name it also reports a Bundle to b.ag().
     */
    Uri b(String urlStr, List<String> backupUrls, boolean shouldFailOnPrecache)
    {
        Uri result = null;
        if ( StringUtils.isValidString( urlStr ) )
        {
            a( StringDecryptor.decrypt("") + urlStr + StringDecryptor.decrypt("") );

            final String cachedFilename = e.a( f(), urlStr, a.I(), backupUrls, shouldFailOnPrecache, g );
            if ( StringUtils.isValidString( cachedFilename ) )
            {
                final File output = e.a( cachedFilename, f() );
                if ( output != null )
                {
                    final Uri uri = Uri.fromFile( output );
                    if ( uri != null )
                    {
                        a( StringDecryptor.decrypt("") + a.getAdIdNumber() + StringDecryptor.decrypt("") + cachedFilename );

                        result = uri;
                    }
                    else
                    {
                        d( StringDecryptor.decrypt("") + output );
                    }
                }
                else
                {
                    d( StringDecryptor.decrypt("") + urlStr + StringDecryptor.decrypt("") );
                }
            }
            else
            {
                d( StringDecryptor.decrypt("") );
                h();

                final Bundle bundle = new Bundle();
                // The Bundle carries the ad id number and g.j(); the exception message key is
                // added only when g.i() is non-null.
                bundle.putLong( StringDecryptor.decrypt(""), a.getAdIdNumber() );
                bundle.putInt( StringDecryptor.decrypt(""), g.j() );
                final Exception ex = g.i();
                if ( ex != null )
                {
                    bundle.putString( StringDecryptor.decrypt(""), ex.getMessage() );
                }

                b.ag().a( bundle, StringDecryptor.decrypt("") );
            }
        }

        return result;
    }

    /**
     * Version of a(String, List) that uses `e`. It reads into memory, falls back to the network
     * when the file is missing or unreadable, and writes the downloaded bytes to the cache file.
     */
    String b(String baseUrl, List<String> backupUrls)
    {
        String result = null;
        if ( StringUtils.isValidString( baseUrl ) )
        {
            final Uri resourceUri = Uri.parse( baseUrl );
            if ( resourceUri == null )
            {
                a( StringDecryptor.decrypt("") );

                return null;
            }

            final String resourceName = resourceUri.getLastPathSegment();
            final String cacheName = StringUtils.isValidString( a.I() ) ? a.I() + resourceName : resourceName;

            final File cachedFile = e.a( cacheName, f() );
            ByteArrayOutputStream byteStream = null;
            if ( cachedFile != null && cachedFile.exists() )
            {
                byteStream = e.a( cachedFile );
            }

            if ( byteStream == null )
            {
                // fallback to network
                byteStream = e.a( baseUrl, backupUrls, true, g );
                // Network bytes are recorded with g.a and cached bytes with g.b. If the network
                // also yields null, the toString call below throws, the Throwable catch logs it,
                // and the method returns null.
                if ( byteStream != null )
                {
                    e.a( byteStream, cachedFile );
                    g.a( (long) byteStream.size() );
                }
            }
            else
            {
                g.b( byteStream.size() );
            }

            try
            {
                // Decodes with a fixed charset name; an unknown name is caught separately from
                // other failures.
                result = byteStream.toString( StringDecryptor.decrypt("") );

            }
            catch ( UnsupportedEncodingException e )
            {
                a( StringDecryptor.decrypt(""), e );
            }
            catch ( Throwable th )
            {
                a( StringDecryptor.decrypt("") + baseUrl + StringDecryptor.decrypt(""), th );
            }
        }

        return result;
    }

    protected boolean b()
    {
        return cachingStopped;
    }

    /**
     * Unlike a(String, List, boolean), this never calls h() and catches every Throwable, returning
     * null, so a failure here never fails the load.
     */
    Uri c(final String urlStr, List<String> backupUrls, boolean shouldFailOnPrecache)
    {
        if ( e != null )
        {
            return d( urlStr, backupUrls, shouldFailOnPrecache );
        }

        try
        {
            String cachedFilename = fileManager.a( f(), urlStr, a.I(), backupUrls, shouldFailOnPrecache, g );
            if ( StringUtils.isValidString( cachedFilename ) )
            {
                File output = fileManager.a( cachedFilename, f() );
                if ( output != null )
                {
                    final Uri uri = Uri.fromFile( output );
                    if ( uri != null )
                    {
                        return uri;
                    }
                    else if ( w.a() )
                    {
                        d( StringDecryptor.decrypt("") );
                    }
                }
                else if ( w.a() )
                {
                    d( StringDecryptor.decrypt("") + cachedFilename );
                }
            }
        }
        catch ( Throwable th )
        {
            if ( w.a() )
                a( StringDecryptor.decrypt("") + urlStr, th );
        }

        return null;
    }

    void c()
    {
        if ( w.a() )
            a( StringDecryptor.decrypt("") );

        // Each Uri is swapped for its local copy through a.c or a.d only when caching succeeds;
        // otherwise the ad keeps its remote Uri.
        final Uri localUri = a( a.aA(), StringDecryptor.decrypt("") );
        if ( localUri != null )
        {
            a.c( localUri );
        }

        final Uri localUri2 = a( a.aB(), StringDecryptor.decrypt("") );
        if ( localUri2 != null )
        {
            a.d( localUri2 );
        }

        if ( w.a() )
            a( StringDecryptor.decrypt("") + a.aA() + StringDecryptor.decrypt("") + a.aB() );
    }

    /**
     * Version of c(String, List, boolean) that uses `e`, with logging not gated by w.a().
     */
    Uri d(String urlStr, List<String> backupUrls, boolean shouldFailOnPrecache)
    {
        try
        {
            final String cachedFilename = e.a( f(), urlStr, a.I(), backupUrls, shouldFailOnPrecache, g );
            if ( StringUtils.isValidString( cachedFilename ) )
            {
                final File output = e.a( cachedFilename, f() );
                if ( output != null )
                {
                    final Uri uri = Uri.fromFile( output );
                    if ( uri != null )
                    {
                        return uri;
                    }
                    else
                    {
                        d( StringDecryptor.decrypt("") );
                    }
                }
                else
                {
                    d( StringDecryptor.decrypt("") + cachedFilename );
                }
            }
        }
        catch ( Throwable th )
        {
            a( StringDecryptor.decrypt("") + urlStr, th );
        }

        return null;
    }

    Uri e(String url)
    {
        // Uses the ad's backup list and passes true for shouldFailOnPrecache; through a(String,
        // List, boolean), an empty file name fails the load.
        return a( url, a.H(), true );
    }

    String f(final String url)
    {
        if ( !StringUtils.isValidString( url ) ) return null;

        com.applovin.impl.sdk.network.c_2 request = ( (com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a( b )
                                         .a( url )
                                         .b( StringDecryptor.decrypt("") ) )
                                         .a( (Object) "" )
                                         .a( 0 )
                                         .a();

        // The AtomicReference lets the anonymous callback store the response, because a captured
        // local must be effectively final.
        final AtomicReference<String> result = new AtomicReference<>( null );
        b.R().a( request,
                new com.applovin.impl.sdk.network.b_2.a_2(),
                new com.applovin.impl.sdk.network.b_2.c_2<String>()
                {
                    @Override
                    public void a(String response, int responseCode)
                    {
                        result.set( response );
                    }

                    @Override
                    public void a(int errorCode, String responseBody, String errorMessage)
                    {
                        b_2.this.d( StringDecryptor.decrypt("") + url + StringDecryptor.decrypt("") );
                    }
                } );

        // The value is read as soon as b.R().a(...) returns, so only a response delivered before
        // then is returned. The error callback only logs, leaving null.
        String html = result.get();
        if ( html != null )
        {
            // Counts the length in characters of the returned text.
            g.a( (long) html.length() );
        }

        return html;
    }

    void h()
    {
        // The listener is copied to a local and `c` is nulled after the call, so only the first
        // failure is reported. A later h() or i() then finds no listener.
        AppLovinAdLoadListener listener = c;
        if ( listener != null )
        {
            // The failure is reported with the fixed code -202, on whatever thread calls h().
            listener.failedToReceiveAd( -202 );
            c = null;
        }
    }

    void i()
    {
        if ( w.a() )
            a( StringDecryptor.decrypt("") + a );

        // The null check runs on the UI thread when the Runnable executes, so if h() cleared `c`
        // first, adReceived is skipped.
        AppLovinSdkUtils.runOnUiThread( new Runnable()
        {
            @Override
            public void run()
            {
                if ( c != null )
                {
                    c.adReceived( a );
                    c = null;
                }
            }
        } );
    }

    // Registers this task as a listener when the ad requires it
    @Override
    public void run()
    {
        // Registers with b.H() only when a.J() is true; nothing else happens in run().
        if ( a.J() )
        {
            if ( w.a() )
                a( StringDecryptor.decrypt("") );

            b.H().a( this );
        }
    }
}
