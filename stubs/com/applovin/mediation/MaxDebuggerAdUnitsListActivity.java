// Stand-in for AppLovin MAX public MaxDebuggerAdUnitsListActivity (not served): a debugger screen over the first-commit screen it extends.
package com.applovin.mediation;

public class MaxDebuggerAdUnitsListActivity extends com.applovin.impl.mediation.debugger.ui.a.c_2{
}
