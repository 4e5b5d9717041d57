/*
 * Adds one parameter whose value is set only when the device's UI mode is car and is null
 * otherwise; a(context) performs that check and can be called on its own.
 */
package com.my.target;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.beldetec.vpn.StringDecryptor;

public class e5 extends h5 {

    public static boolean a(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(StringDecryptor.decrypt("NQYmPSUx"));
        // A missing UiModeManager counts as not being in car mode.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR);
    }

    @Override
    public void collectData(Context context) {
        String value = a(context)
                ? StringDecryptor.decrypt("cQ==")
                : null;
        addParam(StringDecryptor.decrypt("KRwo"), value);
    }

}
