package com.beldetec.service.tunnel.vpn;

public class TunnelHolder {
    private static TunnelHolder instance;

    private TunnelVpnController tunnel;
    private boolean stopRequested;

    private TunnelHolder() {
        tunnel = null;
        stopRequested = false;
    }

    public static synchronized TunnelHolder getInstance() {
        if (instance == null) {
            instance = new TunnelHolder();
        }
        return instance;
    }

    public synchronized boolean isStopRequested() {
        return stopRequested;
    }

    public synchronized TunnelVpnController getTunnel() {
        return tunnel;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    public synchronized void requestStop() {
        this.stopRequested = true;
    }

    public synchronized void setTunnel(TunnelVpnController tunnel) {
        this.tunnel = tunnel;
        this.stopRequested = false;
    }
}
