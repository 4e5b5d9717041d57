// Stand-in for AppLovin MAX internal debugger text row e (not served): the same text row as TextItem, in the second list kit.
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.text.SpannedString;

public class e extends com.applovin.impl.mediation.debugger.ui.d.c_2 {
    public e(String text) {
        super(com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.a);
        this.d = new SpannedString(text);
    }
}
