// Stand-in for OMID (ironsrc copy) ad session (not served): the type its callers keep sessions under.
package com.iab.omid.library.ironsrc.adsession;

public abstract class AdSession {
}
