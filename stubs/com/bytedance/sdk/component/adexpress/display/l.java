// Stand-in for the ad SDK's render report info (not served): the extras, the three names, a flag and a count a report is built from.
package com.bytedance.sdk.component.adexpress.display;

import org.json.JSONObject;

public class l {
    private final JSONObject extras;
    private final String primary;
    private final String tertiary;
    private final String secondary;
    private final boolean flag;
    private final int count;

    public l(JSONObject extras, String primary, String tertiary, String secondary, boolean flag, int count) {
        this.extras = extras;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.flag = flag;
        this.count = count;
    }

    public JSONObject a() { return extras; }
    public String e() { return primary; }
    public String f() { return tertiary; }
    public String g() { return secondary; }
    public boolean h() { return flag; }
    public int i() { return count; }
}
