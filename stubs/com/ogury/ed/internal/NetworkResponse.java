// Stand-in for Ogury ads network response (not served): a success carries the body; NetworkError is the failure.
package com.ogury.ed.internal;

public class NetworkResponse {
    private final String body;

    public NetworkResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
