// Stand-in for myTracker internal upload request builder (not served; obfuscated twin k0, also called TrackerSink and EventParams):
// keeps each value it is given by name; the body it writes is the events EventSender encoded.
package com.my.tracker.obfuscated;

import android.location.Location;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestBuilder implements s.a_2 {

    final Map<String, Object> values = new LinkedHashMap<>();
    final ByteArrayOutputStream mainBuffer;
    final ByteArrayOutputStream paramsBuffer;
    byte[] events = new byte[0];

    private RequestBuilder(ByteArrayOutputStream mainBuffer, ByteArrayOutputStream paramsBuffer) {
        this.mainBuffer = mainBuffer;
        this.paramsBuffer = paramsBuffer;
    }

    public static RequestBuilder create(ByteArrayOutputStream mainBuffer, ByteArrayOutputStream paramsBuffer) {
        return new RequestBuilder(mainBuffer, paramsBuffer);
    }

    @Override
    public String a() {
        return "application/octet-stream";
    }

    @Override
    public void a(OutputStream outputStream) throws IOException {
        outputStream.write(events);
    }

    void put(String name, Object value) {
        values.put(name, value);
    }

    public void setEvents(byte[] events) { this.events = events; }
    public void setStartTime(long time) { put("startTime", time); }
    public void setCurrentTime(long time) { put("currentTime", time); }
    public void setDroppedEventsCount(int count) { put("droppedEventsCount", count); }

    // settings (t0)
    public void setUserId(String userId) { put("userId", userId); }
    public void setSessionTimeout(int seconds) { put("sessionTimeout", seconds); }
    public void setPauseTimeout(int seconds) { put("pauseTimeout", seconds); }
    public void setDelayStart(int seconds) { put("delayStart", seconds); }
    public void disableEvents() { put("eventsDisabled", true); }
    public void disableTracking() { put("trackingDisabled", true); }
    public void disableAttribution() { put("attributionDisabled", true); }
    public void disableAdId() { put("adIdDisabled", true); }
    public void disableSensors() { put("sensorsDisabled", true); }
    public void disableInstallTracking() { put("installTrackingDisabled", true); }
    public void disableLightSensor() { put("lightSensorDisabled", true); }
    public void disableMagneticFieldSensor() { put("magneticFieldSensorDisabled", true); }
    public void disableGyroscope() { put("gyroscopeDisabled", true); }
    public void disablePressureSensor() { put("pressureSensorDisabled", true); }
    public void disableProximitySensor() { put("proximitySensorDisabled", true); }

    // ids and environment
    public void setAdvertisingId(String id, boolean trackingEnabled) { put("advertisingId", id); put("adTrackingEnabled", trackingEnabled); }
    public void setAppInstanceId(String id) { put("appInstanceId", id); }
    public void addAppSetId(String id, int scope) { put("appSetId", id); put("appSetScope", scope); }
    public void setIpAddress(byte[] address) { put("ipAddress", address); }
    public void setLocation(Location location, int source) { put("location", location); put("locationSource", source); }
    public void setBroadcastStatus(int status) { put("broadcastStatus", status); }
    public void setBroadcastPercent(int percent) { put("broadcastPercent", percent); }
    public void addNetwork(int type, String name) { put("networkType", type); put("networkName", name); }
    public void addBluetoothState(int state) { put("bluetoothState", state); }
    public void addPackages(List<InstalledPackagesCollector.PackageEntry> packages) { put("packages", packages); }

    // device (DeviceInfoCollector)
    public void setAndroidId(String v) { put("androidId", v); }
    public void setAppId(String v) { put("appId", v); }
    public void setDefaultLanguage(String v) { put("defaultLanguage", v); }
    public void setDensity(float v) { put("density", v); }
    public void setDensityDpi(int v) { put("densityDpi", v); }
    public void setDevice(String v) { put("device", v); }
    public void setExternalFreeSpace(long v) { put("externalFreeSpace", v); }
    public void setExternalTotalSpace(long v) { put("externalTotalSpace", v); }
    public void setInternalFreeSpace(long v) { put("internalFreeSpace", v); }
    public void setInternalTotalSpace(long v) { put("internalTotalSpace", v); }
    public void setMacAddress(String v) { put("macAddress", v); }
    public void setManufacturer(String v) { put("manufacturer", v); }
    public void setMobileCountryCode(String v) { put("mobileCountryCode", v); }
    public void setMobileNetworkCode(String v) { put("mobileNetworkCode", v); }
    public void setModel(String v) { put("model", v); }
    public void setNetworkOperatorName(String v) { put("networkOperatorName", v); }
    public void setOsVersion(String v) { put("osVersion", v); }
    public void setPackageName(String v) { put("packageName", v); }
    public void setPlatform(int v) { put("platform", v); }
    public void setResourceLanguage(String v) { put("resourceLanguage", v); }
    public void setRootStatus(int v) { put("rootStatus", v); }
    public void setScreenHeight(int v) { put("screenHeight", v); }
    public void setScreenWidth(int v) { put("screenWidth", v); }
    public void setSimOperator(String v) { put("simOperator", v); }
    public void setSystemFeatureFlag(int v) { put("systemFeatureFlag", v); }
    public void setTimeZone(String v) { put("timeZone", v); }
    public void setUiModeType(int v) { put("uiModeType", v); }
    public void setVersionCode(String v) { put("versionCode", v); }
    public void setVersionName(String v) { put("versionName", v); }
    public void setXdpi(float v) { put("xdpi", v); }
    public void setYdpi(float v) { put("ydpi", v); }
}
