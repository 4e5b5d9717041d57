// Stand-in for ironSource internal auction response item (not served): an instance's server data with its impression URLs.
package com.ironsource.mediationsdk.server;

import java.util.List;

public class b_2 {
    public final String a;
    public final List<String> b;

    public b_2(String instanceName, List<String> impressionUrls) {
        this.a = instanceName;
        this.b = impressionUrls;
    }
}
