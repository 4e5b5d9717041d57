// Stand-in for the ad SDK's template record under its readable name (not served): the short-named record a.c.c_2 with the config name it is stored under.
package com.bytedance.sdk.component.adexpress.model;

public class CacheRecord extends com.bytedance.sdk.component.adexpress.a.c.c_2 {
    public String name;
}
