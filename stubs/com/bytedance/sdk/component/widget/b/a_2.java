// Stand-in for the ad SDK's material info handed to its WebView (not served): keeps the ad's kind, id and extra text.
package com.bytedance.sdk.component.widget.b;

public class a_2 {
    private int type;
    private String id;
    private String extra;

    public void a(int type) {
        this.type = type;
    }

    public void b(String id) {
        this.id = id;
    }

    public void a(String extra) {
        this.extra = extra;
    }
}
