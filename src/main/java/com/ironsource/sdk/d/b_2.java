/*
 * Acts as a process-wide singleton that takes calls from the host app, queues most of the work as
 * Runnables on the controller held in field a, and relays controller callbacks back to
 * per-instance listeners. The static a factories build the instance when none exists, and the
 * constructor runs e(Context) to set up cache storage, the settings object, the controller and
 * optional lifecycle hooks. Instances are registered and looked up through h by a product type and
 * an instance id. Each type-and-id callback fetches the record again and casts its g field to the
 * listener interface that matches the type. Reports go out through com.ironsource.sdk.a.d.a with
 * parameters from the chained a_2 builder, and a(Activity) tears the controller down and clears
 * the singleton.
 */
package com.ironsource.sdk.d;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.report.f;
import com.ironsource.sdk.controller.FeaturesManager;
import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.controller.j;
import com.ironsource.sdk.d_2;
import com.ironsource.sdk.e_2;
import com.ironsource.sdk.f_2;
import com.ironsource.sdk.j.a.d;
import com.ironsource.sdk.j.e;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same object is cast to whichever callback interface from com.ironsource.sdk.j.a a given
 * controller call expects: j.a.b_2 for e.a records, j.a.c_2 for e.c records and d for e.e
 * registration.
 */
public final class b_2 implements c_2, e_2, f_2,
        com.ironsource.sdk.j.a.a_2, com.ironsource.sdk.j.a.b_2, com.ironsource.sdk.j.a.c_2, d {
    /*
     * Singleton instance of the SDK
     */
    private static b_2 b;

    /**
     * Created near the end of e(Context), after the controller. Its a(), a(context), b(), c() and
     * b(context) are then called in that order, and nothing else in this class reads it.
     */
    private com.ironsource.sdk.service.c_2 j;
    /**
     * Receives the current Activity at construction when the Context is an Activity, and again on
     * each show, resume and a(Activity, Map) call. Its b() is called during teardown.
     */
    private com.ironsource.sdk.controller.c_2 l;

    /**
     * Built in e(Context). Nearly every public method posts a Runnable through a.a(Runnable), and
     * a(Activity) sets this field to null.
     */
    public g a;

    /**
     * Sent with the init and register calls to the controller. The init methods overwrite it, and
     * the Context-only constructor leaves it null until one of them does.
     */
    String appKey;

    String userId;

    /**
     * Every record registration and lookup in this class goes through h.a. k() and the register
     * methods write to it, and j() and the show paths read from it.
     */
    j h;
    /**
     * Holds the listener given to the last extra-params init call. a(Activity, Map) passes it on
     * to the controller and may pass null if no such init has run.
     */
    e d_3;
    /**
     * Holds the settings object returned by h(Context). a(JSONObject) writes a parsed flag into
     * it.
     */
    private com.ironsource.sdk.service.d i;

    private final String c = StringDecryptor.decrypt("");
    /**
     * Set to true only when c(Context, JSONObject) registers the lifecycle callbacks. While it is
     * true, b(Activity) and c(Activity) return at once.
     */
    private boolean k = false;

    /**
     * The credentials are stored before e(Context) runs, because h(Context) reads them from the
     * fields.
     */
    private b_2(String appKey, String userId, Context context) {
        this.appKey = appKey;
        this.userId = userId;
        e(context);
    }

    /**
     * Leaves appKey and userId null, so h(Context) passes nulls to the settings object.
     */
    private b_2(Context context) {
        e(context);
    }

    /**
     * Delegates to the two-argument form, which does not use the int.
     */
    public static synchronized b_2 a(Context context) {
        return a(context, 0);
    }

    /**
     * Builds the singleton on the first call only; later calls return the existing one whatever
     * Context is passed. The method is synchronized on the class, so two threads cannot both see b
     * as null and build two instances.
     */
    public static synchronized b_2 a(Context context, int arg) {
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (b == null) {
            b = new b_2(context);
        }
        return b;
    }

    /**
     * On the first call this reports an event and builds the instance with the credentials. On
     * later calls the instance is kept and its appKey and userId fields stay as they were; only
     * the settings object receives the new values.
     */
    public static synchronized e_2 a(String appKey, String userId, Context context) {
        if (b == null) {
            com.ironsource.sdk.a.d.a(f.a);
            b = new b_2(appKey, userId, context);
        }
        else {
            com.ironsource.sdk.service.d.a().b(appKey);
            com.ironsource.sdk.service.d.a().a(userId);
        }
        return b;
    }

    /**
     * Runs setup in a fixed order: storage and cache first, then the SDK version, the settings
     * object, h and l. The controller is built only after those, because its constructor takes l,
     * i and h. Any exception is printed and swallowed, so a failure partway leaves every later
     * field unset.
     */
    private void e(Context context) {
        try {
            com.ironsource.sdk.utils.b_2.a(context);

            // The cache settings come from a sub-object of the network configuration.
            // optJSONObject gives null when that key is absent.
            IronSourceStorageUtils.initializeCacheDirectory(
                    context,
                    new com.ironsource.sdk.h.e(SDKUtils.getNetworkConfiguration()
                            .optJSONObject(StringDecryptor.decrypt(""))));

            com.ironsource.sdk.utils.b_2.a().a(SDKUtils.getSDKVersion());
            i = h(context);
            h = new j();

            l = new com.ironsource.sdk.controller.c_2();
            // Only an Activity context is handed to l here. An application Context leaves l
            // without an Activity until a later show or resume call.
            if (context instanceof Activity) {
                l.a((Activity) context);
            }

            /* Build the controller */
            a = new g(context, l, i, h, com.ironsource.environment.e.a_2.b);

            // Logging follows the debug mode from FeaturesManager, which is read after the
            // controller has been built.
            Logger.enableLogging(FeaturesManager.getInstance().getDebugMode());
            Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            /* set Activity callbacks listeners */
            c(context, SDKUtils.getNetworkConfiguration());
            j = new com.ironsource.sdk.service.c_2();
            com.ironsource.mediationsdk.adunit.a.a_2.a(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            j.a();
            j.a(context);
            j.b();
            j.c();
            j.b(context);
            g = 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the shared settings object, calls its b() and then a(context, appKey, userId). The
     * appKey and userId fields must therefore already hold their values when this runs.
     */
    private com.ironsource.sdk.service.d h(Context context) {
        com.ironsource.sdk.service.d settingsService = com.ironsource.sdk.service.d.a();
        settingsService.b();
        settingsService.a(context, appKey, userId);
        return settingsService;
    }

    private long g;

    /**
     * Routes by request.h. A request already marked true goes to i(), which reuses the record that
     * exists. A false one goes to k(), which builds and registers a new record and then sets the
     * flag, so the next call for the same request takes i().
     */
    private void f(com.ironsource.sdk.b_2 request, Map<String, String> extraParams) {
        if (request.h) {
            i(request, extraParams);
        } else {
            k(request, extraParams);
        }
    }

    /**
     * Posts a Runnable that looks up the record for request.b and passes it with extraParams to
     * a.a; when no record exists the Runnable does nothing. The lookup always uses type e.c,
     * whatever request.a() returns.
     */
    private void i(final com.ironsource.sdk.b_2 request, final Map<String, String> extraParams) {
        Logger.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + request.b);
        a.a(new Runnable() {

            @Override
            public void run() {
                com.ironsource.sdk.g.c_2 requestInfo = h.a(
                        com.ironsource.sdk.g.d.e.c, request.b);
                if (requestInfo != null) {
                    a.a(requestInfo, extraParams,
                            (com.ironsource.sdk.j.a.c_2) b_2.this);
                }
            }
        });
    }

    /**
     * Casts the record's g field to the banner listener type and returns null for a null record. A
     * record that holds another listener type would throw ClassCastException here, so callers
     * choose the helper by product type.
     */
    private static com.ironsource.sdk.j.b_2 g(com.ironsource.sdk.g.c_2 product) {
        return product == null ? null : (com.ironsource.sdk.j.b_2) product.g;
    }

    /**
     * Returns the interstitial listener cast, or null for a null record; callers use it only for
     * e.c records.
     */
    private static com.ironsource.sdk.j.c_2 d(com.ironsource.sdk.g.c_2 product) {
        return product == null ? null : (com.ironsource.sdk.j.c_2) product.g;
    }

    /**
     * Returns the rewarded listener cast, or null for a null record; callers use it only for e.e
     * records.
     */
    private static com.ironsource.sdk.j.f b(com.ironsource.sdk.g.c_2 product) {
        return product == null ? null : (com.ironsource.sdk.j.f) product.g;
    }

    /**
     * Returns null for a null or empty instance id without consulting h. Every callback that goes
     * through this method therefore does nothing for such ids.
     */
    private com.ironsource.sdk.g.c_2 j(com.ironsource.sdk.g.d.e productType, String instanceId) {
        return TextUtils.isEmpty(instanceId) ? null : h.a(productType,
                instanceId);
    }

    /**
     * On the controller's queue, this picks type e.a when request.a() is true and e.c otherwise.
     * It copies the request fields into a string map, lays request.f on top, wraps the map in a
     * new record, registers the record through h and reports an event. It then calls the
     * controller twice with the same record: first the call that carries the credentials, then the
     * one with extraParams.
     */
    private void k(final com.ironsource.sdk.b_2 request,
                   final Map<String, String> extraParams) {
        Logger.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + request.b);

        a.a(new Runnable() {

            @Override
            public void run() {
                com.ironsource.sdk.g.d.e productType = request.a()
                        ? com.ironsource.sdk.g.d.e.a : com.ironsource.sdk.g.d.e.c;

                // Every value is a String: booleans go through Boolean.toString and the ints of
                // request.e through Integer.toString. When request.e is null, the three keys based
                // on it still get a fallback value rather than being skipped.
                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecryptor.decrypt(""), request.b);
                params.put(StringDecryptor.decrypt(""), request.c);
                params.put(StringDecryptor.decrypt(""), Boolean.toString(request.a));
                params.put(StringDecryptor.decrypt(""), Boolean.toString(request.d));
                params.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                params.put(StringDecryptor.decrypt(""), request.e != null ? Integer.toString(request.e.a) : StringDecryptor.decrypt(""));
                params.put(StringDecryptor.decrypt(""), request.e != null ? Integer.toString(request.e.b) : StringDecryptor.decrypt(""));
                params.put(StringDecryptor.decrypt(""), request.e != null ? request.e.c : "");
                params.put(StringDecryptor.decrypt(""), Boolean.toString(request.a()));

                // These are added last, so any key in request.f replaces a fixed key above with
                // the same name.
                if (request.f != null) {
                    params.putAll(request.f);
                }

                com.ironsource.sdk.g.c_2 requestInfo = new com.ironsource.sdk.g.c_2(request.b,
                        request.c, params, request.g);
                h.a(productType, request.b, requestInfo);

                com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2()
                        .a(StringDecryptor.decrypt(""), request.d)
                        .a(StringDecryptor.decrypt(""), request.c)
                        .a(StringDecryptor.decrypt(""), d_2.a(request))
                        .a(StringDecryptor.decrypt(""), com.ironsource.sdk.service.a_2.c(request.b));

                // The f.g report goes out after the record is registered and before either
                // controller call.
                com.ironsource.sdk.a.d.a(f.g, eventParams.a);

                if (productType == com.ironsource.sdk.g.d.e.a) {
                    a.a(appKey, userId, requestInfo,
                            (com.ironsource.sdk.j.a.b_2) b_2.this);
                    // The flag is set between the two controller calls, so it is already true if
                    // the second call throws.
                    request.h = true;
                    a.a(requestInfo, extraParams,
                            (com.ironsource.sdk.j.a.b_2) b_2.this);
                } else {
                    a.a(appKey, userId, requestInfo,
                            (com.ironsource.sdk.j.a.c_2) b_2.this);
                    request.h = true;
                    a.a(requestInfo, extraParams,
                            (com.ironsource.sdk.j.a.c_2) b_2.this);
                }
            }
        });
    }

    /**
     * Queues a.d() on the controller's queue instead of calling it directly.
     */
    @Override
    public void a() {
        a.a(new Runnable() {
            @Override
            public void run() {
                a.d();
            }
        });
    }


    /**
     * Tears down in order: a_2.a(), l.b(), a.b(activity), a.destroy(), then a is cleared. An
     * exception at any step is swallowed and skips the remaining steps, but b is cleared either
     * way, so the next factory call builds a fresh instance.
     */
    @Override
    public void a(Activity activity) {
        try {
            Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            com.ironsource.sdk.utils.a_2.a();
            l.b();
            a.b(activity);
            a.destroy();
            this.a = null;
        } catch (Exception e) {

        }
        b = null;
    }

    /**
     * Records the Activity in l and stamps extraParams with the current time, so extraParams must
     * be a mutable map. It stores the same time against request.b through service a_2 and reports
     * f.e. When request.d is true, it tries to replace one extraParams value with its decoded
     * form. A decoding failure reports f.j with the message and is otherwise ignored, and both
     * branches then hand off to f().
     */
    @Override
    public void a(Activity activity, final com.ironsource.sdk.b_2 request,
                  final Map<String, String> extraParams) {
        l.a(activity);

        // One timestamp is taken and used three times, in extraParams, in service a_2 and in the
        // event, so all three carry the same value.
        final long currentTimestamp = System.currentTimeMillis();
        extraParams.put(StringDecryptor.decrypt(""), String.valueOf(currentTimestamp));

        com.ironsource.sdk.service.a_2.a(request.b, currentTimestamp);
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2()
                .a(StringDecryptor.decrypt(""), request.d)
                .a(StringDecryptor.decrypt(""), request.c)
                .a(StringDecryptor.decrypt(""), d_2.a(request))
                .a(StringDecryptor.decrypt(""), currentTimestamp);

        com.ironsource.sdk.a.d.a(f.e, eventParams.a);
        Logger.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + request.b);
        if (request.d) {
            try {
                String decodedUrl = SDKUtils
                        .decodeString(extraParams.get(StringDecryptor.decrypt("")));
                extraParams.put(StringDecryptor.decrypt(""), decodedUrl);
            } catch (Exception e) {
                // request.h picks one of two f.b_2 constants for the report. It is read here,
                // before f() can set the flag.
                com.ironsource.sdk.a.a_2 clickEventParams = new com.ironsource.sdk.a.a_2()
                        .a(StringDecryptor.decrypt(""), e.getMessage())
                        .a(StringDecryptor.decrypt(""), request.h ? com.ironsource.sdk.f.b_2.a : com.ironsource.sdk.f.b_2.b)
                        .a(StringDecryptor.decrypt(""), request.d)
                        .a(StringDecryptor.decrypt(""), request.c)
                        .a(StringDecryptor.decrypt(""), d_2.a(request))
                        .a(StringDecryptor.decrypt(""), com.ironsource.sdk.service.a_2.c(request.b));
                // c(request.b) has already been read into the event above before b(request.b)
                // runs. The init-failure and load callbacks below use the same read-then-call
                // pairing.
                com.ironsource.sdk.service.a_2.b(request.b);
                com.ironsource.sdk.a.d.a(f.j,
                        clickEventParams.a);
                e.printStackTrace();
                Logger.d(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("") + e.getMessage());
            }
            f(request, extraParams);
        } else {
            f(request, extraParams);
        }

    }

    /**
     * Updates l only for a non-null Activity, then queues a.a(extraParams, d_3) with whatever
     * listener the last extra-params init stored.
     */
    @Override
    public void a(Activity activity, final Map<String, String> extraParams) {
        if (activity != null) {
            l.a(activity);
        }

        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(extraParams, d_3);
            }
        });
    }

    /**
     * Looks up the e.c record on the caller's thread and returns early when there is none. Only a
     * record that was found is queued for a.b, with this object as the callback.
     */
    @Override
    public void a(com.ironsource.sdk.b_2 request,
                  final Map<String, String> extraParams) {
        Logger.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + request.b);

        final com.ironsource.sdk.g.c_2 product = h.a(com.ironsource.sdk.g.d.e.c,
                request.b);

        if (product == null) {
            return;
        }

        a.a(new Runnable() {

            @Override
            public void run() {
                a.b(product, extraParams, b_2.this);
            }
        });
    }

    /**
     * Relays a close to the rewarded listener for e.e or to the interstitial listener for e.c.
     * Other types, missing records and null listeners are ignored.
     */
    @Override
    public void a(com.ironsource.sdk.g.d.e productType, String instanceId) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);
        if (requestInfo != null) {
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
                if (rewardedAdsListener != null) {
                    rewardedAdsListener.onRVAdClosed();
                }
            } else if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialClose();
                }
            }
        }
    }

    /**
     * Calls requestInfo.a(2) before notifying the listener that matches the type, and only e.e
     * passes parsedResponse on. This call and a(3) in the init-failure callback are the only such
     * calls in this class.
     */
    @Override
    public void a(com.ironsource.sdk.g.d.e productType, String instanceId,
                  com.ironsource.sdk.g.a_2 parsedResponse) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);
        if (requestInfo != null) {
            requestInfo.a(2);

            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
                if (rewardedAdsListener != null) {
                    rewardedAdsListener.onRVInitSuccess(parsedResponse);
                }
            } else if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialInitSuccess();
                }
            } else if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
                if (bannerListener != null) {
                    bannerListener.onBannerInitSuccess();
                }
            }
        }
    }

    /**
     * The event is built before the record is checked, so the f.h report is sent even when no
     * record is found. The listener dispatch is not wrapped in the record check, but each cast
     * helper returns null for a null record, so no listener is called then.
     */
    @Override
    public void a(com.ironsource.sdk.g.d.e productType, String instanceId,
                  String errorMessage) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);

        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2()
                .a(StringDecryptor.decrypt(""), instanceId)
                .a(StringDecryptor.decrypt(""), productType)
                .a(StringDecryptor.decrypt(""), errorMessage);
        if (requestInfo != null) {
            eventParams.a(StringDecryptor.decrypt(""), com.ironsource.sdk.service.a_2.c(requestInfo.b));
            com.ironsource.sdk.service.a_2.b(requestInfo.b);
            eventParams.a(StringDecryptor.decrypt(""),
                    com.ironsource.sdk.a.e.a(requestInfo));
            requestInfo.a(3);
        }

        if (productType == com.ironsource.sdk.g.d.e.e) {
            com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
            if (rewardedAdsListener != null) {
                rewardedAdsListener.onRVInitFail(errorMessage);
            }
        } else if (productType == com.ironsource.sdk.g.d.e.c) {
            com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialInitFailed(errorMessage);
            }
        } else if (productType == com.ironsource.sdk.g.d.e.a) {
            com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
            if (bannerListener != null) {
                bannerListener.onBannerInitFailed(errorMessage);
            }
        }

        com.ironsource.sdk.a.d.a(f.h, eventParams.a);
    }

    /**
     * Returns early for a missing record or an empty event name. Before relaying, it writes
     * instanceId into eventDataObject, so the caller's JSON object is changed and must not be null
     * when a listener exists. For e.a, only one event name triggers onBannerShowSuccess and any
     * other banner event is dropped; a JSONException from put is printed and swallowed.
     */
    @Override
    public void a(com.ironsource.sdk.g.d.e productType, String instanceId,
                  String event, JSONObject eventDataObject) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);
        if (requestInfo == null || TextUtils.isEmpty(event)) {
            return;
        }
        try {
            Logger.i(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + event
                            + StringDecryptor.decrypt("")
                            + requestInfo.a);
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
                if (rewardedAdsListener != null) {
                    eventDataObject.put(StringDecryptor.decrypt(""), instanceId);
                    rewardedAdsListener.onRVEventNotificationReceived(event,
                            eventDataObject);
                }
            } else if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
                if (interstitialListener != null) {
                    eventDataObject.put(StringDecryptor.decrypt(""), instanceId);
                    interstitialListener.onInterstitialEventNotificationReceived(event, eventDataObject);
                }
            } else if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
                if (bannerListener != null) {
                    eventDataObject.put(StringDecryptor.decrypt(""), instanceId);
                    if (event.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                        bannerListener.onBannerShowSuccess();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Runnable reads the appKey and userId fields when it runs, not when it is queued, so a
     * credential change in between is picked up.
     */
    @Override
    public void a(final e initListener) {
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, initListener);
            }
        });
    }

    /**
     * Only e.e records are looked up, and credits pass to the listener unchanged.
     */
    @Override
    public void a(String instanceId, int credits) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.e, instanceId);
        if (requestInfo != null) {
            com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
            if (rewardedAdsListener != null) {
                rewardedAdsListener.onRVAdCredited(credits);
            }
        }
    }

    /**
     * Only e.a records are looked up; adView goes to the banner listener as given.
     */
    @Override
    public void a(String instanceId, com.ironsource.sdk.c.a_2 adView) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.a, instanceId);
        if (requestInfo != null) {
            com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
            if (bannerListener != null) {
                bannerListener.onBannerLoadSuccess(adView);
            }
        }
    }

    /**
     * Relays a rewarded show failure for an e.e record.
     */
    @Override
    public void a(String instanceId, String errorMessage) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.e, instanceId);
        if (requestInfo != null) {
            com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
            if (rewardedAdsListener != null) {
                rewardedAdsListener.onRVShowFail(errorMessage);
            }
        }
    }

    /**
     * Both strings must be non-empty, and productType must map to a type through
     * SDKUtils.getProductType. Otherwise, or when no record exists, the delay is dropped. A found
     * record stores it in its c field as given, with no range check.
     */
    @Override
    public void a(String productType, String instanceId, int delay) {
        if (!TextUtils.isEmpty(productType) && !TextUtils.isEmpty(instanceId)) {
            com.ironsource.sdk.g.d.e productState = SDKUtils.getProductType(productType);
            if (productState != null) {
                com.ironsource.sdk.g.c_2 product = h.a(productState,
                        instanceId);
                if (product != null) {
                    product.c = delay;
                }
            }
        }
    }

    /**
     * The fields are set before queuing, but the Runnable uses the final parameters, so a later
     * change to the fields does not alter this init.
     */
    @Override
    public void a(final String appKey, final String userId,
                  final e initListener) {
        this.appKey = appKey;
        this.userId = userId;
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, initListener);
            }
        });
    }

    /**
     * Registers an interstitial instance and hands it to the controller.
     */
    @Override
    public void a(final String appKey, final String userId,
                  String instanceId,
                  Map<String, String> extraParams,
                  com.ironsource.sdk.j.c_2 interstitialListener) {
        this.appKey = appKey;
        this.userId = userId;
        // The record is created through h on the caller's thread, so it exists before the queued
        // controller call runs.
        final com.ironsource.sdk.g.c_2 product = h.a(
                com.ironsource.sdk.g.d.e.c, instanceId, extraParams, interstitialListener);

        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, product,
                        (com.ironsource.sdk.j.a.c_2) b_2.this);
            }
        });
    }

    /**
     * Registers a rewarded video instance and hands it to the controller.
     */
    @Override
    public void a(final String appKey, final String userId,
                  String instanceId,
                  Map<String, String> extraParams,
                  com.ironsource.sdk.j.f rewardedAdsListener) {
        this.appKey = appKey;
        this.userId = userId;
        // Works like the interstitial registration above, but uses type e.e and casts the callback
        // to d.
        final com.ironsource.sdk.g.c_2 product = h.a(
                com.ironsource.sdk.g.d.e.e, instanceId, extraParams, rewardedAdsListener);

        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, product,
                        (d) b_2.this);
            }
        });
    }

    /**
     * Also stores initListener in d_3, so a(Activity, Map) can pass it to the controller later.
     */
    @Override
    public void a(final String appKey, final String userId,
                  final Map<String, String> extraParams, final e initListener) {
        this.appKey = appKey;
        this.userId = userId;
        this.d_3 = initListener;
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, extraParams, initListener);
            }
        });
    }

    /**
     * Keeps the current credentials and replaces d_3. The Runnable reads appKey and userId when it
     * runs.
     */
    @Override
    public void a(final Map<String, String> extraParams, final e initListener) {
        this.d_3 = initListener;
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(appKey, userId, extraParams, initListener);
            }
        });
    }

    /**
     * When config has the flag key, its string is parsed with Boolean.parseBoolean, so "TRUE"
     * gives true and "yes" gives false. The result is written to the settings object on the
     * caller's thread. config is then queued for a.a either way, null included.
     */
    @Override
    public void a(final JSONObject config) {
        if (config != null && config.has(StringDecryptor.decrypt(""))) {
            try {
                JSONObject storedFlags = new JSONObject();
                boolean flagValue = Boolean.parseBoolean(config.getString(StringDecryptor.decrypt("")));
                storedFlags.put(StringDecryptor.decrypt(""), flagValue);
                i.a(storedFlags);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(config);
            }
        });
    }

    /**
     * Reads the f field of the e.c record on the caller's thread and returns false when there is
     * no record.
     */
    @Override
    public boolean a(com.ironsource.sdk.b_2 request) {
        Logger.d(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("") + request.b);
        com.ironsource.sdk.g.c_2 product = h.a(com.ironsource.sdk.g.d.e.c,
                request.b);
        return product == null ? false : product.f;
    }

    /**
     * Asks the controller directly rather than through the queue, so it runs on the caller's
     * thread.
     */
    @Override
    public boolean a(String placementName) {
        return a.c(placementName);
    }

    /**
     * Does nothing when the placement key is missing or empty, since optString returns an empty
     * string for a missing key.
     */
    @Override
    public void c(JSONObject jsonObject) {
        final String placementName = jsonObject
                .optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(placementName)) {
            return;
        }

        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(placementName,
                        b_2.this);
            }
        });
    }

    /**
     * Reads an opt-in flag from the network configuration, defaulting to false. When the flag is
     * set, it registers an a_2 lifecycle callback on the Application. Any Throwable, for instance
     * a ClassCastException from the cast, clears k and reports f.q with the message, so the manual
     * pause and resume paths stay active.
     */
    private void c(Context context, JSONObject initJson) {
        k = initJson.optBoolean(StringDecryptor.decrypt(""), false);
        if (k) {
            try {
                a_2 activityCallbacks = new a_2(this);
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityCallbacks);
            } catch (Throwable throwable) {
                k = false;
                com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2();
                eventParams.a(StringDecryptor.decrypt(""), throwable.getMessage());
                com.ironsource.sdk.a.d.a(f.q, eventParams.a);
            }
        }
    }

    /**
     * Does nothing while k is true; otherwise it delegates to d(Activity).
     */
    @Override
    public void b(Activity activity) {
        if (k){
            return;
        }
        d(activity);
    }

    /**
     * Calls a.f() and then a.b(activity); any exception is printed and swallowed.
     */
    @Override
    public void d(Activity activity) {
        try {
            a.f();
            a.b(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the data for the controller with this object cast to d as the callback.
     */
    @Override
    public void b(final JSONObject data) {
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(data, (d) b_2.this);
            }
        });
    }

    /**
     * Passes instanceId and the amount unchanged to the interstitial listener of the e.c record.
     */
    @Override
    public void b(String instanceId, int amount) {
        com.ironsource.sdk.g.c_2 product = j(com.ironsource.sdk.g.d.e.c, instanceId);
        com.ironsource.sdk.j.c_2 interstitialListener = d(product);
        if (product != null && interstitialListener != null) {
            interstitialListener.onInterstitialAdRewarded(instanceId, amount);
        }
    }

    /**
     * Does nothing while k is true. Otherwise overload resolution calls the public e(Activity)
     * below, not the private e(Context) setup.
     */
    @Override
    public void c(Activity activity) {
        if (k){
            return;
        }
        e(activity);
    }

    /**
     * Sends the f.f report even when no record is found. With a record, it adds details, picks one
     * of two f.b_2 constants by whether requestInfo.e equals 2, reads and then calls b on service
     * a_2 for the id, and notifies the listener.
     */
    @Override
    public void b(String instanceId, String errorMessage) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.c, instanceId);
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2()
                .a(StringDecryptor.decrypt(""), errorMessage)
                .a(StringDecryptor.decrypt(""), instanceId);

        if (requestInfo != null) {
            eventParams
                    .a(StringDecryptor.decrypt(""),
                            com.ironsource.sdk.a.e.a(requestInfo, com.ironsource.sdk.g.d.e.c))
                    .a(StringDecryptor.decrypt(""),
                            requestInfo.e == 2 ? com.ironsource.sdk.f.b_2.a : com.ironsource.sdk.f.b_2.b)
                    .a(StringDecryptor.decrypt(""), com.ironsource.sdk.a.e.a(requestInfo))
                    .a(StringDecryptor.decrypt(""), com.ironsource.sdk.service.a_2.c(requestInfo.b));
            com.ironsource.sdk.service.a_2.b(requestInfo.b);

            com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoadFailed(errorMessage);
            }
        }

        com.ironsource.sdk.a.d.a(f.f, eventParams.a);
    }

    /**
     * Updates l, then calls a.e() and a.a(activity) directly on the caller's thread. Unlike
     * d(Activity), it does not catch exceptions.
     */
    @Override
    public void e(Activity activity) {
        l.a(activity);
        a.e();
        a.a(activity);
    }

    /**
     * Sends the f.k report whether or not a record is found. With a record, it adds details and
     * the service a_2 value, calls b for the id and notifies the listener.
     */
    @Override
    public void c(String instanceId) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.c, instanceId);
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2().a(StringDecryptor.decrypt(""), instanceId);

        if (requestInfo != null) {
            eventParams
                    .a(StringDecryptor.decrypt(""),
                            com.ironsource.sdk.a.e.a(requestInfo, com.ironsource.sdk.g.d.e.c))
                    .a(StringDecryptor.decrypt(""),
                            com.ironsource.sdk.a.e.a(requestInfo))
                    .a(StringDecryptor.decrypt(""), com.ironsource.sdk.service.a_2.c(requestInfo.b));
            com.ironsource.sdk.service.a_2.b(requestInfo.b);

            com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoadSuccess();
            }

        }

        com.ironsource.sdk.a.d.a(f.k, eventParams.a);
    }

    /**
     * Relays an interstitial show failure only for an existing e.c record with a listener.
     */
    @Override
    public void c(String instanceId, String errorMessage) {
        com.ironsource.sdk.g.c_2 product = j(com.ironsource.sdk.g.d.e.c, instanceId);
        if (product != null) {
            com.ironsource.sdk.j.c_2 interstitialListener = d(product);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShowFailed(errorMessage);
            }
        }
    }

    /**
     * Relays an interstitial show success only for an existing e.c record with a listener.
     */
    @Override
    public void d(String instanceId) {
        com.ironsource.sdk.g.c_2 product = j(com.ironsource.sdk.g.d.e.c, instanceId);
        if (product != null) {
            com.ironsource.sdk.j.c_2 interstitialListener = d(product);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShowSuccess();
            }
        }
    }

    /**
     * Handles only e.c and e.e; an open for any other type is ignored.
     */
    @Override
    public void c(com.ironsource.sdk.g.d.e productType, String instanceId) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);
        if (requestInfo != null) {
            if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialOpen();
                }
            } else if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
                if (rewardedAdsListener != null) {
                    rewardedAdsListener.onRVAdOpened();
                }
            }
        }
    }

    /**
     * Relays a banner load failure only for an existing e.a record with a listener.
     */
    @Override
    public void d(String instanceId, String errorMessage) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.a, instanceId);
        if (requestInfo != null) {
            com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
            if (bannerListener != null) {
                bannerListener.onBannerLoadFail(errorMessage);
            }
        }
    }

    /**
     * Relays the no-more-offers notice only for an existing e.e record with a listener.
     */
    @Override
    public void b(String instanceId) {
        com.ironsource.sdk.g.c_2 requestInfo = j(com.ironsource.sdk.g.d.e.e, instanceId);
        if (requestInfo != null) {
            com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
            if (rewardedAdsListener != null) {
                rewardedAdsListener.onRVNoMoreOffers();
            }
        }
    }

    /**
     * Handles clicks for all three types e.e, e.c and e.a; other types, missing records and null
     * listeners are ignored.
     */
    @Override
    public void b(com.ironsource.sdk.g.d.e productType, String instanceId) {
        com.ironsource.sdk.g.c_2 requestInfo = j(productType, instanceId);
        if (requestInfo != null) {
            if (productType == com.ironsource.sdk.g.d.e.e) {
                com.ironsource.sdk.j.f rewardedAdsListener = b(requestInfo);
                if (rewardedAdsListener != null) {
                    rewardedAdsListener.onRVAdClicked();
                }
            } else if (productType == com.ironsource.sdk.g.d.e.c) {
                com.ironsource.sdk.j.c_2 interstitialListener = d(requestInfo);
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialClick();
                }
            } else if (productType == com.ironsource.sdk.g.d.e.a) {
                com.ironsource.sdk.j.b_2 bannerListener = g(requestInfo);
                if (bannerListener != null) {
                    bannerListener.onBannerClick();
                }
            }
        }
    }

    /**
     * Queues the data for the controller with this object cast to j.a.c_2, where b(JSONObject)
     * uses d instead.
     */
    @Override
    public void d(final JSONObject data) {
        a.a(new Runnable() {
            @Override
            public void run() {
                a.a(data, (com.ironsource.sdk.j.a.c_2) b_2.this);
            }
        });
    }
}
