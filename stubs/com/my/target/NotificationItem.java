// Stand-in for myTarget internal NotificationItem (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class NotificationItem {
    private boolean hasNotification;
    public boolean isHasNotification() {
        return hasNotification;
    }
    public void setHasNotification(boolean a0) {
        this.hasNotification = a0;
    }
    public String getId() {
        return null;
    }
}
