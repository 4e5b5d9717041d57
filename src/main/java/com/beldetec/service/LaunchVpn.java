/*
 * Runs once per launch, either through the system consent dialog or straight to the result path,
 * and then finishes.
 */
package com.beldetec.service;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

/**
 * Asks for the VPN permission when needed, then starts the tunnel service.
 */
public class LaunchVpn extends Activity {

    private static final int REQUEST_VPN = 70;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepare returns null when this app already holds the VPN permission; calling
        // onActivityResult directly then reuses the same start path as a granted dialog.
        Intent permission = VpnService.prepare(this);
        if (permission != null) {
            startActivityForResult(permission, REQUEST_VPN);
        } else {
            onActivityResult(REQUEST_VPN, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VPN && resultCode == RESULT_OK) {
            startService(new Intent(this, handyService.class));
        }
        finish();
    }
}
