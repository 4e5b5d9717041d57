// Stand-in for AppLovin SDK public AppLovinFullscreenActivity (not served): the activity that hosts full-screen ads; the presenters
// only check whether they run in it.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
