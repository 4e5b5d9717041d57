// Stand-in for myTarget internal MyTargetStandardAdAdapter (not served): members its callers use; answers as no ad is served.
package com.my.target.mediation;

public class MyTargetStandardAdAdapter implements com.my.target.mediation.MediationStandardAdAdapter {
    private com.my.target.x2 section;
    public void setSection(com.my.target.x2 a0) {
        this.section = a0;
    }
    public void load(com.my.target.z0.a_2 a0, Object a1, com.my.target.e1.a_2 a2, android.content.Context a3) {
        a2.onNoAd("", this);
    }
    public void destroy() {
    }
}
