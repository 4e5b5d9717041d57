/*
 * Loads the mediation debugger's data and opens the debugger screen. a() submits a task built with
 * this instance, and the result comes back through the two callback methods. On success the
 * response is parsed into ad units, which are registered in the map f. It is then parsed into
 * sections that resolve their ad units through f, and all of it is handed to the list adapter e.
 * On failure the adapter receives nulls. c() opens MaxDebuggerActivity, and the lifecycle
 * callbacks that f() registers attach the adapter when the activity starts and drop the static
 * reference when it is destroyed; the static fields a and b are shared by every instance.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.network.b_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.w;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;
import com.beldetec.vpn.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the callback for the request task created in a(), receiving either the response object
 * or an error code and message.
 */
public class a_2
        implements b_2.c_2<JSONObject> {

    // Whether the debugger activity is being opened, and the activity once it has started
    private static final AtomicBoolean b = new AtomicBoolean();
    /**
     * Held weakly so a finished activity can still be collected; onActivityDestroyed also sets it
     * to null explicitly.
     */
    private static WeakReference<MaxDebuggerActivity> a;

    private final n c;
    private final w d;
    private final Context k;
    private final com.applovin.impl.mediation.debugger.ui.b.b_2 e;
    // Set while a data request is running
    private final AtomicBoolean g = new AtomicBoolean();

    // Parsed ad units, looked up by the sections that reference them
    private final Map<String, com.applovin.impl.mediation.debugger.b.b.b_2> f = new HashMap<String, com.applovin.impl.mediation.debugger.b.b.b_2>();

    // Whether the activity callbacks have been registered
    private boolean j;
    // Whether the debugger opens by itself after the data has loaded, and after how many seconds
    private boolean h;
    /**
     * Delay in seconds before the automatic open, 2 unless a(boolean, int) replaces it.
     */
    private int i = 2;

    public a_2(n sdk) {
        this.c = sdk;
        this.d = sdk.A();
        this.k = sdk.L();
        this.e = new com.applovin.impl.mediation.debugger.ui.b.b_2(k);
    }

    /**
     * Builds ad units from one array of the response and skips elements that are not objects. Each
     * ad unit is registered in f under adUnit.m(), and a later unit with the same key replaces the
     * earlier one in the map while both stay in the returned list.
     */
    private List<com.applovin.impl.mediation.debugger.b.b.b_2> a(final JSONObject response, final n sdk) {
        JSONArray adUnitsJSON = JsonUtils.getJSONArray(response, StringDecryptor.decrypt(""), new JSONArray());
        List<com.applovin.impl.mediation.debugger.b.b.b_2> adUnits = new ArrayList<com.applovin.impl.mediation.debugger.b.b.b_2>(adUnitsJSON.length());

        for (int i = 0; i < adUnitsJSON.length(); i++) {
            JSONObject adUnitObject = JsonUtils.getJSONObject(adUnitsJSON, i, null);
            if (adUnitObject != null) {
                com.applovin.impl.mediation.debugger.b.b.b_2 adUnit = new com.applovin.impl.mediation.debugger.b.b.b_2(adUnitObject, sdk);
                adUnits.add(adUnit);

                f.put(adUnit.m(), adUnit);
            }
        }

        // Sort ad units
        Collections.sort(adUnits);

        return adUnits;
    }

    /**
     * Each section receives the map f rather than the adUnits list, so it can only reference ad
     * units that the first parser registered.
     */
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> a(final JSONObject response,
                                                                   final List<com.applovin.impl.mediation.debugger.b.b.b_2> adUnits,
                                                                   final n sdk) {
        JSONArray sectionsJson = JsonUtils.getJSONArray(response, StringDecryptor.decrypt(""), new JSONArray());
        List<com.applovin.impl.mediation.debugger.b.a.a_2> sections = new ArrayList<com.applovin.impl.mediation.debugger.b.a.a_2>(sectionsJson.length());

        for (int i = 0; i < sectionsJson.length(); i++) {
            JSONObject adUnitSectionObject = JsonUtils.getJSONObject(sectionsJson, i, null);
            if (adUnitSectionObject != null) {
                sections.add(new com.applovin.impl.mediation.debugger.b.a.a_2(adUnitSectionObject, f, sdk));
            }
        }

        // Sort ad unit sections
        Collections.sort(sections);

        return sections;
    }

    /**
     * Looks for the first ad unit whose e() is true and whose a() is the constant c. If one
     * exists, a dialog is scheduled on the UI thread two seconds later; its positive button opens
     * the debugger through c(), and its negative button only dismisses it.
     */
    private void a(final List<com.applovin.impl.mediation.debugger.b.b.b_2> adUnits) {
        boolean failedAdUnitExists = false;
        for (com.applovin.impl.mediation.debugger.b.b.b_2 adUnit : adUnits) {
            if (adUnit.e() && adUnit.a() == com.applovin.impl.mediation.debugger.b.b.b_2.a_2.c) {
                failedAdUnitExists = true;
                break;
            }
        }

        if (failedAdUnitExists) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity is looked up when the runnable executes, not when it was
                    // scheduled.
                    Activity activity = c.af().a();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(StringDecryptor.decrypt(""));
                    builder.setMessage(StringDecryptor.decrypt(""));
                    builder.setPositiveButton(StringDecryptor.decrypt(""), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            c();
                        }
                    });
                    builder.setNegativeButton(StringDecryptor.decrypt(""), null);

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }, TimeUnit.SECONDS.toMillis(2));
        }
    }

    /**
     * Registers lifecycle callbacks on c.af(); c() calls this only once per instance, guarded by
     * j, and the callbacks stay registered afterwards.
     */
    private void f() {
        c.af().a(new com.applovin.impl.sdk.utils.a_2() {
            @Override
            public void onActivityDestroyed(final Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    w.f(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    a_2.a = null;
                }
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                if (activity instanceof MaxDebuggerActivity) {
                    w.f(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

                    // Attaches the adapter when no activity is referenced yet or when a different
                    // activity instance has started; a restart of the same referenced activity
                    // keeps its adapter.
                    if (!a_2.this.g() || a_2.a.get() != activity) {
                        MaxDebuggerActivity listActivity = (MaxDebuggerActivity) activity;
                        a_2.a = new WeakReference<MaxDebuggerActivity>(listActivity);

                        // Set adapter
                        listActivity.setListAdapter(a_2.this.e, a_2.this.c.af());
                    }

                    // Clears the pending-open flag set in c(), so a later c() can open the
                    // debugger again once this activity has been destroyed.
                    a_2.b.set(false);
                }
            }
        });
    }

    // Whether a started debugger activity is still referenced
    private boolean g() {
        WeakReference<MaxDebuggerActivity> activityRef = a;
        return activityRef != null && activityRef.get() != null;
    }

    /**
     * Submits at most one request at a time. Only the failure callback clears g, so after a
     * successful load later calls submit nothing.
     */
    public void a() {
        if (g.compareAndSet(false, true)) {
            final com.applovin.impl.mediation.debugger.c.a_2 mediationDebuggerDetailsTask = new com.applovin.impl.mediation.debugger.c.a_2(this, this.c);
            this.c.S().a(mediationDebuggerDetailsTask, com.applovin.impl.sdk.e.n.a_2.j);
        }
    }

    /**
     * Failure callback: logs the error code, clears the adapter's data with nulls, and resets g so
     * that the next a() call retries.
     */
    @Override
    public void a(int errorCode, final String errorMessage, final JSONObject response) {
        this.d.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                + errorCode);
        w.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        e.a(null, null, null, null, null, this.c);
        g.set(false);
    }

    @Override
    public void a(final JSONObject response, final int responseCode) {
        List<com.applovin.impl.mediation.debugger.b.b.b_2> adUnits = a(response, this.c);
        List<com.applovin.impl.mediation.debugger.b.a.a_2> sections = a(response, adUnits, this.c);

        JSONObject ctv = JsonUtils.getJSONObject(response, StringDecryptor.decrypt(""), null);
        String installedGmsVersion = JsonUtils.getString(ctv, StringDecryptor.decrypt(""), null);
        String requiredGmsVersion = JsonUtils.getString(ctv, StringDecryptor.decrypt(""), null);
        String gmsManifestErrors = JsonUtils.getString(response, StringDecryptor.decrypt(""), null);

        e.a(adUnits, sections, installedGmsVersion, requiredGmsVersion, gmsManifestErrors, this.c);

        // With auto-open enabled the debugger opens after i seconds, 2 by default; otherwise the
        // failed ad unit check may offer to open it through a dialog.
        if (b()) {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    c();
                }
            }, TimeUnit.SECONDS.toMillis(this.i));
        } else {
            a(adUnits);
        }
    }

    /**
     * Only stores the settings; they are read at the next successful response.
     */
    public void a(final boolean autoRefresh, int refreshDelay) {
        this.h = autoRefresh;
        this.i = refreshDelay;
    }

    public boolean b() {
        return h;
    }

    /**
     * Always requests data first, which is a no-op while a request runs or after a success. It
     * opens the activity only if none is referenced and no open is pending, and otherwise just
     * logs.
     */
    public void c() {
        a();

        if (!g() && b.compareAndSet(false, true)) {
            if (!j) {
                f();
                j = true;
            }

            Intent multiAdDebuggerIntent = new Intent(k, MaxDebuggerActivity.class);
            // Starting an activity from a context that may not be an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            multiAdDebuggerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            w.f(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            k.startActivity(multiAdDebuggerIntent);
        } else {
            w.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + this.e + StringDecryptor.decrypt("");
    }
}
