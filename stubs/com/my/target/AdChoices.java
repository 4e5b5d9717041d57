// Stand-in for myTarget internal AdChoices (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdChoices {
    public java.util.List<com.my.target.AdChoices.AdChoicesItem> getItems() {
        return new java.util.ArrayList<>();
    }
    public String getUrl() {
        return null;
    }
    public com.my.target.common.models.ImageData getIcon() {
        return null;
    }
    public static class AdChoicesItem {
    }
}
