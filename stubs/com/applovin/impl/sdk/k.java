// Stand-in for AppLovin SDK internal privacy settings k (not served): the publisher's consent, age and do-not-sell flags,
// kept in SharedPreferences; each is null until set.
package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class k {
    public static class a_2 {
        private final String key;

        a_2(String key) {
            this.key = key;
        }

        public String a() {
            return key;
        }

        public String b(Context context) {
            Boolean value = a(context);
            return value != null ? value.toString() : "No value set";
        }

        public Boolean a(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
            return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
        }
    }

    private static final a_2 userConsent = new a_2("has_user_consent");
    private static final a_2 ageRestricted = new a_2("age_restricted_user");
    private static final a_2 doNotSell = new a_2("do_not_sell");

    public static a_2 a() {
        return userConsent;
    }

    public static a_2 b() {
        return ageRestricted;
    }

    public static a_2 c() {
        return doNotSell;
    }

    public static String a(Context context) {
        return "\nHas user consent: " + a().a(context)
                + "\nAge restricted user: " + b().a(context)
                + "\nDo not sell: " + c().a(context);
    }
}
