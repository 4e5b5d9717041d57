// Stand-in for AppLovin MAX internal debugger row view holder b_2 (not served): the row's views, position and item; it fills the views.
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class b_2 {
    public TextView a;
    public TextView b;
    public ImageView c;
    public ImageView d;
    private int position;
    private c_2 item;

    public void a(int position) {
        this.position = position;
    }

    public int a() {
        return position;
    }

    public void a(c_2 item) {
        this.item = item;
        if (a != null) a.setText(item.k());
        if (b != null) {
            b.setText(item.c_());
            b.setVisibility(item.c_() != null ? View.VISIBLE : View.GONE);
        }
        if (c != null && item.e() != 0) c.setImageResource(item.e());
        if (d != null && item.f() != 0) d.setImageResource(item.f());
    }

    public c_2 b() {
        return item;
    }
}
