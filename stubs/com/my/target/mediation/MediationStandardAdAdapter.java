// Stand-in for myTarget internal MediationStandardAdAdapter (not served): members its callers use; answers as no ad is served.
package com.my.target.mediation;

import android.view.View;

public interface MediationStandardAdAdapter extends com.my.target.mediation.MediationAdapter {
    void destroy();
    void load(com.my.target.z0.a_2 a0, Object a1, com.my.target.e1.a_2 a2, android.content.Context a3);
    public static interface MediationStandardAdListener {
        void onLoad(View a0, MediationStandardAdAdapter a1);
        void onNoAd(String a0, MediationStandardAdAdapter a1);
        void onClick(MediationStandardAdAdapter a0);
        void onShow(MediationStandardAdAdapter a0);
    }
}
