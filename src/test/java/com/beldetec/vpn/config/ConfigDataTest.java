/*
 * Round-trips text through the Xxtea Base64 helpers and checks that the newest stored config wins,
 * both as the raw string DatabaseHelper reads back and as the JSON that ConfigStore builds from
 * it.
 */
package com.beldetec.vpn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDataTest {

    @Test
    public void xxteaTextComesBackOnlyWithItsKey() {
        // The non-ASCII letters check that the text survives the character encoding on the way to
        // bytes and back, not only plain ASCII.
        String config = "{\"servers\":[\"ünïcode\"]}";
        String encrypted = Xxtea.encryptBase64Text(config, "key");
        assertEquals(config, Xxtea.decryptBase64Text(encrypted, "key"));
        // A wrong key is expected to give null rather than garbled text.
        assertNull(Xxtea.decryptBase64Text(encrypted, "other"));
    }

    @Test
    public void theNewestStoredConfigIsInForce() {
        DatabaseHelper store = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Before anything is stored, readConfig gives an empty string rather than null.
        assertEquals("", store.readConfig());
        store.insertValue("{\"v\":1}");
        store.insertValue("{\"v\":2}");
        assertEquals("{\"v\":2}", store.readConfig());
        // After updateValue under the key config, the read returns the updated value, not the last
        // inserted one.
        store.updateValue("config", "{\"v\":3}");
        assertEquals("{\"v\":3}", store.readConfig());
        assertEquals(3, new ConfigStore(RuntimeEnvironment.getApplication()).getConfig().optInt("v"));
    }
}
