// Stand-in for Appodeal internal campaign frequency record (not served): the operations a_2 implements.
package com.appodeal.ads.utils.campaign_frequency;

import android.content.Context;

import org.json.JSONObject;

interface c_2 {
    JSONObject a(Context context);

    void a(Context context, JSONObject data);

    boolean b(Context context);

    void c(Context context);
}
