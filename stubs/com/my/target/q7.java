// Stand-in for myTarget internal q7 (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.view.View;

public interface q7 {
    void setColor(int a0);
    void setMaxTime(float a0);
    void setTimeChanged(float a0);
    View a();
    void setVisible(boolean a0);
}
