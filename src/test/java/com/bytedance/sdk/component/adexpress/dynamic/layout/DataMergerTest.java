/*
 * Checks that DataMerger.mergeByIndex still copies an item's fields into the result when the item
 * carries only a flat data object, with none of the nested objects.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.component.adexpress.dynamic.model.ConfigItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataMergerTest {
    @Test
    public void anItemWithoutTheNestedObjectsStillMerges() throws Exception {
        ConfigItem item = new ConfigItem();
        // The item's type and the index handed to mergeByIndex are both 2, and its data holds only
        // a top-level title.
        item.type = 2;
        item.data = new JSONObject().put("title", "t");
        JSONObject merged = new DataMerger().mergeByIndex(Collections.singletonList(item), 2, new JSONObject());
        assertEquals("t", merged.getString("title"));
    }
}
