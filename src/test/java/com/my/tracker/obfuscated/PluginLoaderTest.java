/*
 * Starts plugins by class name through a PluginLoader and records each started plugin's name in a
 * static list. A config naming a missing class is passed alongside a good one, and start is called
 * twice, to check that the bad entry is skipped and the good plugin starts only once.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.my.tracker.plugins.MyTrackerPlugin;
import com.my.tracker.plugins.MyTrackerPluginConfig;
import com.my.tracker.plugins.PluginEventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginLoaderTest {
    /**
     * Static because the loader creates TestPlugin itself from its class name. The list is shared
     * by the whole class and is never cleared.
     */
    static final List<String> started = new ArrayList<>();

    /**
     * Public, static and final with an implicit no-argument constructor, so the plugin can be
     * built from its name.
     */
    public static final class TestPlugin implements MyTrackerPlugin {
        @Override
        public void init(MyTrackerPluginConfig config, PluginEventTracker eventTracker, Application application) {
            started.add(config.getPluginName());
        }
    }

    static MyTrackerPluginConfig config(String name, String className) {
        return new MyTrackerPluginConfig() {
            @Override
            public String getPluginName() {
                return name;
            }

            @Override
            public String getPluginClass() {
                return className;
            }
        };
    }

    @Test
    public void pluginsAreCreatedByClassNameAndStartedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginLoader loader = PluginLoader.create(EventTracker.create(t0.s(), null, app), app);
        List<MyTrackerPluginConfig> configs = Arrays.asList(
                config("good", TestPlugin.class.getName()), config("missing", "no.such.Plugin"));
        loader.start(configs);
        loader.start(configs);
        // Waiting on an empty task lets plugin starts queued on the same executor finish before
        // the check.
        TaskExecutor.executor.submit(() -> { }).get();
        assertEquals(Arrays.asList("good"), started);
    }
}
