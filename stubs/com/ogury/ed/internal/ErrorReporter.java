// Stand-in for Ogury ads error reporter (not served): the receiver of the failure handlers; reports nothing.
package com.ogury.ed.internal;

public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }
}
