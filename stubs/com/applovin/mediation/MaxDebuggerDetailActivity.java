// Stand-in for AppLovin MAX public MaxDebuggerDetailActivity (not served): a debugger screen over the first-commit screen it extends.
package com.applovin.mediation;

public class MaxDebuggerDetailActivity extends com.applovin.impl.mediation.debugger.ui.list.DebuggerListActivity{
}
