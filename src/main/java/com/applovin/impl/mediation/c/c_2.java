/*
 * Mediation helpers built around adapter classes that are loaded by name. A fixed sorted table
 * maps adapter class names to a second value. a(sdk) instantiates each listed class through
 * b(String, n), records the ones that load in a cached JSONArray, and on later calls fills in SDK
 * versions missing from that cache; a(String, n) searches that cache. The other methods map ad
 * formats to n.a_2 constants, compute a size for a width through a class loaded by reflection with
 * the format's own size as fallback, and test objects for a type and a field value.
 */
package com.applovin.impl.mediation.c;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.sdk.e.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class c_2 {
    /**
     * Lock object for code that writes into the cached array c, both when entries are appended and
     * when a version is filled in.
     */
    private static final Object d = new Object();
    /**
     * Cache of adapter info objects. It stays null until the first a(sdk) call and is reused on
     * every call after that.
     */
    private static JSONArray c;
    /**
     * Maps an adapter class name to the value stored alongside it in each info object. Because
     * this is a TreeMap, its keys iterate in sorted order, and a repeated key would overwrite the
     * earlier put.
     */
    private static final TreeMap<String, String> a = new TreeMap<>();
    private static final List<String> b;

    static {
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        a.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        // Snapshot of the table's keys in sorted order; a(sdk) tries to load adapter classes in
        // this order.
        b = new ArrayList<>(a.keySet());
    }

    public static n.a_2 a(final MaxAdFormat adFormat) {
        // Interstitial, rewarded and rewarded-interstitial each have their own constant. Every
        // other format, and also null, falls through to n.a_2.n.
        if (adFormat == MaxAdFormat.INTERSTITIAL) return n.a_2.o;
        if (adFormat == MaxAdFormat.REWARDED) return n.a_2.p;
        if (adFormat == MaxAdFormat.REWARDED_INTERSTITIAL) return n.a_2.q;
        return n.a_2.n;
    }

    public static AppLovinSdkUtils.Size a(int widthDp, final MaxAdFormat adFormat, final Context context) {
        try {
            // A negative width means "use the screen width". Zero and positive widths are passed
            // to the factory unchanged.
            if (widthDp < 0) {
                // An Activity supplies its own WindowManager; any other Context looks the service
                // up through getSystemService.
                WindowManager windowManager = (context instanceof Activity) ? ((Activity) context).getWindowManager() : (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
                Display display = windowManager.getDefaultDisplay();

                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // The screen width in pixels is converted to dp, because the reflective factory
                // below takes its width in dp.
                widthDp = AppLovinSdkUtils.pxToDp(context, outMetrics.widthPixels);
            }

            Class<?> sizeClass = Class.forName(StringDecryptor.decrypt(""));
            Method sizeFactory = sizeClass.getMethod(StringDecryptor.decrypt(""), Context.class, int.class);

            Method getWidth = sizeClass.getMethod(StringDecryptor.decrypt(""));
            Method getHeight = sizeClass.getMethod(StringDecryptor.decrypt(""));

            // A null receiver works only because the factory method is static. The int result of
            // the two getters is then unboxed into an AppLovinSdkUtils.Size.
            Object sizeObject = sizeFactory.invoke(null, context, widthDp);

            int width = (int) getWidth.invoke(sizeObject);
            int height = (int) getHeight.invoke(sizeObject);
            return new AppLovinSdkUtils.Size(width, height);
        } catch (Throwable throwable) {
            // Fall back to the format's predefined size.
            return adFormat.getSize();
        }
    }

    /**
     * If the cache exists, it is returned as the same array after its missing versions are
     * refreshed. Otherwise it is built once, in the order of b.
     */
    public static JSONArray a(com.applovin.impl.sdk.n sdk) {
        if (c != null) {
            // Versions may only become available after initialization
            b(sdk);
            return c;
        }

        // The empty array is assigned to c before any entries are added.
        c = new JSONArray();

        for (String adapterClass : b) {
            // A class that is absent or is not a MaxAdapter yields null and is skipped, so the
            // array lists only adapters that actually load.
            MaxAdapter adapter = b(adapterClass, sdk);

            if (adapter != null) {
                JSONObject adapterInfo = new JSONObject();

                try {
                    adapterInfo.put(StringDecryptor.decrypt(""), a.get(adapterClass));
                    adapterInfo.put(StringDecryptor.decrypt(""), adapterClass);
                    adapterInfo.put(StringDecryptor.decrypt(""), adapter.getSdkVersion());
                    adapterInfo.put(StringDecryptor.decrypt(""), adapter.getAdapterVersion());
                } catch (Throwable th) { }

                synchronized (d) {
                    c.put(adapterInfo);
                }
            }
        }
        return c;
    }

    /**
     * Linear search that returns the first cached entry whose name field equals adapterName, or
     * null. adapterName must be non-null whenever any entry exists, because equals is called on
     * it.
     */
    public static JSONObject a(final String adapterName, com.applovin.impl.sdk.n sdk) {
        JSONArray adapterInfos = a(sdk);
        for (int i = 0; i < adapterInfos.length(); i++) {
            JSONObject adapterInfo = JsonUtils.getJSONObject(adapterInfos, i, null);
            if (adapterInfo != null && adapterName.equals(JsonUtils.getString(adapterInfo, StringDecryptor.decrypt(""), null))) {
                return adapterInfo;
            }
        }
        return null;
    }

    /**
     * A null argument or any other type gives false. For an e, the result depends on whether K()
     * passes StringUtils.isValidString.
     */
    public static boolean a(final Object object) {
        return object instanceof e && StringUtils.isValidString(((e) object).K());
    }

    /**
     * Every call creates a new adapter instance through the constructor that takes an AppLovinSdk,
     * passing sdk.Y(); nothing is cached here. It returns null for an empty name, a missing class,
     * a class that is not a MaxAdapter, or any failure while constructing.
     */
    public static MaxAdapter b(final String className, com.applovin.impl.sdk.n sdk) {
        if (TextUtils.isEmpty(className)) {
            if (w.a()) sdk.A().e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            return null;
        }

        try {
            final Class<MaxAdapter> baseClass = MaxAdapter.class;
            final Class<?> adapterClass = Class.forName(className);

            if (baseClass.isAssignableFrom(adapterClass)) {
                return (MaxAdapter) adapterClass.getConstructor(AppLovinSdk.class).newInstance(sdk.Y());
            } else if (w.a()) {
                sdk.A().e(StringDecryptor.decrypt(""), className + StringDecryptor.decrypt("") + MaxAdapter.class.getName() + StringDecryptor.decrypt(""));
            }
        } catch (ClassNotFoundException cnfe) {
            // Thrown by .forName(...) if adapter isn't in the classpath.
        } catch (Throwable th) {
            if (w.a()) {
                sdk.A().b(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + className, th);
            }
        }
        return null;
    }

    // Fills in SDK versions that were missing when the cache was built.
    private static void b(com.applovin.impl.sdk.n sdk) {
        // Each entry is checked on every call, so an adapter whose version is still invalid is
        // instantiated again each time a(sdk) hits the cache.
        for (int i = 0; i < c.length(); i++) {
            JSONObject adapterInfo = JsonUtils.getJSONObject(c, i, null);
            String className = JsonUtils.getString(adapterInfo, StringDecryptor.decrypt(""), "");
            String currentSdkVersion = JsonUtils.getString(adapterInfo, StringDecryptor.decrypt(""), "");

            if (!StringUtils.isValidString(currentSdkVersion)) {
                MaxAdapter adapter = b(className, sdk);
                if (adapter != null) {
                    String sdkVersion = adapter.getSdkVersion();
                    if (StringUtils.isValidString(sdkVersion)) {
                        synchronized (d) {
                            JsonUtils.putString(adapterInfo, StringDecryptor.decrypt(""), sdkVersion);
                        }
                    }
                }
            }
        }
    }

    public static boolean b(final Object object) {
        // The constant is the receiver of equals, so a null P() gives false instead of throwing.
        return object instanceof com.applovin.impl.mediation.a.a_2 && StringDecryptor.decrypt("").equals(((com.applovin.impl.mediation.a.a_2) object).P());
    }
}
