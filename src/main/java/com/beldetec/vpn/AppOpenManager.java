/*
 * Loads a full-screen app-open ad and shows it whenever the app process comes to the foreground.
 * The constructor registers the object for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers for process lifecycle
 * events, and ON_START calls showAdIfAvailable. A loaded ad is cached with its load time and
 * counts as usable for four hours. Showing an ad clears the cache on dismissal and starts the next
 * load, while a missing or stale ad triggers a load instead.
 */
package com.beldetec.vpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.beldetec.service.prefs.PreferenceStore;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    private final handyApp app;
    private static final String TAG = StringDecryptor.decrypt("");
    /**
     * Static, so every instance shares it; it blocks a second show while one ad is on screen.
     */
    private static boolean isShowingAd = false;
    private long loadTime = 0;
    private static PreferenceStore prefs;
    private Activity currentActivity;

    public AppOpenManager(handyApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Age check against loadTime. With numHours 4 the limit is 14,400,000 ms, so an ad loaded 3
     * hours ago (10,800,000 ms) passes and one loaded 5 hours ago fails.
     */
    private boolean isLoadTimeValid(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAd() {
        // Skips the request while a fresh ad is already cached.
        if (isAdAvailable()) return;


        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                appOpenAd = ad;
                // Records when the ad arrived; isAdAvailable measures the four-hour window from
                // this moment.
                loadTime = (new Date()).getTime();
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };

        prefs = new PreferenceStore(app);


        // The ad unit ID is read from the secure preference store, which is created again on each
        // load.
        String AppOpenID = prefs.getSecureStore().getString("", "");
        AdRequest request = createAdRequest();
        AppOpenAd.load(app, AppOpenID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    public boolean isAdAvailable() {
        // Needs both a cached ad and a load time less than four hours old.
        return appOpenAd != null && isLoadTimeValid(4);
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d(TAG, StringDecryptor.decrypt(""));
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // A dismissed ad cannot be shown again, so it is dropped and a
                            // replacement is requested.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shows over the activity last recorded by the lifecycle callbacks.
            appOpenAd.show(currentActivity);

        } else {
            Log.d(TAG, StringDecryptor.decrypt(""));

            loadAd();

        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityDestroyed(Activity activity) {
        // Cleared so a destroyed activity is not kept or used to show an ad.
        currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, StringDecryptor.decrypt(""));
    }
}
