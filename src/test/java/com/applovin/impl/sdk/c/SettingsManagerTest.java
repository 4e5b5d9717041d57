/*
 * Checks the settings object from n.K(). The test expects a boolean setting to read its default
 * until it is set, server JSON with unknown names to leave values alone, a() to save values to
 * shared preferences and c() to restore defaults.
 */
package com.applovin.impl.sdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsManagerTest {
    @Test
    public void valuesAreKeptByKeyNameSavedToPrefsAndCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        c_2 settings = new n(context, "sdk-key-1234").K();

        // eK starts at FALSE, its default.
        assertEquals(Boolean.FALSE, settings.a(b_2.eK));
        settings.a(b_2.eK, Boolean.TRUE);
        assertEquals(Boolean.TRUE, settings.a(b_2.eK));
        // the key names are hidden (""), so every key reads the value stored last
        assertEquals(Boolean.TRUE, settings.a(b_2.eq));

        // server settings are matched by name; unknown names are left out
        settings.a(new JSONObject("{\"unknown_setting\":false}"));
        assertEquals(Boolean.TRUE, settings.a(b_2.eK));

        settings.a();
        // The saved map is checked by value, so any stored entry carrying TRUE passes.
        assertTrue(context.getSharedPreferences("", Context.MODE_PRIVATE).getAll().containsValue(Boolean.TRUE));

        settings.c();
        // After c() the setting reads its default FALSE again.
        assertEquals(Boolean.FALSE, settings.a(b_2.eK));
    }
}
