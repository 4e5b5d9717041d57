package com.my.target;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsStorageTest {
    @Test
    public void valuesShareTheHiddenKey() {
        PrefsStorage.instance = null;
        PrefsStorage storage = PrefsStorage.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(-1, storage.getIntValue());
        assertEquals("", storage.getStringValue());

        storage.setIntValue(7);
        assertEquals(7, storage.getIntValue());
        // the int under the shared key is not a string: the read fails and gives ""
        assertEquals("", storage.getSecondaryString());

        storage.setTertiaryString("t");
        assertEquals("t", storage.getTertiaryString());
        // now the string under the shared key is not an int: the read fails and gives 0
        assertEquals(0, storage.getIntValue());
    }
}
