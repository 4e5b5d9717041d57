/*
 * Loads an image for a URL, checking a cache object first and downloading over HTTP on a miss.
 * load chooses between a cache hit, an early failure and fetchFromNetwork. The download is then
 * either written out through saveAndDecode or decoded straight from the stream by decodeStream.
 * Outcomes go into the inherited result, succeeded, errorMessage, responseCode and cached fields
 * rather than being thrown, and diskOnly decides whether anything is decoded at all.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapLoader extends AbstractLoader<Bitmap> {

    // When set, downloaded bitmaps are only stored in the disk cache and not decoded.
    public final boolean diskOnly;

    public BitmapLoader(boolean diskOnly) {
        this.diskOnly = diskOnly;
    }

    public static BitmapLoader newDiskOnlyLoader() {
        return new BitmapLoader(true);
    }

    public static BitmapLoader newNetworkLoader() {
        return new BitmapLoader(false);
    }

    /**
     * Decodes from the file that the cache call returns rather than from the stream, so a null
     * file means nothing was stored and the load is marked failed.
     */
    public final void saveAndDecode(h8 diskCache, InputStream inputStream, String url) {
        File bitmapFile = diskCache.a(inputStream, url);
        if (bitmapFile != null) {
            if (!diskOnly) {
                result = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());
            }
        } else {
            succeeded = false;
            errorMessage = StringDecryptor.decrypt("");
            Logger2.log(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Uses 10-second connect and read timeouts and follows redirects. Only HTTP 200 reads the
     * body; a 404, for example, sets succeeded to false with the code appended to the message. Any
     * Throwable is caught and recorded the same way, so execution always reaches the disconnect.
     */
    public final void fetchFromNetwork(h8 diskCache, String url) {
        HttpURLConnection urlConnection = null;
        try {
            Logger2.log(StringDecryptor.decrypt("") + url);
            URL connection = new URL(url);
            urlConnection = (HttpURLConnection) connection.openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            urlConnection.connect();
            responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                // Without a cache object the body is decoded in memory and nothing is saved.
                if (diskCache != null) {
                    saveAndDecode(diskCache, inputStream, url);
                } else {
                    decodeStream(inputStream);
                }
            } else {
                succeeded = false;
                errorMessage = StringDecryptor.decrypt("") + responseCode;
                Logger2.log(errorMessage);
            }
        } catch (Throwable throwable) {
            succeeded = false;
            errorMessage = throwable.getMessage();
            Logger2.log(StringDecryptor.decrypt("") + errorMessage);
        }

        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    /**
     * Wraps the stream in an 8192-byte buffer. A failure while closing is only logged and leaves
     * result as decoded.
     */
    public final void decodeStream(InputStream inputStream) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
        result = BitmapFactory.decodeStream(bufferedInputStream);
        try {
            bufferedInputStream.close();
        } catch (Throwable throwable) {
            Logger2.log(throwable.getMessage());
        }
    }

    @Override
    public Bitmap load(String url, String userAgent, Context context) {
        h8 diskCache = h8.a(context);
        if (diskCache != null) {
            // In disk-only mode a cache hit sets cached and returns null, since nothing is
            // decoded. Otherwise a non-null cached bitmap is returned directly.
            if (diskOnly) {
                if (diskCache.b(url) != null) {
                    Logger2.log(StringDecryptor.decrypt(""));
                    cached = true;
                    return null;
                }
            } else {
                Bitmap bitmap = diskCache.a(url);
                result = bitmap;
                if (bitmap != null) {
                    cached = true;
                    return bitmap;
                }
            }
        } else {
            Logger2.log(StringDecryptor.decrypt("") + url);
            // Without a cache object a disk-only load has nowhere to store the file, so it fails
            // before any network request.
            if (diskOnly) {
                succeeded = false;
                errorMessage = StringDecryptor.decrypt("");
                Logger2.log(StringDecryptor.decrypt(""));
                return null;
            }
        }
        // Reached on a cache miss, or when no cache object exists outside disk-only mode. Returns
        // the result field as the fetch left it.
        fetchFromNetwork(diskCache, url);
        return result;
    }
}
