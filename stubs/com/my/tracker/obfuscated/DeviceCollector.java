// Stand-in for myTracker internal device-data aggregator (not served): runs the first commit's collectors and fills the request with them.
package com.my.tracker.obfuscated;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

final class DeviceCollector {

    final t0 settings;
    final DeviceInfoCollector deviceInfo = new DeviceInfoCollector();
    final NetworkInfoCollector network = new NetworkInfoCollector();
    final InstalledPackagesCollector packages = new InstalledPackagesCollector();
    final StickyBroadcastState broadcast = new StickyBroadcastState();
    final AdvertisingIdProvider advertisingId = new AdvertisingIdProvider();
    final AppInstanceIdProvider appInstanceId = new AppInstanceIdProvider();
    final AppSetIdProvider appSetId = new AppSetIdProvider();
    final v ipAddress;
    final w location = new w();

    private DeviceCollector(t0 settings) {
        this.settings = settings;
        this.ipAddress = new v(settings);
    }

    static DeviceCollector create(t0 settings) {
        return new DeviceCollector(settings);
    }

    // system apps are dropped by InstalledPackagesCollector itself
    void collectPackages(List<PackageInfo> installedPackages, boolean appsTrackingEnabled, boolean systemAppsTrackingEnabled) {
        packages.setPackageInfos(appsTrackingEnabled ? installedPackages : null);
    }

    void collect(Context context) {
        deviceInfo.collect(context);
        network.collect(context);
        packages.checkPackages(context);
        broadcast.refresh(context);
        if (settings.m()) {
            advertisingId.initialize(context);
        }
        appInstanceId.initialize(context);
        appSetId.start(context);
        ipAddress.a(context);
        location.a(context);
    }

    void fillRequest(RequestBuilder builder, Context context) {
        deviceInfo.populate(builder, context);
        network.addParams(builder, context);
        packages.addParams(builder, context);
        broadcast.fill(builder, context);
        if (settings.m()) {
            advertisingId.apply(builder, context);
        }
        appInstanceId.apply(builder, context);
        appSetId.addParams(builder, context);
        ipAddress.a(builder, context);
        location.a(builder, context);
    }

    void onDataSent(Context context) {
        packages.save(context);
    }
}
