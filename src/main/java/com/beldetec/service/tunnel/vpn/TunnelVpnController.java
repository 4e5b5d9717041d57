package com.beldetec.service.tunnel.vpn;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.util.Log;

import com.beldetec.service.core.HostResolver;
import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.StringDecryptor;

import io.presage.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class TunnelVpnController implements VpnTunnelManager.VpnTunnelHost {

    private static final String TAG = StringDecryptor.decrypt("");
    public static final String EXTRA_SETTINGS = StringDecryptor.decrypt("");

    private TunnelVpnService service;
    private VpnTunnelManager engine;
    private TunnelVpnSettings settings;
    private Thread workerThread;

    private AtomicBoolean connected;
    private AtomicBoolean restarting;
    private CountDownLatch stopLatch;

    public TunnelVpnController(TunnelVpnService service) {
        this.service = null;
        this.engine = null;

        this.service = service;
        connected = new AtomicBoolean(false);
        restarting = new AtomicBoolean(false);
        engine = VpnTunnelManager.create(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onTunnelEstablished() {
        if (!HostResolver.logsDisabled) {
            Logger2.log(StringDecryptor.decrypt(""));
        }

        // run the tunnel on a worker thread
        startTunnelThread();
    }

    private void runTunnel(final String localIpAddress, final String[] bypassPackages,
                           final boolean allowAccess, final String dnsServers, final boolean forwardDns) {
        connected.set(false);

        try {
            if (engine.connect(localIpAddress, bypassPackages, allowAccess, dnsServers, forwardDns)) {
                Log.i(TAG, StringDecryptor.decrypt(""));

                // report the status to the service
                service.reportStatus(true);

                // keep the thread alive
                try {
                    stopLatch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                connected.set(true);
            } else {
                throw new Exception(StringDecryptor.decrypt(""));
            }
        } catch (Exception e) {
            Log.e(TAG, String.format(StringDecryptor.decrypt(""),
                    e.getMessage()));
            service.reportStatus(false);
        } finally {
            if (restarting.get()) {
                Log.i(TAG, StringDecryptor.decrypt(""));
                engine.interrupt();
            } else {
                Log.i(TAG, StringDecryptor.decrypt(""));

                // stop the tunnel engine and the service
                engine.stop();
                service.stopForeground(true);
                service.stopSelf();
            }

            restarting.set(false);
        }
    }

    private void startTunnelThread() {
        stopLatch = new CountDownLatch(1);

        Runnable runTunnel = new Runnable() {
            @Override
            public void run() {
                runTunnel(settings.localIpAddress, settings.bypassPackages, settings.allowAccess,
                        settings.dnsServers, settings.forwardDns);
            }
        };

        workerThread = new Thread(runTunnel);
        workerThread.start();
    }

    @Override
    public void onTunnelStarted() {
        if (!HostResolver.logsDisabled) {
            Logger2.log(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void log(String msg) {
        SharedPreferences settingsPref = new PreferenceStore(getContext()).getSecureStore();

        // mask the configured words when the preference is on
        if (settingsPref.getBoolean(StringDecryptor.decrypt(""), false)) {
            for (String hide_word : this.settings.hiddenWords) {
                msg = msg.replace(hide_word,
                        StringDecryptor.decrypt(""));
            }
        }

        if (!HostResolver.logsDisabled) {
            Logger2.log(msg);
        }
    }

    @Override
    public VpnService.Builder createBuilder() {
        return service.createBuilder();
    }

    @Override
    public String getAppName() {
        return getContext().getString(R.string.app_name);
    }

    @Override
    public Context getContext() {
        return service;
    }

    public void stopTunnel() {
        if (workerThread == null) {
            return;
        }

        releaseLatch();

        try {
            workerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        stopLatch = null;
        workerThread = null;
    }

    public int handleStart(Intent intent, int flag, int startId) {
        Log.i(TAG, StringDecryptor.decrypt(""));

        if (intent == null) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            service.reportStatus(false);
            return Service.START_STICKY_COMPATIBILITY;
        }

        settings = intent.getParcelableExtra(EXTRA_SETTINGS);
        if (settings == null) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            service.reportStatus(false);
            return Service.START_STICKY_COMPATIBILITY;
        }

        if (settings.localIpAddress == null) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            service.reportStatus(false);
            return Service.START_STICKY_COMPATIBILITY;
        }

        if (settings.bypassPackages == null) {
            Log.e(TAG, StringDecryptor.decrypt(""));
            service.reportStatus(false);
            return Service.START_STICKY_COMPATIBILITY;
        }

        try {
            if (!engine.start(settings)) {
                Log.e(TAG, StringDecryptor.decrypt(""));
                service.reportStatus(false);
            }
        } catch (Exception e) {
            Log.e(TAG, String.format(StringDecryptor.decrypt(""),
                    e.getMessage()));
            service.reportStatus(false);
        }

        return Service.START_NOT_STICKY;
    }

    public void onAddressChanged(String localIp) {
        Log.i(TAG, StringDecryptor.decrypt(""));

        if ((localIp != null) && (!localIp.equals(settings.localIpAddress))) {
            settings.localIpAddress = localIp;
            restarting.set(true);
            releaseLatch();
        } else {
            service.reportStatus(true);
        }
    }

    public void releaseLatch() {
        if (stopLatch != null) {
            stopLatch.countDown();
        }
    }
}
