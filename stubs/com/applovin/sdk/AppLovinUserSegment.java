// Stand-in for AppLovin SDK public AppLovinUserSegment (not served): the publisher's user segment name.
package com.applovin.sdk;

public class AppLovinUserSegment {
    private String name;

    public String getName() {
        return name;
    }
}
