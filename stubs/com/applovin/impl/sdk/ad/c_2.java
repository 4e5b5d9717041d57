// Stand-in for AppLovin SDK internal ad token c_2 (not served): an ad token and its type, for loading an ad by token.
package com.applovin.impl.sdk.ad;

public class c_2 {
    private final String token;
    private final String type;

    public c_2(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public String a() {
        return token;
    }

    public String c() {
        return type;
    }
}
