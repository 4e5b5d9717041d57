// Stand-in for myTarget internal NotificationSource (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class NotificationSource {
    public org.json.JSONObject getConfig() {
        return null;
    }
    public String getSlotId() {
        return null;
    }
}
