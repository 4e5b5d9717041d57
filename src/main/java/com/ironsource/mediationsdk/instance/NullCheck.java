package com.ironsource.mediationsdk.instance;

import com.ironsource.mediationsdk.logger.IronLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Utility class to validate that a value is not null.
 */
public final class NullCheck {

    private NullCheck() {
    }

    /**
     * Validates that the provided object is not null.
     * If the object is null, logs an error message and returns false. Otherwise, returns true.
     *
     * @param object The object to be checked.
     * @param errorToLog The error message to log if the object is null.
     * @return True if the object is not null; false otherwise.
     */
    public static boolean validateNotNull(@Nullable Object object, @NotNull String errorToLog) {
        if (object != null) {
            return true;
        }
        IronLog.API.error(errorToLog);
        return false;
    }

}
