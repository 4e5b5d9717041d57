// Stand-in for OMID (corpmailru copy) session context (not served): the partner and either the ad's WebView or the OM
// script with its verification resources. A native context without an OM script is refused.
package com.iab.omid.library.corpmailru.adsession;

import android.webkit.WebView;

import com.iab.omid.library.corpmailru.utils.Validator;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    private final Partner partner;
    private final WebView webView;
    private final String omidJsScriptContent;
    private final List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
    private final String contentUrl;
    private final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                             List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        if (resources != null) {
            verificationScriptResources.addAll(resources);
        }
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
                                                              String customReferenceData) {
        Validator.checkNotNull(partner, "Partner is null");
        Validator.checkNotNull(webView, "WebView is null");
        if (customReferenceData != null) {
            Validator.checkMaxLength(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
        return new AdSessionContext(partner, webView, null, null, contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> verificationScriptResources,
                                                                String contentUrl, String customReferenceData) {
        Validator.checkNotNull(partner, "Partner is null");
        Validator.checkNotEmpty(omidJsScriptContent, "OM SDK JS script content is null or empty");
        Validator.checkNotNull(verificationScriptResources, "VerificationScriptResources is null");
        if (customReferenceData != null) {
            Validator.checkMaxLength(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
        return new AdSessionContext(partner, null, omidJsScriptContent, verificationScriptResources, contentUrl,
                customReferenceData);
    }

    public Partner getPartner() {
        return partner;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Only the partner, WebView and verification list have getters here; the content URL, custom
     * reference data and script content are stored but cannot be read back, whereas the library
     * class has getters for them.
     */
    public List<VerificationScriptResource> getVerificationScriptResources() {
        return verificationScriptResources;
    }
}
