/*
 * Checks that ConfigWatcher watches a shared preference holding Base64-encoded JSON and passes the
 * decoded AdConfig2 to the callback when the value changes. A config with no placements, and text
 * that is not JSON, produce no callback. After two registrations the test expects the second
 * callback to receive the update.
 */
package app.config;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigWatcherTest {
    @Test
    public void aChangedConfigPreferenceIsDecodedAndHandedToTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        List<AdConfig2> received = new ArrayList<>();
        new ConfigWatcher().registerListener(context, received::add);
        // the preference file and key names are hidden (""), and so are the placement keys
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);

        // An empty placements array decodes, but it is not passed on.
        prefs.edit().putString("", encode("{\"placements\":[]}")).commit();
        assertTrue(received.isEmpty());

        // One placement makes the config valid, so exactly one callback arrives.
        prefs.edit().putString("", encode("{\"placements\":[{\"\":\"banner\"}]}")).commit();
        assertTrue(received.size() == 1 && AdConfig2.isValid(received.get(0)));

        // Text that is not JSON reaches no callback and throws nothing back through commit, so the
        // count stays at one.
        prefs.edit().putString("", encode("not json")).commit();
        assertTrue(received.size() == 1);
    }

    @Test
    public void aSecondRegistrationsCallbackIsTheOneNotified() {
        Context context = RuntimeEnvironment.getApplication();
        List<AdConfig2> first = new ArrayList<>();
        List<AdConfig2> second = new ArrayList<>();
        new ConfigWatcher().registerListener(context, first::add);
        new ConfigWatcher().registerListener(context, second::add);
        // commit writes synchronously, so the change is seen before the assertion runs.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString("", encode("{\"placements\":[{\"\":\"banner\"}]}")).commit();
        assertTrue(second.size() == 1);
    }

    private static String encode(String json) {
        // NO_WRAP keeps the Base64 on one line, with no line breaks in the stored value.
        return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }
}
