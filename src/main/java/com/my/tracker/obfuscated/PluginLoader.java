/*
 * Loads plugin classes named in MyTrackerPluginConfig entries by reflection. Each is initialised
 * with one shared PluginEventTracker and the Application, and the ones that initialise are kept.
 * start runs the loading on TaskExecutor the first time it is called, and later calls schedule
 * nothing.
 */
package com.my.tracker.obfuscated;

import android.app.Application;

import com.beldetec.vpn.StringDecryptor;
import com.my.tracker.plugins.MyTrackerPlugin;
import com.my.tracker.plugins.MyTrackerPluginConfig;
import com.my.tracker.plugins.PluginEventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PluginLoader {
    private final Application application;
    private final PluginEventTracker eventTracker;
    private final AtomicBoolean started = new AtomicBoolean();
    /**
     * Written only from loadPlugins, which start schedules at most once.
     */
    private final List<MyTrackerPlugin> plugins = new ArrayList();

    private PluginLoader(PluginEventTracker pluginEventTracker, Application application) {
        this.eventTracker = pluginEventTracker;
        this.application = application;
    }

    public static PluginLoader create(EventTracker eventTracker, Application application) {
        return new PluginLoader(PluginEventTracker.newTracker(eventTracker), application);
    }

    private void loadPlugins(List<MyTrackerPluginConfig> configs) {
        for (MyTrackerPluginConfig config : configs) {
            String pluginName = config.getPluginName();
            s0.c(StringDecryptor.decrypt("") + pluginName);
            try {
                // The class needs a public no-argument constructor. A failure to find, create,
                // cast or init it is caught for that plugin alone, so the remaining configs still
                // load and the failed plugin is not added.
                MyTrackerPlugin plugin = (MyTrackerPlugin) Class.forName(config.getPluginClass()).newInstance();
                plugin.init(config, this.eventTracker, this.application);
                this.plugins.add(plugin);
                s0.c(StringDecryptor.decrypt("") + pluginName + StringDecryptor.decrypt(""));
            } catch (Throwable e) {
                s0.b(StringDecryptor.decrypt("") + pluginName, e);
            }
        }
    }

    public void start(final List<MyTrackerPluginConfig> configs) {
        // compareAndSet lets only the first caller schedule loading, even when several threads
        // call start at once.
        if (!this.started.compareAndSet(false, true)) {
            s0.a(StringDecryptor.decrypt(""));
        } else {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    PluginLoader.this.loadPlugins(configs);
                }
            });
        }
    }
}
