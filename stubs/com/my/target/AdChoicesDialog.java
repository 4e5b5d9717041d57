// Stand-in for myTarget internal AdChoicesDialog (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdChoicesDialog {
    private com.my.target.InterstitialPromoView.PromoViewListener listener;
    private com.my.target.AdActions.AdActionCallback actionCallback;
    public static com.my.target.AdChoicesDialog create(java.util.List<com.my.target.AdChoices.AdChoicesItem> a0) {
        return new AdChoicesDialog();
    }
    public void setListener(com.my.target.InterstitialPromoView.PromoViewListener a0) {
        this.listener = a0;
    }
    public boolean isShowing() {
        return false;
    }
    public void show(android.content.Context a0) {
    }
    public void setActionCallback(com.my.target.AdActions.AdActionCallback a0) {
        this.actionCallback = a0;
    }
    public void show(android.app.Activity a0) {
    }
}
