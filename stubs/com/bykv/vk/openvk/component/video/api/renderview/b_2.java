// Stand-in for the ad SDK's video render view type b_2 (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bykv.vk.openvk.component.video.api.renderview;

public interface b_2 {
}
