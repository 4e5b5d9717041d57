// Stand-in for myTarget internal CompanionBanner (not served): a companion of a video banner (a2 is the same banner
// under its obfuscated members); keeps what is set on it.
package com.my.target;

public class CompanionBanner extends com.my.target.z1 {
    String staticResource;
    String htmlResource;
    public String getHtmlResource() {
        return htmlResource;
    }
    public String getStaticResource() {
        return staticResource;
    }
}
