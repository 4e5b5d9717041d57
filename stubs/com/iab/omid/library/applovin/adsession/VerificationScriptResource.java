// Stand-in for OMID (applovin copy) verification script resource (not served): vendor key, script URL and parameters.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.d.e;

import java.net.URL;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl,
                                                                                            String verificationParameters) {
        e.a(vendorKey, "VendorKey is null or empty");
        e.a(resourceUrl, "ResourceURL is null");
        e.a(verificationParameters, "VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        e.a(resourceUrl, "ResourceURL is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    /**
     * Only the URL has a getter in this stub; the library class also has getters for the vendor
     * key and the verification parameters.
     */
    public URL getResourceUrl() {
        return resourceUrl;
    }
}
