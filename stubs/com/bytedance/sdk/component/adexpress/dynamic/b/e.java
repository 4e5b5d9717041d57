// Stand-in for the ad SDK's short-named node info (not served): type, subtype, value and two style configs; a() is the type code from NodeInfo's table.
package com.bytedance.sdk.component.adexpress.dynamic.b;

import com.bytedance.sdk.component.adexpress.dynamic.model.NodeInfo;

import org.json.JSONObject;

public class e {
    private String type;
    private String subtype;
    private String value;
    private f first;
    private f second;

    public int a() {
        NodeInfo info = new NodeInfo();
        info.setType(type);
        info.setSubtype(subtype);
        return info.getTypeCode();
    }

    public String b() { return type; }
    public String c() { return subtype; }
    public String d() { return value; }
    public f e() { return first; }
    public f f() { return second; }
    public void a(String value) { this.value = value; }
    public void b(String type) { this.type = type; }
    public void c(String subtype) { this.subtype = subtype; }
    public void a(f config) { this.first = config; }
    public void b(f config) { this.second = config; }

    public static void a(JSONObject json, e target) {
        if (json == null || target == null) {
            return;
        }
        NodeInfo info = new NodeInfo();
        NodeInfo.fillFrom(json, info);
        target.b(info.getType());
        target.c(info.getSubtype());
        target.a(info.getValue());
    }
}
