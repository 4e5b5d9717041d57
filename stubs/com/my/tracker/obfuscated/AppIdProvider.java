// Stand-in for myTracker internal app id lookup (not served): no app id source exists here, so it answers "".
package com.my.tracker.obfuscated;

import android.content.Context;

final class AppIdProvider {

    static String resolveAppId(Context context) {
        return "";
    }
}
