/*
 * Prepares ads off the main thread and hands ready-made display objects back to callers. The load
 * entry point a and the play entry point c each cancel the running task and start a new AsyncTask
 * on the injected executor. Both task types first call prepareAd, which checks initialization,
 * reads the placement record and advertisement from the repository and confirms the
 * advertisement's directory exists. Any failure is thrown as an error carrying a numeric code.
 * doInBackground turns the outcome into an AdTaskResult, and onPostExecute delivers it on the main
 * thread. Delivery goes first to the shared stateCallback, which records the advertisement so b
 * can save a value from it into a Bundle, and then to the caller's callback.
 */
package com.vungle.warren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;
import com.vungle.warren.ui.view.FullAdWidget;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class AdPresenter implements v {
   private static final String TAG = AdPresenter.class.getSimpleName();
   private f0 appMode;
   private com.vungle.warren.k0.j repository;
   private VungleApiClient apiClient;
   private final com.vungle.warren.l0.h jobQueue;
   private final ExecutorService executor;
   /**
    * Written only by stateCallback when a task finishes and read by b. It is null until then, and
    * it becomes null again when a finishing task found no advertisement.
    */
   private com.vungle.warren.i0.c_2 currentAdvertisement;
   private final com.vungle.warren.b_2 vungleManager;
   private final z adAssetCache;
   private final com.vungle.warren.j0.b_2.b_3 analyticsFactory;
   private static final String stateKey = StringDecryptor.decrypt("");
   private BaseAdTask currentTask;
   /**
    * Receives whatever prepareAd stored. If prepareAd threw before finding an advertisement, for
    * example with error code 13, the ad argument is null and currentAdvertisement is cleared.
    */
   private BaseAdTask.ResultCallback stateCallback = new BaseAdTask.ResultCallback() {
      public void onAdPrepared(com.vungle.warren.i0.c_2 ad, com.vungle.warren.i0.l adRecord) {
         AdPresenter.this.currentAdvertisement = ad;
      }
   };

   AdPresenter(com.vungle.warren.b_2 vunglePlayAdAction, f0 appMode, com.vungle.warren.k0.j dataRepository, VungleApiClient apiClient, com.vungle.warren.l0.h jobQueue, x locator, com.vungle.warren.j0.b_2.b_3 analyticsFactory, ExecutorService executorService) {
      this.appMode = appMode;
      this.repository = dataRepository;
      this.apiClient = apiClient;
      this.jobQueue = jobQueue;
      this.vungleManager = vunglePlayAdAction;
      this.adAssetCache = locator.d.get();
      this.analyticsFactory = analyticsFactory;
      this.executor = executorService;
   }

   /**
    * A cancelled AsyncTask skips onPostExecute, and clearCallback also detaches stateCallback. As
    * a result, a replaced task cannot overwrite currentAdvertisement, and a LoadAdTask drops its
    * Context and widget.
    */
   private void cancelCurrentTask() {
      if (this.currentTask != null) {
         this.currentTask.cancel(true);
         this.currentTask.clearCallback();
      }

   }

   /**
    * Load path. It allows one task at a time per presenter, because starting a load cancels a load
    * or play still in progress.
    */
   public void a(Context context, AdRequest2 adRequest, FullAdWidget widget, com.vungle.warren.ui.state.a_2 blockList, com.vungle.warren.ui.a_2 listener, com.vungle.warren.ui.e clickListener, Bundle savedInstanceState, v.a_2 loadCallback) {
      this.cancelCurrentTask();
      this.currentTask = new AdPresenter.LoadAdTask(context, this.vungleManager, adRequest, this.repository, this.appMode, this.jobQueue, this.apiClient, this.adAssetCache, widget, blockList, clickListener, listener, loadCallback, this.stateCallback, savedInstanceState, this.analyticsFactory);
      // Runs on the injected executor rather than the default AsyncTask executor.
      this.currentTask.executeOnExecutor(this.executor, new Void[0]);
   }

   public void b(Bundle bundle) {
      // Stores null when no advertisement has been prepared yet.
      bundle.putString(stateKey, this.currentAdvertisement == null ? null : this.currentAdvertisement.s());
   }

   public void c(AdRequest2 adRequest, AdConfig adConfig, com.vungle.warren.ui.a_2 playAdCallback, v.b_2 listener) {
      this.cancelCurrentTask();
      // Passes null as the saved state, so prepareAd always looks the advertisement up by
      // placement name and metadata id.
      this.currentTask = new AdPresenter.PlayAdTask(adRequest, adConfig, this.vungleManager, this.repository, this.appMode, this.jobQueue, listener, null, this.adAssetCache, this.stateCallback, this.apiClient, this.analyticsFactory);
      this.currentTask.executeOnExecutor(this.executor, new Void[0]);
   }

   public void destroy() {
      this.cancelCurrentTask();
   }

   /**
    * Load task that also builds view objects around the caller's FullAdWidget. It therefore holds
    * a Context and the widget until clearCallback releases them.
    */
   private static class LoadAdTask extends AdPresenter.BaseAdTask {
      private final v.a_2 loadCallback;
      private final com.vungle.warren.ui.e adWidgetListener;
      @SuppressLint("StaticFieldLeak")
      private Context context;
      private final com.vungle.warren.b_2 vungleManager;
      private final z assetCache;
      private final AdRequest2 adRequest;
      private final VungleApiClient apiClient;
      @SuppressLint("StaticFieldLeak")
      private FullAdWidget fullAdWidget;
      private final com.vungle.warren.ui.a_2 adListener;
      private final com.vungle.warren.l0.h jobQueue;
      private final Bundle savedState;
      private final com.vungle.warren.j0.b_2.b_3 analyticsFactory;
      private final com.vungle.warren.ui.state.a_2 widgetState;
      private com.vungle.warren.i0.c_2 advertisement;

      LoadAdTask(Context context, com.vungle.warren.b_2 vungleManager, AdRequest2 adRequest, com.vungle.warren.k0.j dataRepository, f0 appMode, com.vungle.warren.l0.h jobQueue, VungleApiClient apiClient, z assetCache, FullAdWidget fullAdWidget, com.vungle.warren.ui.state.a_2 blockList, com.vungle.warren.ui.e adWidgetListener, com.vungle.warren.ui.a_2 adListener, v.a_2 loadCallback, BaseAdTask.ResultCallback stateCallback, Bundle savedState, com.vungle.warren.j0.b_2.b_3 analyticsFactory) {
         super(dataRepository, appMode, stateCallback);
         this.adRequest = adRequest;
         this.fullAdWidget = fullAdWidget;
         this.widgetState = blockList;
         this.context = context;
         this.loadCallback = loadCallback;
         this.savedState = savedState;
         this.jobQueue = jobQueue;
         this.apiClient = apiClient;
         this.adWidgetListener = adWidgetListener;
         this.adListener = adListener;
         this.vungleManager = vungleManager;
         this.assetCache = assetCache;
         this.analyticsFactory = analyticsFactory;
      }

      void clearCallback() {
         super.clearCallback();
         this.context = null;
         this.fullAdWidget = null;
      }

      /**
       * super runs first so currentAdvertisement is updated before the caller hears the result.
       * The isCancelled check also keeps the widget, which clearCallback nulls, from being used.
       * On error the caller receives a Pair of two nulls.
       */
      protected void onPostExecute(AdPresenter.AdTaskResult pair) {
         super.onPostExecute(pair);
         if (!this.isCancelled() && this.loadCallback != null) {
            if (pair.error != null) {
               Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""), pair.error);
               this.loadCallback.a(new Pair(null, null), pair.error);
            } else {
               this.fullAdWidget.s(pair.adViewModel, new com.vungle.warren.ui.d(pair.adDisplay));
               this.loadCallback.a(new Pair(pair.adWidget, pair.adDisplay), pair.error);
            }
         }
      }

      /**
       * Steps in order: prepareAd, the manager's G check (code 10), the record's f() value (code
       * 29), a re-check of the asset directory (code 26), and a switch on the advertisement's f()
       * value.
       */
      protected AdPresenter.AdTaskResult doInBackground(Void... ignored) {
         Pair repository;
         try {
            repository = this.prepareAd(this.adRequest, this.savedState);
         } catch (com.vungle.warren.error.a_2 e) {
            return new AdPresenter.AdTaskResult(e);
         }

         this.advertisement = (com.vungle.warren.i0.c_2)repository.first;
         com.vungle.warren.i0.l adRecord = (com.vungle.warren.i0.l)repository.second;
         if (!this.vungleManager.G(this.advertisement)) {
            Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
            return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(10));
         } else if (adRecord.f() != 0) {
            return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(29));
         } else {
            com.vungle.warren.g0.b_2 eventTracker = new com.vungle.warren.g0.b_2(this.jobQueue);
            com.vungle.warren.i0.i adSettings = (com.vungle.warren.i0.i)this.repository.S(StringDecryptor.decrypt(""), com.vungle.warren.i0.i.class).get();
            if (adSettings != null && !TextUtils.isEmpty(adSettings.d(StringDecryptor.decrypt("")))) {
               adSettings.d(StringDecryptor.decrypt(""));
            }

            com.vungle.warren.ui.view.d fileView = new com.vungle.warren.ui.view.d(this.advertisement, adRecord);
            // The directory is checked again because prepareAd's check ran earlier. If the
            // directory is missing now, the load ends with code 26.
            File file = (File)this.repository.K(this.advertisement.s()).get();
            if (file != null && file.isDirectory()) {
               // Case 0 builds its objects without an analytics tracker. Case 1 attaches a tracker
               // from analyticsFactory to the shared fileView. Any other value fails with code 10.
               switch(this.advertisement.f()) {
                  case 0:
                     com.vungle.warren.ui.h.a_2 nativeAdPresenter = new com.vungle.warren.ui.h.a_2(this.advertisement, adRecord, this.repository, new com.vungle.warren.utility.j(), eventTracker, fileView, this.widgetState, file, this.assetCache, this.adRequest.getMetadataTags());
                     com.vungle.warren.ui.view.b_2 nativeAdView = new com.vungle.warren.ui.view.b_2(this.context, this.fullAdWidget, this.adWidgetListener, this.adListener);
                     return new AdPresenter.AdTaskResult(nativeAdView, nativeAdPresenter, fileView);
                  case 1:
                     // The factory receives true only when both apiClient.u() and
                     // advertisement.t() return true.
                     com.vungle.warren.j0.b_2 tracker = this.analyticsFactory.a(this.apiClient.u() && this.advertisement.t());
                     fileView.e(tracker);
                     com.vungle.warren.ui.h.b_2 fullAdPresenter = new com.vungle.warren.ui.h.b_2(this.advertisement, adRecord, this.repository, new com.vungle.warren.utility.j(), eventTracker, fileView, this.widgetState, file, this.assetCache, tracker, this.adRequest.getMetadataTags());
                     com.vungle.warren.ui.view.c_2 fullAdView = new com.vungle.warren.ui.view.c_2(this.context, this.fullAdWidget, this.adWidgetListener, this.adListener);
                     return new AdPresenter.AdTaskResult(fullAdView, fullAdPresenter, fileView);
                  default:
                     return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(10));
               }
            } else {
               Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
               return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(26));
            }
         }
      }
   }

   /**
    * Play task with no widget or Context. It passes null for widget state and leaves the first
    * element of the result null.
    */
   private static class PlayAdTask extends AdPresenter.BaseAdTask {
      private final v.b_2 playCallback;
      private final com.vungle.warren.b_2 vungleManager;
      private final z assetCache;
      private final VungleApiClient apiClient;
      private final AdRequest2 adRequest;
      private final com.vungle.warren.l0.h jobQueue;
      private final Bundle savedState;
      private final AdConfig adConfig;
      private final com.vungle.warren.j0.b_2.b_3 analyticsFactory;

      PlayAdTask(AdRequest2 adRequest, AdConfig adConfig, com.vungle.warren.b_2 vungleManager, com.vungle.warren.k0.j dataRepository, f0 appMode, com.vungle.warren.l0.h jobQueue, v.b_2 responseHandler, Bundle savedState, z assetCache, BaseAdTask.ResultCallback stateCallback, VungleApiClient apiClient, com.vungle.warren.j0.b_2.b_3 analyticsFactory) {
         super(dataRepository, appMode, stateCallback);
         this.adRequest = adRequest;
         this.adConfig = adConfig;
         this.playCallback = responseHandler;
         this.savedState = savedState;
         this.jobQueue = jobQueue;
         this.vungleManager = vungleManager;
         this.assetCache = assetCache;
         this.apiClient = apiClient;
         this.analyticsFactory = analyticsFactory;
      }

      protected void onPostExecute(AdPresenter.AdTaskResult result) {
         super.onPostExecute(result);
         if (!this.isCancelled() && this.playCallback != null) {
            // On error adDisplay is null, so the caller receives a Pair of two nulls alongside the
            // error.
            this.playCallback.a(new Pair((com.vungle.warren.ui.g.e)result.adDisplay, result.adViewModel), result.error);
         }
      }

      protected AdPresenter.AdTaskResult doInBackground(Void... ignored) {
         Pair repository;
         try {
            repository = this.prepareAd(this.adRequest, this.savedState);
         } catch (com.vungle.warren.error.a_2 e) {
            return new AdPresenter.AdTaskResult(e);
         }

         com.vungle.warren.i0.c_2 ad = (com.vungle.warren.i0.c_2)repository.first;
         // Only advertisements whose f() is 1 can be played here, the value the load path handles
         // in case 1. Others fail with code 10.
         if (ad.f() != 1) {
            Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
            return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(10));
         } else {
            com.vungle.warren.i0.l adRecord = (com.vungle.warren.i0.l)repository.second;
            if (!this.vungleManager.E(ad)) {
               Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
               return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(10));
            } else {
               com.vungle.warren.g0.b_2 eventTracker = new com.vungle.warren.g0.b_2(this.jobQueue);
               com.vungle.warren.ui.view.d fileView = new com.vungle.warren.ui.view.d(ad, adRecord);
               File file = (File)this.repository.K(ad.s()).get();
               if (file != null && file.isDirectory()) {
                  // When the advertisement's A() value matches the fixed string and the config
                  // size is not VUNGLE_MREC, playing stops with code 28.
                  if (StringDecryptor.decrypt("").equals(ad.A()) && this.adConfig.a() != AdConfig.AdSize.VUNGLE_MREC) {
                     Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
                     return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(28));
                  } else if (adRecord.f() == 0) {
                     return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(10));
                  } else {
                     // The config is handed to the advertisement, and the advertisement is passed
                     // to repository.e0 before any objects are built. The exception e0 declares
                     // becomes code 26.
                     ad.b(this.adConfig);

                     try {
                        this.repository.e0(ad);
                     } catch (com.vungle.warren.k0.d.a_2 e) {
                        return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(26));
                     }

                     com.vungle.warren.j0.b_2 tracker = this.analyticsFactory.a(this.apiClient.u() && ad.t());
                     fileView.e(tracker);
                     com.vungle.warren.ui.h.b_2 fullAdPresenter = new com.vungle.warren.ui.h.b_2(ad, adRecord, this.repository, new com.vungle.warren.utility.j(), eventTracker, fileView, null, file, this.assetCache, tracker, this.adRequest.getMetadataTags());
                     return new AdPresenter.AdTaskResult(null, fullAdPresenter, fileView);
                  }
               } else {
                  Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
                  return new AdPresenter.AdTaskResult(new com.vungle.warren.error.a_2(26));
               }
            }
         }
      }
   }

   /**
    * Shared base for both tasks. The atomic references carry the advertisement and record from
    * prepareAd on the background thread to onPostExecute on the main thread.
    */
   private abstract static class BaseAdTask extends AsyncTask<Void, Void, AdPresenter.AdTaskResult> {
      protected final f0 initializer;
      protected final com.vungle.warren.k0.j repository;
      private AdPresenter.BaseAdTask.ResultCallback resultCallback;
      private AtomicReference<com.vungle.warren.i0.c_2> advertisementRef;
      private AtomicReference<com.vungle.warren.i0.l> adRecordRef;

      BaseAdTask(com.vungle.warren.k0.j dataRepository, f0 initializer, BaseAdTask.ResultCallback stateCallback) {
         this.advertisementRef = new AtomicReference();
         this.adRecordRef = new AtomicReference();
         this.repository = dataRepository;
         this.initializer = initializer;
         this.resultCallback = stateCallback;
      }

      void clearCallback() {
         this.resultCallback = null;
      }

      /**
       * Checks in order: not initialized gives 9, a null request or empty name gives 10, no record
       * gives 13, and a record with l() true but no metadata id gives 36. Without saved state the
       * advertisement is found by name and metadata id. With saved state its id is read from the
       * bundle, and an empty id leaves it null, giving 10. A missing directory gives 26.
       */
      Pair<com.vungle.warren.i0.c_2, com.vungle.warren.i0.l> prepareAd(AdRequest2 adRequest, Bundle savedState) throws com.vungle.warren.error.a_2 {
         if (!this.initializer.isInitialized()) {
            throw new com.vungle.warren.error.a_2(9);
         } else if (adRequest != null && !TextUtils.isEmpty(adRequest.getName())) {
            com.vungle.warren.i0.l adRecord = (com.vungle.warren.i0.l)this.repository.S(adRequest.getName(), com.vungle.warren.i0.l.class).get();

            if (adRecord == null) {
               Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
               throw new com.vungle.warren.error.a_2(13);
            } else if (adRecord.l() && adRequest.getMetadataId() == null) {
               throw new com.vungle.warren.error.a_2(36);
            } else {
               // The record is stored before the advertisement lookup, so a later failure still
               // reports the record, paired with a null advertisement, to stateCallback.
               this.adRecordRef.set(adRecord);
               com.vungle.warren.i0.c_2 advertisement = null;
               if (savedState == null) {
                  advertisement = (com.vungle.warren.i0.c_2)this.repository.B(adRequest.getName(), adRequest.getMetadataId()).get();
               } else {
                  String savedAdId = savedState.getString(StringDecryptor.decrypt(""));
                  if (!TextUtils.isEmpty(savedAdId)) {
                     advertisement = (com.vungle.warren.i0.c_2)this.repository.S(savedAdId, com.vungle.warren.i0.c_2.class).get();
                  }
               }

               if (advertisement == null) {
                  throw new com.vungle.warren.error.a_2(10);
               } else {
                  this.advertisementRef.set(advertisement);
                  File advBasePath = (File)this.repository.K(advertisement.s()).get();
                  if (advBasePath != null && advBasePath.isDirectory()) {
                     return new Pair(advertisement, adRecord);
                  } else {
                     Log.e(com.vungle.warren.AdPresenter.TAG, StringDecryptor.decrypt(""));
                     throw new com.vungle.warren.error.a_2(26);
                  }
               }
            }
         } else {
            throw new com.vungle.warren.error.a_2(10);
         }
      }

      protected void onPostExecute(AdPresenter.AdTaskResult result) {
         super.onPostExecute(result);
         // The callback is null after clearCallback.
         if (this.resultCallback != null) {
            this.resultCallback.onAdPrepared(this.advertisementRef.get(), this.adRecordRef.get());
         }

      }

      interface ResultCallback {
         void onAdPrepared(com.vungle.warren.i0.c_2 advertisement, com.vungle.warren.i0.l adRecord);
      }
   }

   /**
    * Holds either an error alone or the three built objects, never both. adWidget stays null for
    * play results.
    */
   private static class AdTaskResult {
      private com.vungle.warren.ui.g.a_2 adWidget;
      private com.vungle.warren.ui.g.b_2 adDisplay;
      private com.vungle.warren.error.a_2 error;
      private com.vungle.warren.ui.view.d adViewModel;

      AdTaskResult(com.vungle.warren.error.a_2 error) {
         this.error = error;
      }

      AdTaskResult(com.vungle.warren.ui.g.a_2 widget, com.vungle.warren.ui.g.b_2 display, com.vungle.warren.ui.view.d viewModel) {
         this.adDisplay = display;
         this.adWidget = widget;
         this.adViewModel = viewModel;
      }
   }
}
