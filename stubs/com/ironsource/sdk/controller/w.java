// Stand-in for ironSource network SDK controller scripts (not served): builds the JavaScript calls sent to the controller's web view; no web view runs here.
package com.ironsource.sdk.controller;

import android.util.Log;

import org.json.JSONObject;

public class w {
    public static String a(String function, String command, String params, String success, String fail, String extra1,
                           String extra2, String extra3, String extra4, boolean sendAll) {
        StringBuilder call = new StringBuilder(function).append('(').append(JSONObject.quote(command));
        for (String argument : new String[]{params, success, fail, extra1, extra2, extra3, extra4}) {
            if (argument != null) {
                call.append(',').append(JSONObject.quote(argument));
            }
        }
        return call.append(')').toString();
    }

    public static String b(String function, String argument) {
        return function + "(" + JSONObject.quote(argument) + ");";
    }

    public void b(String script) {
        Log.d("ironSource controller", "script not run (no web view): " + script);
    }
}
