// Stand-in for myTarget internal AdPresenter (not served): members its callers use; answers as no ad is served.
package com.my.target;

public interface AdPresenter {
    public static class AdPresenterListener {
        public void onTouch(com.my.target.AdChoicesBanner a0, float a1, float a2, android.content.Context a3) {
        }
        public void onUrlClicked(com.my.target.AdChoicesBanner a0, String a1, android.content.Context a2) {
        }
        public void onShown(com.my.target.AdChoicesBanner a0, com.my.target.CloseableContainer a1) {
        }
        public void onWebReady(android.webkit.WebView a0) {
        }
        public void onClose() {
        }
        public static Object onAdChoicesAction(com.my.target.AdItem a0, android.content.Context a1) {
            return null;
        }
        public void onLinkClicked(com.my.target.AdChoicesBanner a0, String a1, Object a2) {
        }
        public void onLinkClicked(com.my.target.AdChoicesBanner a0, String a1, android.content.Context a2) {
        }
    }
}
