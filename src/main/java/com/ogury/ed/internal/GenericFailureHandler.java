/*
 * Serves as the error callback for session events sent by EventSender, as a Kotlin one-argument
 * function bound to the given ErrorReporter instance; invoking it casts the argument to Throwable,
 * null-checks it and returns Unit.
 */
package com.ogury.ed.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.beldetec.vpn.StringDecryptor;

final class GenericFailureHandler extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument fails the cast, and a null one fails the check in handleError.
        handleError((Throwable) obj);
        return Unit.INSTANCE;
    }

    GenericFailureHandler(Object obj) {
        super(1, obj, ErrorReporter.class, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 0);
    }

    private static void handleError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringDecryptor.decrypt(""));
    }
}
