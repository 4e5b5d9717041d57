// Stand-in for the ad SDK's code-protection marker annotation (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance;

public @interface JProtect {
}
