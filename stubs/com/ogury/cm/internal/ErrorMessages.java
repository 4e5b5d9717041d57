// Stand-in for Ogury consent error messages (not served): the message for an error key is the key.
package com.ogury.cm.internal;

public final class ErrorMessages {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public String get(String key) {
            return key;
        }
    }
}
