// Stand-in for Ogury consent API error parser (not served): no error format is known here, so a body gives code 3 with the body as message.
package com.ogury.cm.internal;

import com.ogury.core.OguryError;

public final class ApiErrorParser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public OguryError parse(String body) {
            return new OguryError(3, body);
        }
    }
}
