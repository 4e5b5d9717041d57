// Stand-in for the ad SDK's pool access under its second package name (not served): the same as executor.e over ThreadPools.
package com.bytedance.sdk.component.f;

public class e extends com.bytedance.sdk.component.executor.e {
}
