/*
 * Runs the installed-package, device-info and network-info collectors against the Robolectric
 * application and reads the values they add to a RequestBuilder. Each collector gathers its data
 * first and writes parameters afterwards, and the tests keep that order.
 */
package com.my.tracker.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCollectorsTest {
    /**
     * Builds a minimal PackageInfo with an install time of 5000 ms, whose application flags decide
     * whether it counts as a system package.
     */
    static PackageInfo packageInfo(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.firstInstallTime = 5000;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }

    @Test
    public void userPackagesAreSentWhileTheirHashCannotBeMade() {
        Application app = RuntimeEnvironment.getApplication();
        InstalledPackagesCollector packages = new InstalledPackagesCollector();
        // One user package and one package with FLAG_SYSTEM; only the first should be sent.
        packages.setPackageInfos(Arrays.asList(packageInfo("a.user", 0), packageInfo("a.system", ApplicationInfo.FLAG_SYSTEM)));
        packages.checkPackages(app);
        RequestBuilder request = RequestBuilder.create(null, null);
        // addParams runs after checkPackages, so the request sees the filtered list.
        packages.addParams(request, app);

        List<?> sent = (List<?>) request.values.get("packages");
        assertEquals(1, sent.size());
        InstalledPackagesCollector.PackageEntry entry = (InstalledPackagesCollector.PackageEntry) sent.get(0);
        assertEquals("a.user", entry.packageName);
        // 5000 ms becomes 5, so the install time is sent in seconds.
        assertEquals(5, entry.installTime);
        // the digest name is hidden, so there is no hash to compare with the stored one
        assertNull(HashHelper.hexDigest("a.user"));
    }

    @Test
    public void deviceAndNetworkFields() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfoCollector device = new DeviceInfoCollector();
        // Both collectors gather their data before populate and addParams write into the same
        // request.
        device.collect(app);
        NetworkInfoCollector network = new NetworkInfoCollector();
        network.collect(app);
        RequestBuilder request = RequestBuilder.create(null, null);
        device.populate(request, app);
        network.addParams(request, app);

        assertEquals(Build.MODEL, request.values.get("model"));
        assertEquals(app.getPackageName(), request.values.get("packageName"));
        // platform is the fixed number 3 for this device collector.
        assertEquals(3, request.values.get("platform"));
        // the permission name is hidden, so no network is read
        assertEquals(-1, request.values.get("networkType"));
        // No bluetooth key is added either.
        assertFalse(request.values.containsKey("bluetoothState"));
    }
}
