// Stand-in for Ogury consent form launcher (not served): the form comes from Ogury's server; none can be shown here, so it reports an error.
package com.ogury.cm;

import android.content.Context;

import com.ogury.cm.internal.ConsentCallback;
import com.ogury.core.OguryError;

public final class ChoiceManagerLauncher {
    public static final ChoiceManagerLauncher DEFAULT = new ChoiceManagerLauncher();

    public static void launch(Context context, ConsentCallback callback) {
        callback.onError(new OguryError(4, ""));
    }
}
