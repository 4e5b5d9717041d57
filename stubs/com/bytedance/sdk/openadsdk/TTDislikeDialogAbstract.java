// Stand-in for the ByteDance open ad SDK internal type TTDislikeDialogAbstract (not served): only the members its callers in the tree use; calls do nothing and answer empty (no ad, no upload).
package com.bytedance.sdk.openadsdk;

public class TTDislikeDialogAbstract {
    public TTDislikeDialogAbstract() { }
    public void setMaterialMeta(com.bytedance.sdk.openadsdk.core.f.l p0) { }
}
