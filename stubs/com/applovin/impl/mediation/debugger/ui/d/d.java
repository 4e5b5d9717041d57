// Stand-in for AppLovin MAX internal debugger list adapter d of the second list kit (not served): DebuggerListAdapter under its
// short names (b() = section count, a(int) = rows of a section, b(int) = header, c(int) = rows), with its own click listener.
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;

import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class d extends DebuggerListAdapter {
    public interface a_2 {
        void a(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item);
    }

    protected d(Context context) {
        super(context);
    }

    protected abstract int b();

    protected abstract int a(int section);

    protected abstract c_2 b(int section);

    protected abstract List<c_2> c(int section);

    @Override
    protected int getSectionCount() {
        return b();
    }

    @Override
    protected int getSectionItemCount(int index) {
        return a(index);
    }

    @Override
    protected com.applovin.impl.mediation.debugger.ui.adapter.c_2 getSectionHeader(int index) {
        return b(index);
    }

    @Override
    protected List<com.applovin.impl.mediation.debugger.ui.adapter.c_2> getSectionItems(int index) {
        return new ArrayList<com.applovin.impl.mediation.debugger.ui.adapter.c_2>(c(index));
    }

    public void a(final a_2 listener) {
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position,
                                    com.applovin.impl.mediation.debugger.ui.adapter.c_2 item) {
                if (item instanceof c_2) listener.a(position, (c_2) item);
            }
        });
    }
}
