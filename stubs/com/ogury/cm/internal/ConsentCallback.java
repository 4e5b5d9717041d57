// Stand-in for Ogury consent internal callback (not served): a consent answer by name, or an error.
package com.ogury.cm.internal;

import com.ogury.core.OguryError;

public interface ConsentCallback {
    void onError(OguryError error);

    void onSuccess(String answerName);
}
