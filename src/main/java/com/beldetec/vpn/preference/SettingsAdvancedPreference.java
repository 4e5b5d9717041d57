package com.beldetec.vpn.preference;

import androidx.preference.ListPreference;

public class SettingsAdvancedPreference {

    /** Shows the entry of the chosen value as the list's summary. */
    public static void setListPreferenceSummary(ListPreference preference, String value) {
        int index = preference.findIndexOfValue(value);
        preference.setSummary(index >= 0 ? preference.getEntries()[index] : null);
    }
}
