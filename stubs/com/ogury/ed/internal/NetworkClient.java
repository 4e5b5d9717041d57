// Stand-in for Ogury ads network client (not served): makes a call for a request; the call answers a response.
package com.ogury.ed.internal;

public interface NetworkClient {
    Call request(NetworkRequest request);

    interface Call {
        NetworkResponse execute();
    }
}
