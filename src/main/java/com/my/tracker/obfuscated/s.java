/*
 * Picks the HTTP transport and holds the result and request-body types that the transports share.
 * Each factory tries the provider-based task when an OkHttpClientProvider is given. It falls back
 * to a built-in class when there is no provider or the constructor throws, and r is the fallback
 * for requests with a body. Callers then call a(url) and read b_2 for the success flag and the
 * response.
 */
package com.my.tracker.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.MyTrackerConfig;

import java.io.IOException;
import java.io.OutputStream;

public abstract class s<T> {

    public abstract b_2<T> a(String url);

    /**
     * Any Throwable from the provider-based constructor is logged and swallowed, so this method
     * never returns null.
     */
    public static s<String> a(MyTrackerConfig.OkHttpClientProvider okHttpClientProvider) {
        s<String> result = null;
        if (okHttpClientProvider != null) {
            try {
                result = new UrlRequestTask(okHttpClientProvider);
            } catch (Throwable e) {
                s0.a(StringDecryptor.decrypt(""), e);
            }
        }
        if (result == null) {
            result = new HttpFetcher();
        }
        return result;
    }

    public static s<String> a(a_2 requestBody2, MyTrackerConfig.OkHttpClientProvider okHttpClientProvider, boolean gzip) {
        s<String> result = null;
        if (okHttpClientProvider != null) {
            try {
                result = new HttpPostTask(requestBody2, okHttpClientProvider, gzip);
            } catch (Throwable e) {
                s0.a(StringDecryptor.decrypt(""), e);
            }
        }
        if (result == null) {
            result = new r(requestBody2, gzip);
        }
        return result;
    }

    /**
     * Returns true only when there is an active network that reports itself connected. A missing
     * service or no active network gives false.
     */
    public static boolean a(Context appCombined) {
        ConnectivityManager connectivityManager = (ConnectivityManager) appCombined.getSystemService(StringDecryptor.decrypt(""));
        if (connectivityManager == null) return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) return false;

        return networkInfo.isConnected();
    }

    /**
     * Starts with a set to false and both b and c set to null. In r, a is set true for HTTP 200 or
     * 204, b holds the response body and c holds the error text.
     */
    public static final class b_2<T> {
        T b;
        boolean a;
        String c;

        private b_2() {
        }

        static <T> b_2<T> c() {
            return new b_2<T>();
        }

        public T a() {
            return b;
        }

        public boolean b() {
            return a;
        }
    }

    /**
     * r uses a() as the value of a request header and calls a(OutputStream) to write the payload,
     * which may go through gzip.
     */
    public interface a_2 {
        String a();

        void a(OutputStream outputStream) throws IOException;
    }
}
