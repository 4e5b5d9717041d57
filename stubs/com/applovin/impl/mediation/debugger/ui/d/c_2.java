// Stand-in for AppLovin MAX internal debugger list item c_2 of the second list kit (not served): a row built by its builder.
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.text.SpannedString;

public class c_2 extends com.applovin.impl.mediation.debugger.ui.adapter.c_2 {
    public enum b_2 {
        a,
        b,
        c,
        d,
        e
    }

    protected Context context;

    public c_2(b_2 type) {
        super(com.applovin.impl.mediation.debugger.ui.adapter.c_2.b_2.values()[type.ordinal()]);
    }

    public static a a(b_2 type) {
        return new a(type);
    }

    public static class a {
        private final c_2 item;

        a(b_2 type) {
            item = new c_2(type);
        }

        public a a(SpannedString title) {
            item.d = title;
            return this;
        }

        public a b(SpannedString detail) {
            item.e = detail;
            return this;
        }

        public a a(Context context) {
            item.context = context;
            return this;
        }

        public a a(boolean selectable) {
            item.selectable = selectable;
            return this;
        }

        public c_2 a() {
            return item;
        }
    }
}
