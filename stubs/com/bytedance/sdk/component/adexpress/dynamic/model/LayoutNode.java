// Stand-in for the ad SDK's dynamic layout result node (not served): the laid-out position and size of a template node, its parent, row and child rows.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.List;

public class LayoutNode {
    public String id;
    public LayoutNode2 node;
    public LayoutNode parent;
    public List<LayoutNode2> row;
    public List<List<LayoutNode>> childRows = new ArrayList<>();
    public float x;
    public float y;
    public float width;
    public float height;
    public float maxWidth;
}
