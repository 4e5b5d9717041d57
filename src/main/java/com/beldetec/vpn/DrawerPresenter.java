/*
 * Runs the navigation drawer that lists log lines. setup finds the drawer and its RecyclerView,
 * attaches a LogAdapter with a linear layout and scrolls to the newest entry. Long-pressing a line
 * copies it to the clipboard. enforceSecurity sets the adapter's log level from the
 * verbose-logging preference and ends the process if any path named in the config is an existing
 * directory. setup must run first, because reload, unregisterAdapter and enforceSecurity all use
 * the adapter it creates.
 */
package com.beldetec.vpn;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.service.logger.Logger2;
import com.beldetec.service.prefs.PreferenceStore;
import com.beldetec.vpn.adapter.LogAdapter;
import com.beldetec.vpn.config.AppUtils;
import com.beldetec.vpn.config.ConfigStore;

import org.json.JSONObject;

import java.io.File;

public class DrawerPresenter implements LogAdapter.LogClickListener {
    private DrawerLayout drawerLayout;
    private Activity activity;
    private RecyclerView recyclerView;
    private Handler handler;
    private LogAdapter adapter;
    public static String EMPTY = new String(new byte[]{});

    public DrawerPresenter(Activity activity) {
        this.activity = activity ;
        handler = new Handler();
    }

    public void setup(DrawerLayout.DrawerListener drawerListener) {

        drawerLayout = activity.findViewById(R.id.drawerLayout) ;
        recyclerView = activity.findViewById(R.id.recyclerDrawerView) ;
        drawerLayout.addDrawerListener(drawerListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        adapter = new LogAdapter(linearLayoutManager, activity);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Opens at the newest line.
        adapter.scrollToEnd();
    }

    @Override
    public void onItemClick(View view, int position, String item) {

    }

    @Override
    public void onItemLongClick(View view, int position, String item) {
        try {
            AppUtils.copyToClipboard(activity, item);
        } catch (Exception e) {
            // A copy failure is logged and shown to the user in a short toast instead of
            // propagating.
            Logger2.logError(StringDecryptor.decrypt(""), e);
            Toast.makeText(activity, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
        }
    }

    public void reload() {
        adapter.clearLog();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void unregisterAdapter() {
        // Detaches the adapter from the logger's listeners, so it receives no more lines.
        Logger2.removeLogListener(adapter);
    }

    public void enforceSecurity() {
        boolean verbose = new PreferenceStore(activity).isVerboseLogging();
        if (verbose) {
            // Level 4 when verbose logging is on, otherwise 3.
            adapter.setMaxLevel(4);
        } else {
            adapter.setMaxLevel(3);
        }

        // exit if any of the configured directories exists on the device
        try {
            JSONObject string = ConfigStore.getConfig();
            String excluse = string.getString(StringDecryptor.decrypt(""));
            // The config value is one string of paths joined by a separator; splitting it yields
            // the individual paths to test.
            String[] split = excluse.split(StringDecryptor.decrypt(""));
            for (int i = 0; i < split.length; i++) {
                File file = new File(split[i]);
                if (file.isDirectory()) {
                    System.exit(0);
                }
            }
        } catch (Exception e) {

        }
    }
}
