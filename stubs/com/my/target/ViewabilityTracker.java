// Stand-in for myTarget internal ViewabilityTracker (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class ViewabilityTracker {
    private com.my.target.ViewabilityTracker.ViewabilityListener listener;
    public void register(android.view.ViewGroup a0) {
    }
    public void unregister() {
    }
    public void setListener(com.my.target.ViewabilityTracker.ViewabilityListener a0) {
        this.listener = a0;
    }
    public static com.my.target.ViewabilityTracker create(Object a0, Object a1, boolean a2) {
        return new ViewabilityTracker();
    }
    public static com.my.target.ViewabilityTracker create(Object a0, com.my.target.StatHolder a1, boolean a2) {
        return new ViewabilityTracker();
    }
    public static interface ViewabilityListener {
        void onViewabilityUpdate(boolean a0);
        void onViewable();
    }
}
