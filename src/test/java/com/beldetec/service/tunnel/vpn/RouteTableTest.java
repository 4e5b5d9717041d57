/*
 * Checks the route arithmetic of `RouteTable` and `Subnet`, plus one lifecycle rule of
 * `VpnTunnelManager`. Excluded subnets are subtracted from included ones, and the remaining routes
 * are read back as "address/prefix" strings in ascending order. The wake-lock test turns the
 * wake-lock preference on, wraps the context so the manager gets the real power service, and sets
 * by reflection the tunnel address and descriptor that `start()` would leave. It then checks that
 * `connect` takes a wake lock and `stop` releases it. A host name is rejected as a subnet address.
 */
package com.beldetec.service.tunnel.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.ParcelFileDescriptor;

import androidx.preference.PreferenceManager;

import com.beldetec.service.core.HostResolver;
import com.beldetec.service.prefs.PreferenceKeys;
import com.beldetec.service.prefs.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// handyApp refuses to start (its integrity check holds no key), so the tunnel runs in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTableTest {

    /**
     * Flattens the positive routes to their `toString` form so whole lists can be compared at
     * once.
     */
    private static List<String> positive(RouteTable table) {
        List<String> routes = new ArrayList<>();
        for (RouteTable.Route route : table.getPositiveRoutes()) {
            routes.add(route.toString());
        }
        return routes;
    }

    @Test
    public void excludedNetworksAreCutOutOfTheIncludedOnes() {
        RouteTable table = new RouteTable();
        table.addRoute(new Subnet("10.0.0.0", 8), true);
        table.addRoute(new Subnet("10.128.0.0", 9), false);
        assertEquals(List.of("10.0.0.0/9"), positive(table));

        table.addRoute(new Subnet("10.0.0.7", 32), false);
        List<String> routes = positive(table);
        // Removing one /32 from a /9 leaves one block for each prefix length from /10 to /32, 32 -
        // 9 = 23 routes.
        assertEquals(32 - 9, routes.size());
        assertEquals(List.of("10.0.0.0/30", "10.0.0.4/31", "10.0.0.6/32", "10.0.0.8/29"), routes.subList(0, 4));
    }

    @Test
    public void anIncludedNetworkInsideAnExcludedOneIsDropped() {
        RouteTable table = new RouteTable();
        table.addRoute(new Subnet("192.168.1.0", 24), true);
        table.addRoute(new Subnet("192.168.0.0", 16), false);
        // The excluded /16 contains the whole included /24, so no positive route remains.
        assertEquals(List.of(), positive(table));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stoppingTheTunnelReleasesItsWakeLock() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(PreferenceKeys.KEY_WAKE_LOCK, true).commit();
        // Assigned before the manager is created, so it reads the wake-lock setting just
        // committed.
        HostResolver.settings = new PreferenceStore(app);
        // The manager looks the power service up under a hidden name; hand it the real one.
        final Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Returns the power service whatever name is asked for.
                return getBaseContext().getSystemService(Context.POWER_SERVICE);
            }
        };
        // Every callback is a no-op and `createBuilder` returns null; the test relies on `connect`
        // and `stop` alone.
        VpnTunnelManager manager = VpnTunnelManager.create(new VpnTunnelManager.VpnTunnelHost() {
            public void onTunnelEstablished() {
            }

            public void onTunnelStarted() {
            }

            public void log(String message) {
            }

            public Context getContext() {
                return context;
            }

            public Object createBuilder() {
                return null;
            }

            public String getAppName() {
                return "VPN";
            }
        });
        // start() fails on its hidden route addresses, so set the address and descriptor it would leave
        // (one that closes as a no-op: Robolectric can't close a descriptor on Java 17 without java.io opened).
        ParcelFileDescriptor tun = new ParcelFileDescriptor(
                ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_ONLY)) {
            @Override
            public void close() {
            }
        };
        // Supplies the tunnel address that `start()` would have left.
        field("tunnelConfig").set(manager, NetUtil.selectTunnelAddress());
        ((AtomicReference<ParcelFileDescriptor>) field("tunnelDescriptor").get(manager)).set(tun);
        // `connect` is given a loopback SOCKS address and no further options.
        assertTrue(manager.connect("127.0.0.1:1080", new String[0], false, null, false));
        // `connect` created a wake lock, as the preference asks.
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        manager.stop();
        // The same lock object is no longer held after `stop`.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = VpnTunnelManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test(expected = IllegalArgumentException.class)
    public void aHostNameIsNotASubnet() {
        // Only literal addresses are accepted; a host name throws `IllegalArgumentException`.
        new Subnet("example.com", 24);
    }
}
