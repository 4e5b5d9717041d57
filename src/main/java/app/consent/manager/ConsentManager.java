/*
 * Reads the stored ad consent answer from a private preferences file through one lazily created
 * shared instance. When nothing is stored, the answer is UNKNOWN.
 */
package app.consent.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's consent; until the user answers it is {@link Consent.Status#UNKNOWN}.
 */
public class ConsentManager {

    private static final String PREFS = "consent";
    private static final String KEY_STATUS = "status";

    private static ConsentManager instance;

    private final SharedPreferences prefs;

    private ConsentManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context passed on
     * any later call is ignored.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public Consent getConsent() {
        // A stored text that is not a Status name makes valueOf throw.
        return new Consent(Consent.Status.valueOf(prefs.getString(KEY_STATUS, Consent.Status.UNKNOWN.name())));
    }
}
