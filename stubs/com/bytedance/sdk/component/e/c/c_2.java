// Stand-in for the ad SDK's network host config (not served): host→IP map, failure thresholds and refetch interval as read by e.c.e.
package com.bytedance.sdk.component.e.c;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public boolean b;
    public Map<String, String> d = new HashMap<>();
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public String m;
}
