// Stand-in for AppLovin MAX public MaxError (not served).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
