// Stand-in for the ad SDK's internal cross-process cursor (not served): a Cursor over the column -> values map ProviderClient.query answers.
package com.bytedance.sdk.openadsdk.multipro.aidl;

import android.database.MatrixCursor;

import java.util.List;
import java.util.Map;

public class RemoteCursor extends MatrixCursor {
    public RemoteCursor(Map<String, List<String>> columns) {
        super(names(columns));
        if (columns == null || columns.isEmpty()) {
            return;
        }
        String[] names = names(columns);
        int rows = 0;
        for (List<String> values : columns.values()) {
            if (values != null) {
                rows = Math.max(rows, values.size());
            }
        }
        for (int r = 0; r < rows; r++) {
            Object[] row = new Object[names.length];
            for (int c = 0; c < names.length; c++) {
                List<String> values = columns.get(names[c]);
                row[c] = values != null && r < values.size() ? values.get(r) : null;
            }
            addRow(row);
        }
    }

    private static String[] names(Map<String, List<String>> columns) {
        return columns == null ? new String[0] : columns.keySet().toArray(new String[0]);
    }
}
