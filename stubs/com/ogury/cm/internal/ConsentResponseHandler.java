// Stand-in for Ogury consent server-response handler (not served).
package com.ogury.cm.internal;

public interface ConsentResponseHandler {
    void onFailure(int code, String message);

    void onSuccess(String response);
}
