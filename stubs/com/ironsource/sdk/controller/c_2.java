// Stand-in for ironSource network SDK activity holder (not served): the current activity, weakly held.
package com.ironsource.sdk.controller;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class c_2 {
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public void a(Activity current) {
        activity = new WeakReference<>(current);
    }

    public void b() {
        activity.clear();
    }
}
