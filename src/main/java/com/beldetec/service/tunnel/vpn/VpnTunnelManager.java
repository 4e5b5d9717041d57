/*
 * Manages one Android VpnService interface in two phases: start(...) configures a builder from the
 * settings (address, included and excluded routes, DNS servers, MTU, per-app inclusion or
 * exclusion) and stores the resulting descriptor, then connect(...) hands that descriptor to a
 * TunnelProcess thread, optionally starts a DnsForwarder thread, and takes a wake lock. connect
 * returns false until start has stored a descriptor, so start must come first. The starting flag
 * and the descriptor reference carry state between the two phases. stop() interrupts both threads,
 * releases the wake lock and closes the descriptor, and either thread stopping on its own calls
 * stop(). create(...) stops any earlier manager before replacing it.
 */
package com.beldetec.service.tunnel.vpn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.system.OsConstants;

import com.beldetec.service.core.HostResolver;
import com.beldetec.service.handyService;
import com.beldetec.service.logger.Logger2;
import com.beldetec.vpn.R;
import com.beldetec.vpn.StringDecryptor;
import com.beldetec.vpn.config.CryptoUtil;
import com.beldetec.vpn.handyApp;
import com.trilead.ssh2.CompressionFactory;
import com.trilead.ssh2.SCPClient;
import com.trilead.ssh2.Session;

import java.io.IOException;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class VpnTunnelManager {

    /**
     * The single live manager. create() stops the previous one before overwriting this field, so
     * an old descriptor and its threads are not left running.
     */
    private static VpnTunnelManager instance;
    /**
     * Supplies the Context, the VpnService.Builder, the session name and logging, and receives the
     * established and started notifications.
     */
    private final VpnTunnelHost host;

    /**
     * MTU given to both the builder and the TunnelProcess. It starts at 1500 and is raised to 1280
     * on some KitKat releases when it is below that.
     */
    private int mtu;
    /**
     * Option string passed unchanged to every TunnelProcess created in startTunnel.
     */
    private static final String TUNNEL_OPTIONS = StringDecryptor.decrypt("");
    private static final String EXTRA_OPTIONS = StringDecryptor.decrypt("");

    /**
     * Chosen anew by NetUtil.selectTunnelAddress on each establishTunnel call. startTunnel reads
     * its address and routerAddress, so it assumes a successful establishTunnel has run before it.
     */
    private NetUtil.TunnelAddress tunnelConfig;
    /**
     * Holds the interface descriptor between establishTunnel, which sets it, and startTunnel,
     * which reads it. closeDescriptor clears it with getAndSet so that each descriptor is closed
     * at most once.
     */
    private AtomicReference<ParcelFileDescriptor> tunnelDescriptor;
    private TunnelProcess tunnelThread;
    private DnsForwarder dnsThread;
    /**
     * Gate for startTunnel. compareAndSet turns it true when a connect begins, and only a
     * successful establishTunnel turns it false again. As a result, each established interface can
     * be connected once.
     */
    private AtomicBoolean starting;
    /**
     * Collects routes while the builder is being configured, flagged true for included and false
     * for excluded. It is cleared after a successful establish so the next build starts empty.
     */
    private RouteTable routes;
    /**
     * Replaced on every connect. stopThreads releases it when it is held.
     */
    private PowerManager.WakeLock wl;

    /**
     * Defaults: an MTU of 1500, no descriptor, the start gate open, and an empty route table.
     */
    private VpnTunnelManager(VpnTunnelHost host) {
        this.mtu = 1500;
        this.host = host;
        this.tunnelDescriptor = new AtomicReference<>();
        this.starting = new AtomicBoolean(false);
        this.routes = new RouteTable();
    }

    /**
     * Synchronized on the class so two callers cannot each replace the instance. The previous
     * manager's stop() closes its descriptor and interrupts its threads before the new manager
     * takes over.
     */
    public static synchronized VpnTunnelManager create(VpnTunnelHost host) {
        if (instance != null) {
            instance.stop();
        }
        instance = new VpnTunnelManager(host);
        return instance;
    }

    /**
     * Refuses cloning outright, so the only manager is the one create() built.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Second phase: starts the worker threads on the stored descriptor. Returns false when another
     * start has already claimed the gate or when no descriptor exists. Returns true once the
     * threads are running, the wake lock is set up and the host has been told. Each worker's
     * onStop callback calls stop(), so one thread ending tears down the other thread and the
     * interface.
     */
    private boolean startTunnel(String username, String[] dnsServers, boolean bypassDomains, String proxyIp, boolean proxyIsOnLAN) {
        int port;
        String dnsServerConfiguration;

        // Atomically claims the gate. A second connect made before a new establishTunnel finds the
        // flag already true and returns false without starting any threads.
        if (!starting.compareAndSet(false, true)) {
            return false;
        }

        // establishTunnel supplies this descriptor. Without it there is nothing for TunnelProcess
        // to read or write.
        ParcelFileDescriptor pfd = tunnelDescriptor.get();
        if (pfd == null) {
            return false;
        }

        // Domain bypass runs a local DNS forwarder bound to the tunnel address, on a port that
        // NetUtil.pickPort returns for 8091 and 10. The same address and port are formatted into
        // dnsServerConfiguration so that TunnelProcess can reach the forwarder.
        if (bypassDomains) {
            port = NetUtil.pickPort(8091, 10);
            dnsServerConfiguration = String.format(StringDecryptor.decrypt(""), tunnelConfig.address, port);
            dnsThread = new DnsForwarder(host.getContext(), dnsServers, 53, tunnelConfig.address, port);
            dnsThread.setListener(new DnsForwarder.DnsForwarderListener() {
                @Override
                public void onStart() {
                    if (!HostResolver.quietMode) {
                        host.log(StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onStop() {
                    if (!HostResolver.quietMode) {
                        host.log(StringDecryptor.decrypt(""));
                    }
                    // A stopped forwarder brings down the whole tunnel. stop() interrupts the
                    // tunnel thread and closes the descriptor as well.
                    stop();
                }
            });
            dnsThread.start();
        } else {
            // null tells TunnelProcess there is no local forwarder to use.
            dnsServerConfiguration = null;
        }

        // The tunnel thread gets the descriptor, the current MTU and the router address of the
        // selected tunnel network, along with the user, proxy and DNS settings.
        tunnelThread = new TunnelProcess(host.getContext(), pfd, mtu, tunnelConfig.routerAddress, TUNNEL_OPTIONS, username, proxyIp, dnsServerConfiguration, proxyIsOnLAN);
        tunnelThread.setListener(new TunnelProcess.StateCallback() {
            @Override
            public void onStart() {
                if (!HostResolver.quietMode) {
                    host.log(StringDecryptor.decrypt(""));
                }
            }

            @Override
            public void onStop() {
                if (!HostResolver.quietMode) {
                    host.log(StringDecryptor.decrypt(""));
                }
                // Same teardown as for the forwarder: a tunnel thread that stops closes the
                // interface and also interrupts the DNS thread.
                stop();
            }
        });
        tunnelThread.start();

        PowerManager powerManager = (PowerManager) this.host.getContext().getSystemService(StringDecryptor.decrypt(""));
        // A lock left from an earlier connect is released before its reference is replaced, so it
        // cannot stay held with nothing left to release it.
        if (this.wl != null && this.wl.isHeld()) {
            this.wl.release();
        }
        this.wl = powerManager.newWakeLock(26, this.host.getAppName());
        // The lock is always created but only acquired when the setting is enabled. stopThreads
        // checks isHeld before releasing, so a lock that was never acquired is left alone.
        if (HostResolver.settings.isWakeLockEnabled()) {
            if (!HostResolver.quietMode) {
                Logger2.logStatus(StringDecryptor.decrypt(""));
            }
            this.wl.acquire();
        }

        // The host is notified only after both threads have been started.
        this.host.onTunnelStarted();

        if (!HostResolver.quietMode) {
            host.log(StringDecryptor.decrypt(""));
        }

        return true;
    }

    /**
     * First phase: builds the VpnService interface. Routes, DNS servers, MTU and per-app rules are
     * gathered on the builder, and establish() is then called. On success the descriptor is
     * stored, the start gate is reopened and the host is notified. establish() returning null
     * gives false. Builder errors are rethrown as a checked Exception with the original as cause.
     */
    private boolean establishTunnel(boolean includeProxyBypass, String[] dnsServerAddresses, String[] domains, boolean isDomainBypassActivated, boolean isLocalNetworkBypassActivated, String[] clients, boolean allowTransparentProxy)
            throws Exception {
        // Accumulates the log text listing the included routes.
        StringBuilder sbRouteAddresses = new StringBuilder(StringDecryptor.decrypt(""));
        tunnelConfig = NetUtil.selectTunnelAddress();

        String proxyHost = "";
        // Each IPv4 entry in domains becomes an excluded /32 route. proxyHost keeps the last
        // entry, IPv4 or not, and that value drives the IPv6 branch below. An empty array leaves
        // proxyHost empty.
        for (String host : domains) {
            proxyHost = host;
            if (NetUtil.isIpv4Address(host)) {
                routes.addRoute(new Subnet(host, 32), false);
            }
        }

        // The current default locale is saved here. The finally block restores it whether the
        // build returns, returns false or throws.
        Locale defLocale = Locale.getDefault();

        StringDecryptor.decrypt("");

        try {
            Locale.setDefault(new Locale(StringDecryptor.decrypt("")));

            // createBuilder returns Object, so the host must supply a VpnService.Builder or this
            // cast throws ClassCastException, which none of the catch blocks below handles.
            VpnService.Builder builder = (VpnService.Builder) this.host.createBuilder();
            // The interface takes the address and prefix length selected for this build.
            builder.addAddress(tunnelConfig.address, tunnelConfig.prefixLength);

            // The /0 route is included and the /8 route excluded, and the route table combines
            // them with every other entry.
            routes.addRoute(new Subnet(StringDecryptor.decrypt(""), 0), true);
            routes.addRoute(new Subnet(StringDecryptor.decrypt(""), 8), false);

            // For an IPv6 proxy host both address families are allowed, and the host's /48, /64
            // and /128 prefixes are added as excluded IPv6 routes. Any failure, such as an
            // unresolvable name, is only logged and the build goes on.
            if (NetUtil.isIpv6Address(proxyHost)) {
                try {
                    builder.allowFamily(OsConstants.AF_INET);
                    builder.allowFamily(OsConstants.AF_INET6);
                    Logger2.logStatus(StringDecryptor.decrypt("") + host.getContext().getString(R.string.usando_ipv6) + StringDecryptor.decrypt(""));
                    Inet6Address addr = (Inet6Address) Inet6Address.getByName(proxyHost);
                    routes.addRouteV6(addr, 48, false);
                    routes.addRouteV6(addr, 64, false);
                    routes.addRouteV6(addr, 128, false);
                } catch (Exception ex) {
                    Logger2.logStatus(StringDecryptor.decrypt(""));
                }
            }

            // The tunnel's own network is excluded from routing through the tunnel.
            routes.addRoute(new Subnet(tunnelConfig.network, tunnelConfig.prefixLength), false);

            // Transparent proxy mode excludes three more subnets: one /23 and two /24.
            if (allowTransparentProxy) {
                routes.addRoute(new Subnet(StringDecryptor.decrypt(""), 23), false);
                routes.addRoute(new Subnet(StringDecryptor.decrypt(""), 24), false);
                routes.addRoute(new Subnet(StringDecryptor.decrypt(""), 24), false);
            }

            // Each DNS server is added to the builder, and its /32 route is included or excluded
            // according to includeProxyBypass. An address the builder rejects is logged and
            // skipped, and its route is never added.
            for (String str : dnsServerAddresses) {

                try {
                    builder.addDnsServer(str);
                    routes.addRoute(new Subnet(str, 32), includeProxyBypass);
                } catch (IllegalArgumentException ex) {
                    host.log(String.format(StringDecryptor.decrypt(""), str, ex.getLocalizedMessage()));
                }
            }

            // On API 19, when the release string starts with none of the four prefixes and the MTU
            // is below 1280, the MTU is raised to 1280. For example, an MTU of 1000 becomes 1280,
            // while 1500 is left unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && !Build.VERSION.RELEASE.startsWith(StringDecryptor.decrypt(""))
                    && !Build.VERSION.RELEASE.startsWith(StringDecryptor.decrypt(""))
                    && !Build.VERSION.RELEASE.startsWith(StringDecryptor.decrypt(""))
                    && !Build.VERSION.RELEASE.startsWith(StringDecryptor.decrypt("")) && (mtu < 1280)) {
                Logger2.logStatus(String.format(Locale.US, StringDecryptor.decrypt(""), mtu));
                mtu = 1280;
            }

            // The installer lookup result is not used; a failure sets the MTU to 0
            try {
                new ArrayList<>(Arrays.asList(
                        CryptoUtil.decryptBase64("", CompressionFactory.ç + CompressionFactory.á),
                        CryptoUtil.decryptBase64("", Session.o + Session.a),
                        CryptoUtil.decryptBase64("", SCPClient.q + SCPClient.w)
                )).contains(handyApp.getInstance().getPackageManager().getInstallerPackageName(handyApp.getInstance().getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
                mtu = 0;
            }

            // Applied after both MTU adjustments above, so the builder receives the final value.
            builder.setMtu(mtu);

            // Each included route is formatted into the log text, followed by a separator. The
            // deleteCharAt call below then removes the character at the last occurrence of that
            // separator.
            for (RouteTable.Route route : routes.getRoutes(true)) {
                sbRouteAddresses.append(String.format(StringDecryptor.decrypt(""), route.getAddress(), route.prefixLength));
                sbRouteAddresses.append(StringDecryptor.decrypt(""));
            }

            sbRouteAddresses.deleteCharAt(sbRouteAddresses.lastIndexOf(StringDecryptor.decrypt("")));

            for (RouteTable.Route route : routes.getRoutes(false)) {
            }

            if (!HostResolver.quietMode) {
                host.log(sbRouteAddresses.toString());
            }

            // Positive routes that fall inside this /3 network are only logged and never added to
            // the builder. Routes outside it are added.
            RouteTable.Route allowedRoute = new RouteTable.Route(new Subnet(StringDecryptor.decrypt(""), 3), true);
            // The builder rejects some routes with IllegalArgumentException. Those routes are
            // skipped without logging, and the rest are still added.
            for (RouteTable.Route route : routes.getPositiveRoutes()) {
                try {
                    if (allowedRoute.containsNet(route)) {
                        Logger2.logInfo(StringDecryptor.decrypt("") + route.toString());
                    } else {
                        builder.addRoute(route.getAddress(), route.prefixLength);
                    }
                } catch (IllegalArgumentException ex) {
                    continue;
                }
            }

            // Applications that are always kept outside the tunnel
            String[] blacklist = {
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
            };

            // addDisallowedApplication exists only from API 21. A listed package that is not
            // installed throws NameNotFoundException, which is ignored so the remaining packages
            // are still excluded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String app : blacklist) {
                    try {
                        builder.addDisallowedApplication(app);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }

            // The user's app list applies only on API 21+ with domain bypass on.
            // isLocalNetworkBypassActivated selects the mode: true excludes the listed apps from
            // the tunnel, false makes them the only apps routed through it. Each missing package
            // is logged and skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isDomainBypassActivated) {
                for (String domain : clients) {
                    if (isLocalNetworkBypassActivated) {
                        try {
                            // Entries containing this app's own package name are never excluded in
                            // this mode.
                            if (!domain.contains(host.getContext().getPackageName())) {
                                builder.addDisallowedApplication(domain);
                                host.log(String.format(StringDecryptor.decrypt(""), domain));
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            host.log(StringDecryptor.decrypt("") + domain + StringDecryptor.decrypt(""));
                        }
                    } else {
                        try {
                            builder.addAllowedApplication(domain);
                            host.log(String.format(StringDecryptor.decrypt(""), domain));
                        } catch (PackageManager.NameNotFoundException e) {
                            host.log(StringDecryptor.decrypt("") + domain + StringDecryptor.decrypt(""));
                        }
                    }
                }
            }

            // In quiet mode this app's own traffic also bypasses the tunnel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && HostResolver.quietMode) {
                builder.addDisallowedApplication(host.getContext().getPackageName());
            }

            // The session name and configure intent are set just before establish(). The framework
            // returns null from establish() when the app is not prepared as the VPN, which leads
            // to the false return below.
            ParcelFileDescriptor pfd = builder.setSession(host.getAppName()).setConfigureIntent(handyService.createMainIntent(host.getContext())).establish();
            if (pfd != null) {
                // The descriptor is stored before the gate is reopened, so a connect that passes
                // the gate always finds a descriptor. The routes are cleared so they do not carry
                // over into the next build.
                tunnelDescriptor.set(pfd);
                starting.set(false);
                host.onTunnelEstablished();
                routes.clear();
                return true;
            }

        } catch (IllegalArgumentException ex) {
            throw new Exception(StringDecryptor.decrypt(""), ex);
        } catch (SecurityException ex) {
            throw new Exception(StringDecryptor.decrypt(""), ex);
        } catch (IllegalStateException ex) {
            throw new Exception(StringDecryptor.decrypt(""), ex);
        } finally {
            Locale.setDefault(defLocale);
        }

        // Reached only when establish() returned null.
        return false;
    }

    /**
     * Synchronized with start, stop and interrupt, so a connect cannot run while a build or
     * teardown is in progress.
     */
    public synchronized boolean connect(String username, String[] dnsServers, boolean bypassDomains, String proxyIp, boolean proxyIsOnLAN) throws Exception {
        return startTunnel(username, dnsServers, bypassDomains, proxyIp, proxyIsOnLAN);
    }

    /**
     * Unpacks the settings into establishTunnel. It must succeed before connect can start any
     * thread.
     */
    public synchronized boolean start(TunnelVpnSettings vpnSettings) throws Exception {
        return establishTunnel(vpnSettings.includeProxyBypass, vpnSettings.dnsServerAddresses, vpnSettings.domains, vpnSettings.isDomainBypassActivated, vpnSettings.isLocalNetworkBypassActivated, vpnSettings.clients, vpnSettings.allowTransparentProxy);
    }

    /**
     * Interrupts whichever worker threads are still alive, drops both references and releases a
     * held wake lock. The descriptor is left open, which is why interrupt() keeps the interface
     * while stop() closes it.
     */
    private void stopThreads() {
        if (tunnelThread != null) {
            if (tunnelThread.isAlive()) {
                tunnelThread.interrupt();
            }
            tunnelThread = null;
        }
        if (dnsThread != null) {
            if (dnsThread.isAlive()) {
                dnsThread.interrupt();
            }
            dnsThread = null;
        }
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
    }

    /**
     * Threads are stopped before the descriptor is closed. getAndSet(null) means a repeated call
     * finds null and closes nothing. An IOException on close is ignored.
     */
    private void closeDescriptor() {
        stopThreads();

        ParcelFileDescriptor pfd = tunnelDescriptor.getAndSet(null);
        if (pfd != null) {
            try {
                if (!HostResolver.quietMode) {
                    host.log(StringDecryptor.decrypt(""));
                }
                pfd.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Full teardown: threads, wake lock and descriptor. Thread onStop callbacks also call this
     * method, and the call waits on the manager's lock.
     */
    public synchronized void stop() {
        closeDescriptor();
    }

    /**
     * Stops the threads and the wake lock but keeps the interface open. Because starting is not
     * reset, connect keeps returning false until start succeeds again.
     */
    public synchronized void interrupt() {
        stopThreads();
    }

    /**
     * Implemented by the owning service. createBuilder must return a VpnService.Builder, and
     * getAppName names both the session and the wake lock.
     */
    public interface VpnTunnelHost {
        void onTunnelEstablished();

        void onTunnelStarted();

        void log(String message);

        Context getContext();

        Object createBuilder();

        String getAppName();
    }
}
