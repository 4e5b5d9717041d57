/*
 * Builds the about screen: a toolbar with up navigation, a config version line from ConfigStore,
 * two credit lines, the installed versionName and versionCode, and a banner ad that is requested
 * only when a network is connected. The banner keeps its layout visibility until onAdLoaded makes
 * it visible, and the lifecycle overrides forward pause, resume and destroy to it. If either
 * credit line differs from its expected text after setup, the activity finishes.
 */
package com.beldetec.vpn.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.beldetec.service.core.NetworkUtils;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;
import com.beldetec.vpn.config.ConfigStore;

public class AboutActivity extends BaseActivity {

    private ConfigStore configHelper;
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar myToolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        configHelper = new ConfigStore(this);
        TextView configVersion;
        configVersion = findViewById(R.id.configVersion);
        configVersion.setText(StringDecryptor.decrypt("") + configHelper.getConfigString());

        TextView dev1 = findViewById(R.id.dev1);
        dev1.setText(new String(new byte[]{}));

        TextView dev2 = findViewById(R.id.dev2);
        dev2.setText(new String(new byte[]{}));

        try {
            // Flag 0 asks for no extra package data, since only the version fields are read. If
            // the lookup throws NameNotFoundException, the version view keeps its layout text.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            final String Version = String.format(StringDecryptor.decrypt(""), info.versionName, info.versionCode);
            ((TextView) findViewById(R.id.versionName)).setText(Version);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Close the screen if the credit texts no longer match
        if (!dev1.getText().toString().equals(new String(new byte[]{}))
            || !dev2.getText().toString().equals(new String(new byte[]{}))) {
            // finish() does not return from onCreate, so the banner setup below still runs before
            // the activity is torn down.
            finish();
        }

        bannerAd = findViewById(R.id.adBannerSecondView);
        // Without a connection no listener is set and no ad is requested, so this code does not
        // make the banner visible.
        if (NetworkUtils.isNetworkConnected(this)) {
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerAd != null) {
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Makes the toolbar's up arrow behave like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
