// Stand-in for the ad SDK's dynamic layout flex solver (not served): fixed items keep their size; the others share what is left, each at least its base size.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

class FlexSolver {
    static List<NodeSizeCalculator.FlexItem> solve(float total, List<NodeSizeCalculator.FlexItem> items) {
        List<NodeSizeCalculator.FlexItem> result = new ArrayList<>();
        float fixed = 0f;
        int stretch = 0;
        for (NodeSizeCalculator.FlexItem item : items) {
            if (item.flexible) {
                fixed += item.size;
            } else {
                stretch++;
            }
        }
        float share = stretch == 0 ? 0f : Math.max(0f, total - fixed) / stretch;
        for (NodeSizeCalculator.FlexItem item : items) {
            NodeSizeCalculator.FlexItem copy = (NodeSizeCalculator.FlexItem) item.clone();
            if (!copy.flexible) {
                copy.size = Math.max(copy.baseSize, share);
            }
            result.add(copy);
        }
        return result;
    }
}
