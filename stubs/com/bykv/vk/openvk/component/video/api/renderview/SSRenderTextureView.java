// Stand-in for the ad SDK's video render view type SSRenderTextureView (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bykv.vk.openvk.component.video.api.renderview;

public class SSRenderTextureView {
    public SSRenderTextureView() { }
}
