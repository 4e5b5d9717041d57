// Stand-in for Ogury ads session ids (not served): one random id for the process.
package com.ogury.ed.internal;

import java.util.UUID;

public final class SessionIdProvider {
    public static final SessionIdProvider INSTANCE = new SessionIdProvider();
    private final String sessionId = UUID.randomUUID().toString();

    private SessionIdProvider() {
    }

    public String getSessionId() {
        return sessionId;
    }
}
