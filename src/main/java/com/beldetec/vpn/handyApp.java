/*
 * Application class that sets up app-wide services when the process starts. onCreate records this
 * instance for getInstance, runs the initializer and the two checks that follow it. Only when
 * handyMainActivity.selectedServerId differs from a stored constant does it start the Mobile Ads
 * SDK and create the AppOpenManager, which registers its own lifecycle callbacks.
 */
package com.beldetec.vpn;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.beldetec.service.AppInitializer;
import com.beldetec.service.util.PackageGuard;
import com.trilead.ssh2.sftp.block;

public class handyApp extends Application {

  /**
   * Set in onCreate, so getInstance returns null before that runs.
   */
  private static handyApp instance;
  /**
   * Static, so the manager stays reachable for the life of the process.
   */
  private static AppOpenManager appOpenManager;

  public static final String placeholder = StringDecryptor.decrypt("");
  private static final String TAG = handyApp.class.getSimpleName();

  public static handyApp getInstance() {
    return instance;
  }
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this ;
    AppInitializer.init(this);


    PackageGuard.init(this);
    block.check(this);

    if(!handyMainActivity.selectedServerId.equals(StringDecryptor.decrypt("")))
    {
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
      });

      appOpenManager = new AppOpenManager(this);
    }


  }

}
