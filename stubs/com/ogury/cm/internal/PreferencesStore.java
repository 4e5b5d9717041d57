// Stand-in for Ogury consent preferences store (not served): the controller only keeps it.
package com.ogury.cm.internal;

public class PreferencesStore {
}
