// Stand-in for the ad SDK's template store access (not served): hands template records and lookups to the first commit's template store (adexpress.a.b.d).
package com.bytedance.sdk.component.adexpress.a.b;

import java.util.Set;

public class a_2 {
    public static void a(com.bytedance.sdk.component.adexpress.a.c.c_2 record) {
        d.a().a(record, null);
    }

    public static Set<String> b(String templateId) {
        return d.a().b(templateId);
    }

    public static com.bytedance.sdk.component.adexpress.model.b_2 a(String templateId) {
        return d.a().a(templateId);
    }

    public static void b() {
        d.a();
    }
}
