/*
 * Parcelable set of the VPN routing settings. writeToParcel and the private Parcel constructor
 * handle the fields in the same order, with booleans stored as the ints 1 or 0. CREATOR is the
 * hook Android uses to rebuild an instance from a Parcel.
 */
package com.beldetec.service.tunnel.vpn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the VPN service needs to route the device through the local proxy.
 */
public class TunnelVpnSettings implements Parcelable {

    public String localIpAddress;
    /**
     * Arrays start empty in a new instance, but writeStringArray(null) reads back as null, so a
     * parceled copy may hold null arrays.
     */
    public String[] bypassPackages = new String[0];
    public boolean allowAccess;
    public String dnsServers;
    public boolean forwardDns;
    public String[] hiddenWords = new String[0];
    public boolean includeProxyBypass;
    public String[] dnsServerAddresses = new String[0];
    public String[] domains = new String[0];
    public boolean isDomainBypassActivated;
    public boolean isLocalNetworkBypassActivated;
    public String[] clients = new String[0];
    public boolean allowTransparentProxy;

    public TunnelVpnSettings() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A new field has to be
     * added at the same place in both methods, or later values land in the wrong fields.
     */
    private TunnelVpnSettings(Parcel in) {
        localIpAddress = in.readString();
        bypassPackages = in.createStringArray();
        allowAccess = in.readInt() != 0;
        dnsServers = in.readString();
        forwardDns = in.readInt() != 0;
        hiddenWords = in.createStringArray();
        includeProxyBypass = in.readInt() != 0;
        dnsServerAddresses = in.createStringArray();
        domains = in.createStringArray();
        isDomainBypassActivated = in.readInt() != 0;
        isLocalNetworkBypassActivated = in.readInt() != 0;
        clients = in.createStringArray();
        allowTransparentProxy = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(localIpAddress);
        out.writeStringArray(bypassPackages);
        out.writeInt(allowAccess ? 1 : 0);
        out.writeString(dnsServers);
        out.writeInt(forwardDns ? 1 : 0);
        out.writeStringArray(hiddenWords);
        out.writeInt(includeProxyBypass ? 1 : 0);
        out.writeStringArray(dnsServerAddresses);
        out.writeStringArray(domains);
        out.writeInt(isDomainBypassActivated ? 1 : 0);
        out.writeInt(isLocalNetworkBypassActivated ? 1 : 0);
        out.writeStringArray(clients);
        out.writeInt(allowTransparentProxy ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags are set.
        return 0;
    }

    public static final Creator<TunnelVpnSettings> CREATOR = new Creator<TunnelVpnSettings>() {
        @Override
        public TunnelVpnSettings createFromParcel(Parcel in) {
            return new TunnelVpnSettings(in);
        }

        @Override
        public TunnelVpnSettings[] newArray(int size) {
            return new TunnelVpnSettings[size];
        }
    };
}
