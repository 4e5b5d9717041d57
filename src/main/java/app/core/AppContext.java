/*
 * Holds process-wide static state: the Context, the cache directory path, an executor, a
 * background Handler and an HTTP client object of type v. init must run before getCachePath can
 * build its default directory, because that uses the stored Context. getHandler and getHttpClient
 * create their values on first use when none was supplied. The debug and enabled flags are plain
 * statics read and written without locking.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.bytedance.sdk.component.b.b.v;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class AppContext {
    public static boolean enabled;
    private static Context context;
    private static String cachePath;
    private static Executor executor;
    private static volatile Handler handler;
    private static v httpClient;
    private static boolean debug;

    public static Context getContext() {
        return context;
    }

    /**
     * Overwrites all four values on every call; passing null for h leaves getHandler to start its
     * own thread later.
     */
    public static void init(Context cxt, String cache, Executor exe, Handler h) {
        context = cxt;
        executor = exe;
        cachePath = cache;
        handler = h;
    }

    public static void setHttpClient(v httpClient) {
        AppContext.httpClient = httpClient;
    }

    public static void setDebug(boolean debug) {
        AppContext.debug = debug;
    }

    /**
     * Only when cachePath is null or empty does it build a subdirectory of the app files
     * directory, create it if absent and keep its absolute path. If init has not run, getContext()
     * is null and the resulting exception is caught and printed, so the empty or null value is
     * returned unchanged.
     */
    public static String getCachePath() {
        if (TextUtils.isEmpty(cachePath)) {
            try {
                File dir = new File(getContext().getFilesDir(), StringDecryptor.decrypt(""));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cachePath = dir.getAbsolutePath();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return cachePath;
    }

    /**
     * Double-checked locking: handler is volatile, so a second thread sees the fully built
     * Handler. The HandlerThread started here is not quit anywhere shown, so its looper keeps
     * running.
     */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (AppContext.class) {
                if (handler == null) {
                    HandlerThread ht = new HandlerThread(StringDecryptor.decrypt(""));
                    ht.start();
                    handler = new Handler(ht.getLooper());
                }
            }
        }
        return handler;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Built only on first call when setHttpClient supplied nothing, passing 10000 ms to each of
     * three builder calls.
     */
    public static v getHttpClient() {
        if (httpClient == null) {
            httpClient = new v.a_2()
                    .a(10000, TimeUnit.MILLISECONDS)
                    .b(10000, TimeUnit.MILLISECONDS)
                    .c(10000, TimeUnit.MILLISECONDS)
                    .a();
        }
        return httpClient;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
