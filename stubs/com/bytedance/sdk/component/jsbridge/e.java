// Stand-in for the ad SDK's short-named JS bridge method (not served): the same as ApiMethod.
package com.bytedance.sdk.component.jsbridge;

public abstract class e<P, R> extends ApiMethod<P, R> {
}
