/*
 * Checks that three event-builder classes each report one call to a shared AdUnitManager, using a
 * lambda manager that records the name, the duration and a copy of the value map.
 */
package com.ironsource.mediationsdk.adunit.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBuildersTest {
    @Test
    public void eachEventGoesToTheManagerWithOneEntry() {
        List<String> names = new ArrayList<>();
        List<Map<String, Object>> data = new ArrayList<>();
        AdUnitManager manager = (name, values, duration) -> {
            names.add(name + "/" + duration);
            // Copying the map keeps each recorded entry exactly as it was at the moment of the
            // call.
            data.add(new HashMap<>(values));
        };
        new AdMessageEvents(manager).sendCodeMessage(7, "message");
        new SessionEvents(manager).sendStart();
        new ProviderEvents(manager).sendLoadRequest("network");

        // All three sends pass a duration of -1, and the names are recorded in the same order as
        // the calls.
        assertEquals(List.of("CODE_MESSAGE/-1", "START/-1", "LOAD_REQUEST/-1"), names);
        // The hidden keys are all "", so each map keeps only its last value.
        assertEquals(Map.of("", "message"), data.get(0));
        // sendStart leaves its map empty, while sendLoadRequest puts exactly one entry.
        assertEquals(0, data.get(1).size());
        assertEquals(1, data.get(2).size());
    }
}
