// Stand-in for AppLovin SDK internal skip-confirmation dialogs b_2 (not served): asks the user whether to close a rewarded ad
// early and tells the listener to resume (a) or to close (b).
package com.applovin.impl.sdk.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.applovin.impl.sdk.n;

public class b_2 {
    public interface a_2 {
        void a();

        void b();
    }

    private final Activity activity;
    private final n sdk;
    private a_2 listener;
    private AlertDialog dialog;

    public b_2(Activity activity, n sdk) {
        this.activity = activity;
        this.sdk = sdk;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    // Prepares the dialogs for the ad; runs the task once ready.
    public void a(com.applovin.impl.sdk.ad.e ad, Runnable onReady) {
        if (onReady != null) activity.runOnUiThread(onReady);
    }

    // Asks whether to close the ad.
    public void b() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = new AlertDialog.Builder(activity)
                        .setTitle("Close video?")
                        .setMessage("The reward is lost if the video is closed now.")
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (listener != null) listener.b();
                            }
                        })
                        .setNegativeButton("Resume", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                if (listener != null) listener.a();
                            }
                        })
                        .create();
                dialog.show();
            }
        });
    }

    public boolean c() {
        return dialog != null && dialog.isShowing();
    }

    public void a() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
