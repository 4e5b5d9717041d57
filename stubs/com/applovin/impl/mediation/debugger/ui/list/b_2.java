// Stand-in for AppLovin MAX internal debugger network detail adapter b_2 (not served): lists one network's integration facts.
package com.applovin.impl.mediation.debugger.ui.list;

import android.content.Context;
import android.graphics.Color;

import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends DebuggerListAdapter {
    // Sections.
    public enum a_2 {
        a,
        b,
        c,
        d,
        e
    }

    private final com.applovin.impl.mediation.debugger.b.b.b_2 network;
    private final List<List<c_2>> sections = new ArrayList<>();

    public b_2(com.applovin.impl.mediation.debugger.b.b.b_2 network, Context context) {
        super(context);
        this.network = network;
        c();
    }

    public com.applovin.impl.mediation.debugger.b.b.b_2 a() {
        return network;
    }

    // Rebuilds the rows from the network.
    public void c() {
        sections.clear();
        for (int i = 0; i < a_2.values().length; i++) sections.add(new ArrayList<c_2>());
        sections.get(a_2.a.ordinal()).add(row("SDK", network.d() ? network.j() : "Not found"));
        sections.get(a_2.a.ordinal()).add(row("Adapter", network.e() ? network.k() : "Not found"));
        if (network.f()) sections.get(a_2.a.ordinal()).add(row("Latest adapter", network.l()));
    }

    private static c_2 row(String title, String detail) {
        return com.applovin.impl.mediation.debugger.ui.d.c_2.a(com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.c)
                .a(StringUtils.createListItemDetailSpannedString(title, Color.BLACK))
                .b(StringUtils.createListItemDetailSpannedString(detail != null ? detail : "", Color.GRAY))
                .a(false)
                .a();
    }

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    @Override
    protected int getSectionItemCount(int index) {
        return sections.get(index).size();
    }

    @Override
    protected c_2 getSectionHeader(int index) {
        return new com.applovin.impl.mediation.debugger.ui.adapter.TextItem(a_2.values()[index].name().toUpperCase());
    }

    @Override
    protected List<c_2> getSectionItems(int index) {
        return sections.get(index);
    }
}
