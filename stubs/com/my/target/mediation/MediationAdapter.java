// Stand-in for myTarget internal MediationAdapter (not served): members its callers use; answers as no ad is served.
package com.my.target.mediation;

public interface MediationAdapter {
}
