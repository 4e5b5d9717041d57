/*
 * Process-wide singleton that compares the running app's package name and its app_name string
 * resource, both lowercased, against fixed expected values, and ends the process when either
 * differs. init must be called first with a Context. Until then checkIntegrity does nothing, and
 * later init calls keep the first Context.
 */
package com.beldetec.service.util;

import android.content.Context;

import com.beldetec.vpn.StringDecryptor;

import io.presage.R;

/**
 * Simple App integrity utility class
 */
public class PackageGuard {

    private static final String expectedPackage = StringDecryptor.decrypt("");
    private static final String tag = PackageGuard.class.getSimpleName();

    private static PackageGuard instance;

    private Context context;

    private PackageGuard(Context context) {
        this.context = context;
    }

    public static void checkIntegrity() {
        if (instance == null) {
            return;
        }
        instance.verifyPackage();
    }

    public static void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = new PackageGuard(context);
    }

    /**
     * Exits the process if the package name or the app name is not the expected one.
     */
    public void verifyPackage() {
        String appPackage = context.getPackageName().toLowerCase();
        if (!expectedPackage.equals(appPackage)
                || !context.getString(R.string.app_name).toLowerCase().equals(StringDecryptor.decrypt(""))) {
            // System.exit(0) ends the whole process with a zero status, so nothing after
            // verifyPackage runs on a mismatch.
            System.exit(0);
        }
    }
}
