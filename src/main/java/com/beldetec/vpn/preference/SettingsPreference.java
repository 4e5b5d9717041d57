/*
 * Shows the app's settings screen and keeps its entries enabled or disabled according to whether a
 * tunnel is running. Preferences load from an XML resource. One change listener handles several
 * checkboxes and a language list. The DNS entry opens a separate screen, but only while no tunnel
 * runs. The fragment subscribes to Logger2 state changes in onResume and unsubscribes in onPause.
 * Each update is posted to a Handler created in onCreate, which refreshes the enabled states and
 * the DNS summary.
 */
package com.beldetec.vpn.preference;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.beldetec.service.logger.ConnectionStatus;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceKeys;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;
import com.beldetec.vpn.activities.CustomDNS;
import com.beldetec.vpn.handyApp;
import com.beldetec.vpn.handyMainActivity;

public class SettingsPreference extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener, PreferenceKeys, Logger2.StateListener {

    public static final String ADVANCED_SCREEN_PREFERENCE_KEY = StringDecryptor.decrypt("");

    /**
     * Entries locked while a tunnel runs. Each key must exist in the loaded resource, because both
     * loops call setEnabled on the lookup result without a null check.
     */
    private String[] settings_disabled_keys = { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") };
    private SharedPreferences mPref;
    private Preference dns;
    private Handler mHandler;

    /**
     * Sets every listed entry to the given state. The DNS entry instead follows a stored boolean
     * that defaults to false. Needs mPref and dns, so it can only run after onCreatePreferences
     * has assigned them.
     */
    private void onChangeUseVpn(boolean enabled) {
        for (String settings_key : settings_disabled_keys) {
            Preference preference = getPreferenceManager().findPreference(settings_key);
            preference.setEnabled(enabled);
        }

        boolean peerDNS = mPref.getBoolean(StringDecryptor.decrypt(""), false);
        dns.setEnabled(peerDNS);
    }

    /**
     * A running tunnel disables all listed entries and leaves the DNS entry as it was. A stopped
     * tunnel re-enables them through onChangeUseVpn(true), which also recomputes the DNS entry.
     */
    private void setRunningTunnel(boolean running) {
        if (running) {
            for (String settings_key : settings_disabled_keys) {
                Preference preference = getPreferenceManager().findPreference(settings_key);
                preference.setEnabled(false);
            }
        } else
            onChangeUseVpn(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Bound to the thread that runs onCreate. Used both for Logger2 callbacks and for the
        // delayed restart after a language change.
        mHandler = new Handler();
    }


    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.app_preferences, rootKey);

        getPreferenceManager();
        mPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        ((CheckBoxPreference) findPreference(StringDecryptor.decrypt(""))).setOnPreferenceChangeListener(this);
        ((CheckBoxPreference) findPreference(StringDecryptor.decrypt(""))).setOnPreferenceChangeListener(this);
        ((CheckBoxPreference) findPreference(StringDecryptor.decrypt(""))).setOnPreferenceChangeListener(this);

        dns = findPreference(StringDecryptor.decrypt(""));

        // The summary uses one of two formats. If a stored string equals a fixed value, it joins
        // two other stored strings with fixed text. Otherwise it shows a single stored string,
        // with a default when that string is absent.
        if(mPref.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt("")))
            dns.setSummary( new StringBuffer().append(StringDecryptor.decrypt("") + mPref.getString(StringDecryptor.decrypt(""), "") + StringDecryptor.decrypt("") + mPref.getString(StringDecryptor.decrypt(""), "")) );
        else
            dns.setSummary( new StringBuffer().append(mPref.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) );

        dns.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // The DNS screen can only be opened while no tunnel is running
                if(!Logger2.isTunnelRunning()) {
                    Intent intent = new Intent(getContext(), CustomDNS.class);
                    startActivity(intent);
                } else
                    Toast.makeText(getContext(), R.string.error_tunnel_service_execution, Toast.LENGTH_LONG).show();

                // Returns true in both branches, so the click counts as handled even when only the
                // toast is shown.
                return true;
            }
        });

        ListPreference preference = (ListPreference) findPreference(StringDecryptor.decrypt(""));
        preference.setOnPreferenceChangeListener(this);
        // Fills in the list's summary from its current value before any change happens.
        SettingsAdvancedPreference.setListPreferenceSummary(preference,
                                                            preference.getValue());

        // Applies the current tunnel state once at creation, because the state listener is only
        // registered later, in onResume.
        setRunningTunnel( Logger2.isTunnelRunning() );
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with addStateListener in onResume, so no state callbacks reach the fragment while
        // it is paused.
        Logger2.removeStateListener(this);

    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        String key = preference.getKey();

        if (key.equals(StringDecryptor.decrypt(""))) {
            boolean value = (Boolean) newValue;
            if ( value ) {
                // On SDK 20 or lower, turning this box on only shows a short toast. The method
                // still returns true, so the new value is stored.
                if(Build.VERSION.SDK_INT <= 20) {
                    Toast.makeText(getContext(), StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                }
            }

        } else if (key.equals(StringDecryptor.decrypt(""))) {
            boolean value = (Boolean) newValue;
            Preference peerDNS = findPreference(StringDecryptor.decrypt(""));
            // Enables or disables the related entry as soon as the box changes, without waiting
            // for a state update.
            peerDNS.setEnabled(value);

        } else if (key.equals(StringDecryptor.decrypt(""))) {
            boolean value = (Boolean) newValue;

        } else if (key.equals(StringDecryptor.decrypt(""))) {
            final String lang = (String) newValue;
            PreferenceStore store = new PreferenceStore(getContext());
            String locale = store.getLanguage();

            // Picking the language already stored returns false, so the list keeps its old value
            // and nothing restarts.
            if(lang.equals(locale)) {
                return false;
            } else {
                // Applies the new locale and restarts the app 300 ms later on mHandler, after the
                // host activity is finished. Returning false stops the list from storing the value
                // itself; the new language goes to LocaleHelper instead.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocaleHelper.setNewLocale(handyApp.getInstance(), lang);
                        handyMainActivity.restartApplication();
                    }
                }, 300);
                getActivity().finish();
                return false;
            }

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Subscribes while the screen is visible, so tunnel start and stop events update the
        // entries live.
        Logger2.addStateListener(this);
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent Intent) {
        // Posts the work to mHandler, so the preference views are always changed on the handler's
        // thread, whichever thread calls updateState.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setRunningTunnel( Logger2.isTunnelRunning() );

                // Rebuilds the DNS summary with the same rule used in onCreatePreferences, so it
                // matches the stored values at each state update.
                if(mPref.getString(StringDecryptor.decrypt(""), "").equals(StringDecryptor.decrypt("")))
                    dns.setSummary( new StringBuffer().append(StringDecryptor.decrypt("") + mPref.getString(StringDecryptor.decrypt(""), "") + StringDecryptor.decrypt("") + mPref.getString(StringDecryptor.decrypt(""), "")) );
                else
                    dns.setSummary( new StringBuffer().append(mPref.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))) );
            }
        });
    }
}
