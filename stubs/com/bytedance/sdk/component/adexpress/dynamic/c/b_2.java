// Stand-in for the ad SDK's short-named data merger (not served): the first commit's DataMerger under the name its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.c;

import com.bytedance.sdk.component.adexpress.dynamic.layout.DataMerger;
import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;

import org.json.JSONObject;

import java.util.List;

public class b_2 extends DataMerger {
    public JSONObject a(List<ConfigItem> items, int index, JSONObject data) {
        return mergeByIndex(items, index, data);
    }
}
