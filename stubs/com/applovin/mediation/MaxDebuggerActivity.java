// Stand-in for AppLovin MAX public MaxDebuggerActivity (not served): a debugger screen over the first-commit screen it extends.
package com.applovin.mediation;

public class MaxDebuggerActivity extends com.applovin.impl.mediation.debugger.ui.b.a_2{
}
