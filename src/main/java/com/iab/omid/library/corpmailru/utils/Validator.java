/*
 * Guard methods for the ad-session API, each throwing an exception that carries a fixed message
 * when a precondition fails. State checks ask the InternalAdSession whether it is started,
 * finished, ready or alive, or whether its state publisher already holds events or data. Argument
 * checks cover null, empty and over-long values and allowed owner/type combinations. Callers
 * invoke them before acting, so a violated rule stops the call before any state changes.
 */
package com.iab.omid.library.corpmailru.utils;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;
import com.iab.omid.library.corpmailru.Omid;
import com.iab.omid.library.corpmailru.adsession.CreativeType;
import com.iab.omid.library.corpmailru.adsession.ImpressionType;
import com.iab.omid.library.corpmailru.adsession.InternalAdSession;
import com.iab.omid.library.corpmailru.adsession.Owner;

public class Validator {

    public static void checkOmidActive() {
        if (!Omid.isActive())
            throw new IllegalStateException(StringDecryptor.decrypt(""));
    }

    /**
     * An owner of NONE is always rejected. A NATIVE owner is rejected when either the creative
     * type or the impression type is defined by JavaScript.
     */
    public static void checkCreativeOwner(Owner creativeOwner, CreativeType creativeType, ImpressionType impressionType) {
        if (creativeOwner == Owner.NONE)
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));

        if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && creativeOwner == Owner.NATIVE)
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));

        if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && creativeOwner == Owner.NATIVE)
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
    }

    public static void checkNotStarted(InternalAdSession adConfig) {
        if (adConfig.isStarted()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void checkNotNull(Object value, String message)
    {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The value must be non-null, because length() on null throws NullPointerException. A length
     * exactly equal to maxLength passes.
     */
    public static void checkMaxLength(String value, int maxLength, String message)
    {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Rejects both null and the empty string.
     */
    public static void checkNotEmpty(String value, String message)
    {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotFinished(InternalAdSession adConfig) {
        if (adConfig.isFinished()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Requires both conditions in order: an unstarted session fails on the start check before
     * finish is considered.
     */
    public static void checkRunning(InternalAdSession adConfig) {
        checkStarted(adConfig);
        checkNotFinished(adConfig);
    }

    /**
     * Rejects the call once the publisher already holds events, so they can only be set while
     * unset.
     */
    public static void checkPublisherEventsUnset(InternalAdSession adConfig) {
        Object publisherEvents = adConfig.getAdSessionStatePublisher().getEvents();

        if (publisherEvents != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void checkPublisherDataUnset(InternalAdSession adConfig) {
        Object publisherData = adConfig.getAdSessionStatePublisher().getData();

        if (publisherData != null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void checkSessionReady(InternalAdSession adConfig) {
        if (!adConfig.isReady()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    public static void checkSessionAlive(InternalAdSession adConfig) {
        if (!adConfig.isAlive()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Private, so callers reach it through checkRunning.
     */
    private static void checkStarted(InternalAdSession adConfig) {
        if (!adConfig.isStarted()) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
    }
}
