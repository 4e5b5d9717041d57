/*
 * Hosts the settings screens: onCreate puts a SettingsPreference fragment in the container and
 * switches the title to the SSH settings when the launching intent's action equals sshAction.
 * Nested screens opened from a preference come back through onPreferenceStartFragment, which
 * builds the named fragment with the preference's extras and pushes it onto the back stack.
 */
package com.beldetec.vpn.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.beldetec.service.util.PackageGuard;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;
import com.beldetec.vpn.preference.SettingsPreference;
import com.trilead.ssh2.sftp.block;

public class ConfigGeralActivity extends BaseActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    public static String sshAction = StringDecryptor.decrypt("");

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        final Bundle args = pref.getExtras();
        final Fragment fragment = Fragment.instantiate(
            this,
            pref.getFragment(),
            args
        );
        // Links the new fragment to the screen that opened it, with request code 0.
        fragment.setTargetFragment(caller, 0);

        // addToBackStack makes Back pop to the previous preference screen instead of closing the
        // activity.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_configLinearLayout, fragment)
            .addToBackStack(null)
            .commit();

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        SettingsPreference f = new SettingsPreference();
        String action = getIntent().getAction();
        // The action can be null, so it is checked before equals.
        if (action != null && action.equals(sshAction)) {
            setTitle(R.string.settings_ssh);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_configLinearLayout, f).commit();
        Toolbar myToolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        PackageGuard.checkIntegrity();
        block.verify();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
