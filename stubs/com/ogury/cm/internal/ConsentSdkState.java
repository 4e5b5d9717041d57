// Stand-in for Ogury consent SDK state (not served): the last consent response and what it says; nothing has been answered yet.
package com.ogury.cm.internal;

import android.content.Context;

import com.ogury.cm.OguryChoiceManager;
import com.ogury.core.OguryError;

import java.util.Date;
import java.util.UUID;

public final class ConsentSdkState {
    public static final ConsentSdkState INSTANCE = new ConsentSdkState();

    private static String packageName = "";
    private static String language = "";
    private static final String instanceId = UUID.randomUUID().toString();
    private static final Preferences preferences = new Preferences();
    private static final ConsentInfo consentInfo = new ConsentInfo();
    private static final Session session = new Session();
    private static final Settings settings = new Settings();

    private ConsentSdkState() {
    }

    public static ConsentStorage createStorage() {
        return new ConsentStorage();
    }

    /**
     * A Kotlin $default bridge normally takes the receiver, the real arguments, an int bitmask
     * marking which arguments use their defaults, and a marker object, then fills in those
     * defaults and calls the full method; this stub ignores the state, argument, mask and marker
     * and only clears the stored response.
     */
    public static void reset$default(ConsentSdkState state, Object unused, int mask, Object marker) {
        preferences.response = null;
    }

    public static Preferences preferences() {
        return preferences;
    }

    public static boolean isFormAvailable() {
        return formUrl().length() > 0;
    }

    public static Response lastResponse() {
        return new Response();
    }

    public static ConsentInfo consentInfo() {
        return consentInfo;
    }

    public static Session session() {
        return session;
    }

    public static Settings settings() {
        return settings;
    }

    public static String instanceId() {
        return instanceId;
    }

    // No form comes from a server here.
    public static String formUrl() {
        return "";
    }

    public static String formPayload() {
        return "";
    }

    // No consent was ever given, so it has expired.
    public static Date expirationDate() {
        return new Date(0);
    }

    public static synchronized void setPackageName(String name) {
        packageName = name;
    }

    public static synchronized void setLanguage(String value) {
        language = value;
    }

    public static final class Preferences {
        private String response;

        public synchronized void store(String response, boolean persist) {
            this.response = response;
        }
    }

    public static final class Response {
        public OguryError error() {
            return new OguryError(4, "");
        }
    }

    public static final class Values {
        public String value() {
            return "";
        }
    }

    public static final class ConsentInfo {
        private final Values vendors = new Values();
        private final Values purposes = new Values();

        public OguryChoiceManager.Answer answer() {
            return OguryChoiceManager.Answer.NO_ANSWER;
        }

        public Values vendors() {
            return vendors;
        }

        public Values purposes() {
            return purposes;
        }

        public String summary() {
            return "";
        }
    }

    public static final class Session {
        private long startedAt;

        public synchronized void start(Context context) {
            startedAt = System.currentTimeMillis();
        }
    }

    public static final class Settings {
        public String crashKey() {
            return "";
        }
    }
}
