// Stand-in for AppLovin MAX internal mediated ad holder a_2 (not served): names the listener type of a mediated load.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;

public class a_2 {
    public interface a_3 extends MaxAdListener {
    }
}
