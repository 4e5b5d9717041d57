// Stand-in for AppLovin SDK internal close button m (not served): the close-button view in one of the styles.
package com.applovin.impl.adview;

import android.content.Context;

public class m extends i {
    public m(i.a_2 style, Context context) {
        super(style, context);
    }
}
