package com.bytedance.sdk.openadsdk.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import com.beldetec.vpn.StringDecryptor;

public class r implements f<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> {

    protected final com.bytedance.sdk.openadsdk.core.c_2 a;
    private final Context b;

    public r(Context context) {
        this.b = context;
        this.a = com.bytedance.sdk.openadsdk.core.c_2.a(e());
    }

    private synchronized void b(int sentCount, long costMs) {
        costMs = System.currentTimeMillis() - costMs;
        Context context = e();
        String tableName = c();
        String whereClause = StringDecryptor.decrypt("");
        String[] whereArgs = new String[]{costMs + "", sentCount + ""};
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(context, tableName, whereClause, whereArgs);
    }

    public static String f() {
        return StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("");
    }

    public String c() {
        return StringDecryptor.decrypt("");
    }


    public Context e() {
        if (b == null) {
            return com.bytedance.sdk.openadsdk.core.o.a();
        }
        return b;
    }

    @Override
    public List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> a(int topN, String order) {
        String sort = null;
        if (topN > 0 && !TextUtils.isEmpty(order)) {
            sort = order + StringDecryptor.decrypt("") + topN;
        }
        List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> entries = new LinkedList<>();
        Cursor cursor = new com.bytedance.sdk.openadsdk.multipro.aidl.c_2(
                com.bytedance.sdk.openadsdk.multipro.a.a_2.a(e(),
                        c(),
                        new String[]{
                                StringDecryptor.decrypt(""),
                                StringDecryptor.decrypt("")
                        },
                        null,
                        null,
                        null,
                        null,
                        sort));
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                String content = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt("")));
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(content)) {
                    continue;
                }
                try {
                    JSONObject object = new JSONObject(content);
                    entries.add(new com.bytedance.sdk.openadsdk.h.c.c_2.a_2(id, object));
                } catch (Exception e) {
                    //忽略
                }
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    private synchronized void b(List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> entries) {
        List<String> ids = new LinkedList<>();
        for (com.bytedance.sdk.openadsdk.h.c.c_2.a_2 entry : entries) {
            ids.add(entry.a);
        }
        String where = StringDecryptor.decrypt("")
                + c()
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt("")
                + a(StringDecryptor.decrypt(""), ids, 1000, true);
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(e(), where);
    }

    @Override
    public synchronized void a(com.bytedance.sdk.openadsdk.h.c.c_2.a_2 entry) {
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), entry.a);
        values.put(StringDecryptor.decrypt(""), entry.b.toString());
        values.put(StringDecryptor.decrypt(""), System.currentTimeMillis()); //本地时间
        values.put(StringDecryptor.decrypt(""), 0);
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(e(), c(), values);
    }

    @Override
    public int b() {
        return a.b(StringDecryptor.decrypt(""), 0);
    }

    @Override
    public synchronized void a(List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> entries) {
        if (com.bytedance.sdk.component.utils.j.a(entries)) {
            return;
        }
        List<String> ids = new LinkedList<>();
        for (com.bytedance.sdk.openadsdk.h.c.c_2.a_2 entry : entries) {
            ids.add(entry.a);
        }
        String where = StringDecryptor.decrypt("")
                + c()
                + StringDecryptor.decrypt("")
                + a(StringDecryptor.decrypt(""), ids, 1000, true);
        com.bytedance.sdk.openadsdk.multipro.a.a_2.a(e(), where);
    }

    @Override
    public synchronized void a(int count, long costMs) {
        b(count, costMs);
    }

    @Override
    public synchronized void a(List<com.bytedance.sdk.openadsdk.h.c.c_2.a_2> entries, int count, long costMs) {
        if (com.bytedance.sdk.component.utils.j.a(entries)) {
            return;
        }
        try {
            b(entries);
            b(count, costMs);
        } catch (Exception e) {
            //忽略
        }
    }

    @Override
    public void a(boolean enable) {
        a.a(StringDecryptor.decrypt(""), enable);
    }

    @Override
    public boolean a() {
        return a.b(StringDecryptor.decrypt(""), false);
    }

    @Override
    public void a(int version) {
        a.a(StringDecryptor.decrypt(""), version);
    }

    private static String a(String v, String d) {
        return TextUtils.isEmpty(v) ? d : v;
    }

    // Builds a condition on the column from the values, in chunks of at most 1000 values each.
    private static String a(
            String col,
            List<?> values,
            int maxIn,
            boolean quoted
    ) {
        String q = StringDecryptor.decrypt(quoted ? "" : "");
        String sep = StringDecryptor.decrypt(quoted ? "" : "");
        int MAX_IN = Math.min(maxIn, 1000);
        int total = values.size();
        int batches = (total % MAX_IN == 0) ? (total / MAX_IN) : (total / MAX_IN + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < batches; i++) {
            int s = i * MAX_IN;
            int e = Math.min(s + MAX_IN, total);
            String one = TextUtils.join(StringDecryptor.decrypt(""), values.subList(s, e));
            one = a(one, "");
            if (i > 0) sb.append(sep);
            sb.append(col)
                    .append(q)
                    .append(StringDecryptor.decrypt(""))
                    .append(one)
                    .append(StringDecryptor.decrypt(""));
        }
        return a(sb.toString(), col + q + StringDecryptor.decrypt(""));
    }

}
