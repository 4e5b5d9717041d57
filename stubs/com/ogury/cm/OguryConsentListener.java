// Stand-in for Ogury consent listener (not served): the app's callback for a consent answer or an error.
package com.ogury.cm;

import com.ogury.core.OguryError;

public interface OguryConsentListener {
    void onComplete(OguryChoiceManager.Answer answer);

    void onError(OguryError error);
}
