// Stand-in for AdColony internal message handler (not served).
package com.adcolony.sdk;

interface j0 {
    void a(h0 message);
}
