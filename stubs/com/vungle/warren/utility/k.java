// Stand-in for Vungle internal connectivity monitor (not served): the current network type (-1 when none) and listeners for changes.
package com.vungle.warren.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class k {
    private final Context context;
    private final Set<d> listeners = new CopyOnWriteArraySet<>();

    public k(Context context) {
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("deprecation")
    public int e() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public void d(d listener) {
        listeners.add(listener);
    }

    public void j(d listener) {
        listeners.remove(listener);
    }

    public interface d {
        void a(int networkType);
    }
}
