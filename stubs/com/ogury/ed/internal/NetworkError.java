// Stand-in for Ogury ads failed network response (not served): carries the exception.
package com.ogury.ed.internal;

public final class NetworkError extends NetworkResponse {
    private final Throwable exception;

    public NetworkError(Throwable exception) {
        super("");
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
