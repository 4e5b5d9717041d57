/*
 * The coarse connection status passed with each tunnel state change in Logger2.
 */
package com.beldetec.service.logger;

public enum ConnectionStatus {
    CONNECTED,
    CONNECTING,
    ACTION_REQUIRED,
    NOT_CONNECTED
}
