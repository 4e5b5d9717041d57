// Stand-in for the myTracker public custom parameters (not served): nothing sets any, so it puts nothing into the request.
package com.my.tracker;

import com.my.tracker.obfuscated.RequestBuilder;

public final class MyTrackerParams {

    public void putDataToBuilder(RequestBuilder builder) {
    }
}
