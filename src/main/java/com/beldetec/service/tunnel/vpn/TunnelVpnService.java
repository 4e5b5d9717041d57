/*
 * Android VPN service that creates a TunnelVpnController in onCreate, registers it with
 * TunnelHolder and passes each start command to it. Revocation and destruction both stop the
 * tunnel. Destruction also clears the holder's tunnel, pairing with the registration in onCreate.
 */
package com.beldetec.service.tunnel.vpn;

import android.content.Intent;
import android.net.VpnService;

import com.beldetec.service.logger.Logger2;

/**
 * The VpnService: its controller routes the device through the tunnel's local proxy.
 */
public class TunnelVpnService extends VpnService {

    private TunnelVpnController controller;

    @Override
    public void onCreate() {
        super.onCreate();
        controller = new TunnelVpnController(this);
        TunnelHolder.getInstance().setTunnel(controller);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return controller.handleStart(intent, flags, startId);
    }

    /**
     * Gives the controller a VpnService.Builder bound to this service.
     */
    public VpnService.Builder createBuilder() {
        return new Builder();
    }

    public void reportStatus(boolean running) {
        Logger2.logStatus("VPN " + (running ? "running" : "failed"));
        if (!running) {
            stopSelf();
        }
    }

    @Override
    public void onRevoke() {
        TunnelHolder.getInstance().requestStop();
        controller.stopTunnel();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        controller.stopTunnel();
        TunnelHolder.getInstance().setTunnel(null);
        super.onDestroy();
    }
}
