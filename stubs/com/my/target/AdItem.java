// Stand-in for myTarget internal AdItem (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class AdItem {
    public AdChoices getAdChoices() {
        return null;
    }
}
