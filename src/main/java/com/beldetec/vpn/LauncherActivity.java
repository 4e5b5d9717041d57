/*
 * Shows the splash layout, starts handyMainActivity without a transition animation and finishes
 * itself, so Back does not return to the splash screen.
 */
package com.beldetec.vpn;

import android.content.Intent;
import android.os.Bundle;

import com.beldetec.vpn.activities.BaseActivity;

public class LauncherActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    Intent intent = new Intent(this, handyMainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
    finish();
  }
}
