/*
 * Opens a URL with an intent for the parsed URI, logging instead of throwing if the start fails.
 */
package com.my.target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beldetec.vpn.StringDecryptor;

public class UrlLauncher {

    public static void openUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecryptor.decrypt(""), uri);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity needs a new task to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger2.log(StringDecryptor.decrypt("") + e.getMessage());
        }
    }


}
