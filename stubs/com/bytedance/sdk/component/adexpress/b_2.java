// Stand-in for the ad SDK's short-named click details of dynamic views (not served): the first commit's ClickInfo.
package com.bytedance.sdk.component.adexpress;

public class b_2 extends ClickInfo {
}
