// Stand-in for the ad SDK's dynamic view options (not served).
package com.bytedance.sdk.component.adexpress.dynamic.d;

public class a_2 {
}
