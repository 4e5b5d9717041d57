// Stand-in for AppLovin MAX internal debugger list item c_2 (not served): a row's kind, title and detail texts and images.
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.text.SpannedString;

public class c_2 {
    // Row kinds: plain text, section header, detail, network, check.
    public enum b_2 {
        a(android.R.layout.simple_list_item_1),
        b(android.R.layout.simple_list_item_1),
        c(android.R.layout.simple_list_item_2),
        d(android.R.layout.simple_list_item_2),
        e(android.R.layout.simple_list_item_2);

        private final int layout;

        b_2(int layout) {
            this.layout = layout;
        }
    }

    protected b_2 type;
    protected boolean selectable;
    protected SpannedString d;
    protected SpannedString e;
    protected String title;
    protected String message;

    public c_2(b_2 type) {
        this.type = type;
    }

    public static int h() {
        return b_2.values().length;
    }

    public boolean b() {
        return selectable;
    }

    public SpannedString c_() {
        return e;
    }

    public boolean d_() {
        return false;
    }

    public SpannedString k() {
        return d;
    }

    public int e() {
        return 0;
    }

    public int f() {
        return 0;
    }

    public int g() {
        return android.graphics.Color.BLACK;
    }

    public int i() {
        return type.ordinal();
    }

    public int j() {
        return type.layout;
    }

    public String l() {
        return title != null ? title : (d != null ? d.toString() : "");
    }

    public String m() {
        return message != null ? message : (e != null ? e.toString() : "");
    }
}
