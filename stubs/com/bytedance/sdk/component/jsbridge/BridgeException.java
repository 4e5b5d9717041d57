// Stand-in for the ad SDK's JS bridge error (not served): an error code and message sent back to the page.
package com.bytedance.sdk.component.jsbridge;

public class BridgeException extends Exception {
    final int code;

    BridgeException(int code) {
        this.code = code;
    }

    BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
