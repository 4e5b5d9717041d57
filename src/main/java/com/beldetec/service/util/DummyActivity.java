/*
 * Activity that finishes itself inside onCreate, so launching it shows no screen.
 */
package com.beldetec.service.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * Dummy empty activity.
 */
public class DummyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
